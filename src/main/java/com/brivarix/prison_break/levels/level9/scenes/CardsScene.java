/*
 * Side room of level 9 with a box area and a tube the player can pick up. Clicking the box area
 * reveals the two overlay images, swaps the box hotspot for the tube hotspot and shows the
 * opened-locker image in the main room. Clicking the tube hides its image and puts it into the
 * inventory as "tube". The back area returns to the main room.
 */
package com.brivarix.prison_break.levels.level9.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level9.AllLevel9Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CardsScene extends Scene {

    @Override
    protected void loadResources() {
        // Queues this room's textures, including the inventory icon obj4, ahead of the base load
        // step. The get calls in the constructor need them to be loaded by then.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/3-1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/3-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/obj4.png", Texture.class);
        super.loadResources();
    }

    private Image bg2, tube;

    public CardsScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            public void clicked (InputEvent event, float x, float y) {
                AllLevel9Items.backFromCardsToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/3.jpg", Texture.class));
        bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/3-1.jpg", Texture.class));
        // Both overlays start with vis0 and are revealed with visible() from the box click.
        bg2.addAction(vis0());
        tube = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/3-2.png", Texture.class));
        tube.addAction(vis0());

        // FinLayer is added last so its hotspots sit above the images and back buttons and receive
        // clicks first.
        addActor(backGround);
        addActor(bg2);
        addActor(tube);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor boxArea = new Actor();
        private Actor tubeArea;

        public FinLayer(boolean main) {
            super(main);

            // Covers x 176 to 327 and y 21 to 399. The click works only once, because the area
            // hides itself.
            boxArea.setBounds(176, 21, 151, 378);
            boxArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    bg2.addAction(CardsScene.this.visible());
                    tube.addAction(CardsScene.this.visible());

                    boxArea.setVisible(false);
                    // tubeArea is assigned further down in this constructor, but this handler runs
                    // only on a click, after the field is set.
                    tubeArea.setVisible(true);

                    AllLevel9Items.getMainScene().setLocker();

                    super.clicked(event, x, y);

                }
            });

            // Hidden until the box is opened. Its bounds (x 282 to 343, y 3 to 150) lie partly
            // inside the box area, which is hidden by then, so the two never compete for a click.
            tubeArea = new Actor();
            tubeArea.setVisible(false);
            tubeArea.setBounds(282, 3, 61, 147);
            tubeArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {
                    // The hotspot is hidden first, so a second click cannot add the tube to the
                    // inventory twice.
                    tubeArea.setVisible(false);
                    tube.addAction(CardsScene.this.unVisible());
                    Inventory.addItemToInventory("data/levels/level9/levelItems/obj4.png", "tube", CardsScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(boxArea);
            addActor(tubeArea);
        }
    }


}
