/*
 * Close-up of a box in level five, showing the box with a stone beside it, a back area that
 * returns to the main scene, and an invisible click layer for the puzzle. With the knife selected,
 * the first click on the box shows the opened box and the player image and uses up the knife. The
 * next click hides that image and puts a player item in the inventory. The stone can be picked up
 * once, which hides its image and its click area.
 */
package com.brivarix.prison_break.levels.level5.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level5.AllLevel5Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    private Image openedBox;
    private Image player;
    private Image stone;

    @Override
    protected void loadResources() {
        // Queues this scene's textures, including the inventory icons obj1 and obj6; the
        // constructor fetches them with get, which in AssetManager throws if an asset has not
        // finished loading.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/4-1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/4-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/4-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/obj1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/obj6.png", Texture.class);

        super.loadResources();
    }

    public BoxScene() {

        // Expects the inherited backButtons group to contain an actor named backArea; the
        // navigation call does nothing while another scene change is running.
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel5Items.backFromBoxToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/4.jpg", Texture.class));
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/4-1.jpg", Texture.class));
        openedBox.addAction(vis0());
        player = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/4-2.png", Texture.class));
        player.addAction(vis0());
        stone = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/4-3.png", Texture.class));

        addActor(backGround);
        addActor(openedBox);
        addActor(player);
        addActor(stone);
        addActor(backButtons);
        // The click layer is added last, so its hit areas lie above the images and the back
        // buttons.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        /**
         * False until the knife is used; afterwards every click on boxArea takes the second
         * branch.
         */
        private boolean boxIsOpened;
        private Actor boxArea = new Actor();
        private Actor stoneArea;

        public FinLayer(boolean main) {
            super(main);

            // Covers x 278 to 568 and y 93 to 317, overlapping the stone area in x 546 to 568, y
            // 93 to 121. In that overlap the stone area gets the click while visible, because it
            // is added later and scene2d hit-tests children from last to first.
            boxArea.setBounds(278, 93, 290, 224);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!boxIsOpened) {
                        // Any other selected item leaves the box shut and changes nothing.
                        if (AllLevel5Items.getInventory().getSelectedItemName().equals("knife")) {
                            openedBox.addAction(visible());
                            player.addAction(visible());
                            AllLevel5Items.getInventory().clearInventorySlot("knife");
                            boxIsOpened = true;
                        }
                    } else {
                        // Hiding the area stops further clicks, so the player item can be added
                        // only once.
                        boxArea.setVisible(false);
                        player.addAction(unVisible());
                        Inventory.addItemToInventory("data/levels/level5/levelItems/obj1.png", "player", getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });

            stoneArea = new Actor();
            stoneArea.setBounds(546, 35, 86, 86);
            stoneArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    stoneArea.setVisible(false);
                    Inventory.addItemToInventory("data/levels/level5/levelItems/obj6.png", "stone", getGroup());
                    stone.addAction(unVisible());
                    super.clicked(event, x, y);
                }
            });

            addActor(boxArea);
            addActor(stoneArea);
        }
    }

}
