/*
 * Central room of level 9 that every side room returns to. Unlike the side rooms it extends Group
 * directly and loads its own textures synchronously. A background carries five overlay images that
 * start hidden; the public setters reveal them when other rooms make progress. Its top layer holds
 * six click areas: five start a transition through AllLevel9Items, and the door only plays a
 * closed-door sound.
 */
package com.brivarix.prison_break.levels.level9.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level9.AllLevel9Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Group {

    private Image bg, openedBox, openedLocker, openedShelf, wall1, wall2;

    /**
     * The setters only ever show an overlay and nothing here hides one again, so calling a setter
     * twice has no further effect.
     */
    public void setBox(){
        openedBox.setVisible(true);
    }

    public void setLocker(){
        openedLocker.setVisible(true);
    }

    public void setShelf(){
        openedShelf.setVisible(true);
    }

    public void setWall1(){
        wall1.setVisible(true);
    }

    public void setWall2(){
        wall2.setVisible(true);
    }

    /**
     * finishLoading blocks until every queued asset is loaded, which the get calls in the
     * constructor rely on.
     */
    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/1-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/1-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/1-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/1-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/1-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }


    public MainScene() {

        loadResources();

        bg = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/1.jpg", Texture.class));
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/1-1.png", Texture.class));
        // Each overlay starts hidden and is added above bg in this order, so wall2 is drawn over
        // wall1 once both are shown.
        openedBox.setVisible(false);
        openedLocker = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/1-2.png", Texture.class));
        openedLocker.setVisible(false);
        openedShelf = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/1-3.png", Texture.class));
        openedShelf.setVisible(false);
        wall1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/1-4.png", Texture.class));
        wall1.setVisible(false);
        wall2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/1-5.png", Texture.class));
        wall2.setVisible(false);


        addActor(bg);
        addActor(openedBox);
        addActor(openedLocker);
        addActor(openedShelf);
        addActor(wall1);
        addActor(wall2);
        // Passes true, whereas every side room passes false to its FinalLayer.
        addActor(new FinLayer(true));

    }


    private class FinLayer extends FinalLayer {

        private Actor cardsArea = new Actor();
        private Actor wallArea;
        private Actor tableArea;
        private Actor shelfArea;
        private Actor escapeArea;
        private Actor doorArea;

        public FinLayer(boolean main) {
            super(main);

            // Where hotspots overlap, scene2d hits the child added last. cardsArea (x 132 to 189,
            // y 78 to 321) and wallArea (x 185 to 246, y 107 to 313) share x 185 to 189, y 107 to
            // 313, and a click there opens the wall.
            cardsArea.setBounds(132, 78, 57, 243);
            cardsArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    AllLevel9Items.goFromMainToCards();
                    super.clicked(event, x, y);

                }
            });

            wallArea = new Actor();
            wallArea.setBounds(185,107,61,206);
            wallArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    AllLevel9Items.goFromMainToWall();
                    super.clicked(event, x, y);

                }
            });

            tableArea = new Actor();
            tableArea.setBounds(477,168,151,71);
            tableArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    AllLevel9Items.goFromMainToTable();
                    super.clicked(event, x, y);

                }
            });

            shelfArea = new Actor();
            // shelfArea (x 471 to 537, y 60 to 179) overlaps tableArea (x 477 to 628, y 168 to
            // 239) in x 477 to 537, y 168 to 179. The shelf is added later, so a click there opens
            // the shelf.
            shelfArea.setBounds(471,60,66,119);
            shelfArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    AllLevel9Items.goFromMainToShelf();
                    super.clicked(event, x, y);

                }
            });

            escapeArea = new Actor();
            // escapeArea (x 341 to 484, y 183 to 286) is added after tableArea, so it takes clicks
            // in their shared strip, x 477 to 484, y 183 to 239.
            escapeArea.setBounds(341,183,143,103);
            escapeArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    AllLevel9Items.goFromMainToLast();
                    super.clicked(event, x, y);

                }
            });

            doorArea = new Actor();
            doorArea.setBounds(682,17,98,379);
            doorArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    // The door gives only sound feedback and never starts a transition.
                    PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
                    super.clicked(event, x, y);

                }
            });

            // This order decides which area wins where bounds overlap, as noted above; reordering
            // it changes which room a click opens.
            addActor(cardsArea);
            addActor(wallArea);
            addActor(tableArea);
            addActor(shelfArea);
            addActor(escapeArea);
            addActor(doorArea);
        }
    }


}
