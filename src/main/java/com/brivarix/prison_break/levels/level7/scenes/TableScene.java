/*
 * Shows the table with three click areas: picking up the aquarium, opening the paper close-up, and
 * picking up the ruler. Each pickup removes the table image, disables its area, adds an item to
 * the inventory and calls a setter on the main scene from AllLevel7Items.getMainScene(). The paper
 * area is never disabled, so the close-up can be opened any number of times. The back area returns
 * to the main scene.
 */
package com.brivarix.prison_break.levels.level7.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level7.AllLevel7Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {

    private Image aquarium;
    private Image ruler;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/2-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/2-3.png", Texture.class);
        // The two obj icons are only passed to Inventory on pickup; the constructor fetches the
        // scene images, not these.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj11.png", Texture.class);
        super.loadResources();
    }

    public TableScene(){
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel7Items.backFromTableToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/2.jpg", Texture.class));
        aquarium = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/2-1.png", Texture.class));
        ruler = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/2-3.png", Texture.class));
        addActor(backGround);
        addActor(aquarium);
        addActor(ruler);
        addActor(backButtons);
        // Added last so its three areas sit above the images and back buttons.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer{

        private Actor aquariumArea;
        private Actor paperArea;
        private Actor rulerArea;

        public FinLayer(boolean main){
            super(main);
            aquariumArea = new Actor();
            // Covers x 260 to 436 and y 191 to 362. Its lower edge overlaps the top of rulerArea
            // between y 191 and 194 for x 336 to 436, and there rulerArea, added later, takes the
            // click.
            aquariumArea.setBounds(260,191,176,171);
            aquariumArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding the area first limits the pickup to one click; no selected item is
                    // required.
                    aquariumArea.setVisible(false);
                    aquarium.addAction(unVisible());
                    Inventory.addItemToInventory("data/levels/level7/levelItems/obj1.png","aquarium", TableScene.this.getGroup());
                    AllLevel7Items.getMainScene().setAquarium();
                    super.clicked(event, x, y);
                }
            });

            paperArea = new Actor();
            // Starts near the left edge and covers x 3 to 240, y 167 to 375.
            paperArea.setBounds(3,167,237,208);
            paperArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // No item check, and the area stays visible, so this navigation works on every
                    // click.
                    AllLevel7Items.goFromTableToPaper();
                    super.clicked(event, x, y);
                }
            });

            rulerArea = new Actor();
            rulerArea.setBounds(336,60,169,134);
            rulerArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Same pickup pattern as the aquarium, except the main scene is updated before
                    // the item is added to the inventory.
                    ruler.addAction(unVisible());
                    rulerArea.setVisible(false);
                    AllLevel7Items.getMainScene().setRuler();
                    Inventory.addItemToInventory("data/levels/level7/levelItems/obj11.png","ruler", TableScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(aquariumArea);
            addActor(paperArea);
            addActor(rulerArea);
        }


    }
}
