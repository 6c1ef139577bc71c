/*
 * Final room of level 9, where the level is ended. One click area steps through three states held
 * in two flags. The first click shows bg2 here and wall1 in the main room. Later clicks with
 * hummerMod selected play the break sound, remove it from the inventory, and show wall2 in the
 * main room and bg3 here. Once both flags are set, a click hides the area and ends the level.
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

public class LastScene extends Scene {

    @Override
    protected void loadResources() {
        // The get calls in the constructor need these three textures to be loaded by the time it
        // runs.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/6.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/6-1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/6-3.jpg", Texture.class);
        super.loadResources();
    }

    private Image bg2, bg3;

    public LastScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            public void clicked (InputEvent event, float x, float y) {
                AllLevel9Items.backFromLastToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/6.jpg", Texture.class));
        bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/6-1.jpg", Texture.class));
        // bg2 and bg3 start with vis0 and are stacked in this order, so bg3, shown last, is drawn
        // over bg2.
        bg2.addAction(vis0());
        bg3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level9/levelItems/6-3.jpg", Texture.class));
        bg3.addAction(vis0());

        addActor(backGround);
        addActor(bg2);
        addActor(bg3);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor boxArea = new Actor();

        /**
         * Both flags start false and only ever become true, so the state moves forward only:
         * poster, then hole, then exit.
         */
        private boolean posterIsDown;
        private boolean holeIsReady;

        public FinLayer(boolean main) {
            super(main);


            boxArea.setBounds(256, 115, 283, 267);
            boxArea.addListener(new ClickListenerMod(){
                public void clicked (InputEvent event, float x, float y) {

                    if (!posterIsDown) {
                        posterIsDown = true;
                        bg2.addAction(LastScene.this.visible());
                        AllLevel9Items.getMainScene().setWall1();
                    }

                    else if (!holeIsReady) {
                        // With any other item selected the click does nothing, holeIsReady stays
                        // false, and the player can try again.
                        if (AllLevel9Items.getInventory().getSelectedItemName().equals("hummerMod")) {
                            PrisonEscapeMain.getGame().getSoundManager().playBreakWall();
                            // The item is removed before the state advances, so the hole can be
                            // made with it only once.
                            Inventory.clearInventorySlot("hummerMod");

                            AllLevel9Items.getMainScene().setWall2();
                            holeIsReady = true;

                            bg3.addAction(LastScene.this.visible());
                        }

                    }

                    else {
                        // Hidden before endLevel so that no further click on it can end the level
                        // again.
                        boxArea.setVisible(false);
                        PrisonEscapeMain.getGame().endLevel();
                    }

                    super.clicked(event, x, y);

                }
            });


            addActor(boxArea);
        }
    }


}
