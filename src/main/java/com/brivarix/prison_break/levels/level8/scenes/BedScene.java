/*
 * Shows the bed close-up of level 8 and handles its two pickups. Textures are queued in
 * loadResources and read in the constructor. The constructor stacks the background, the box and
 * horse overlays, the water, the back buttons and finally a click layer. The click layer gives the
 * water on one click, opens the box only with the knife selected, and then gives the horse;
 * opening the box is also reported to the main scene.
 */
package com.brivarix.prison_break.levels.level8.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level8.AllLevel8Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BedScene extends Scene {

    private Image openedBox;
    private Image horse;
    private Image water;

    @Override
    protected void loadResources() {
        // Every path read with get in the constructor or passed to addItemToInventory below is
        // queued here; obj1 and obj8 are the inventory icons for the water and the horse.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/5.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/5-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/5-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/5-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj8.png", Texture.class);
        super.loadResources();
    }

    public BedScene() {

        // The back area returns to the main scene through the shared move, which the go flag
        // gates.
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromBedToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/5.jpg", Texture.class));
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/5-1.png", Texture.class));
        // The open box and the horse start with vis0 applied and are shown with visible once the
        // knife is used; the water gets no such action.
        openedBox.addAction(vis0());
        horse = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/5-2.png", Texture.class));
        horse.addAction(vis0());
        water = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/5-3.png", Texture.class));
        addActor(backGround);
        addActor(openedBox);
        addActor(horse);
        addActor(water);
        // The click layer is added last so its areas sit above every image and are hit before
        // them.
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor waterArea;
        private Actor boxArea;

        /**
         * Only the knife branch sets this flag; until it is true, clicks on the box without the
         * knife do nothing.
         */
        private boolean boxIsOpened;

        public FinLayer(boolean main) {
            super(main);
            waterArea = new Actor();
            waterArea.setBounds(484, 77, 145, 142);
            waterArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The area is hidden first so the water can be collected only once. The image
                    // then fades out and the item goes to the inventory under the name water.
                    waterArea.setVisible(false);
                    water.addAction(unVisible());
                    Inventory.addItemToInventory("data/levels/level8/levelItems/obj1.png", "water", getGroup());
                    super.clicked(event, x, y);
                }
            });
            boxArea = new Actor();
            boxArea.setBounds(261, 154, 145, 142);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // the knife opens the box; once open, the horse can be taken
                    if (AllLevel8Items.getInventory().getSelectedItemName().equals("knife")) {
                        // The knife is consumed, the open box and horse are shown, and
                        // setOpenedBox is called on the main scene.
                        AllLevel8Items.getInventory().clearInventorySlot("knife");
                        openedBox.addAction(visible());
                        horse.addAction(visible());
                        boxIsOpened = true;
                        AllLevel8Items.getMainScene().setOpenedBox();
                    } else {
                        // For example, a first click with the knife selected opens the box. A
                        // later click without the knife takes the horse and hides the area so it
                        // cannot be taken twice.
                        if (boxIsOpened) {
                            horse.addAction(unVisible());
                            Inventory.addItemToInventory("data/levels/level8/levelItems/obj8.png", "horse", getGroup());
                            boxArea.setVisible(false);
                        }
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(waterArea);
            addActor(boxArea);

        }
    }
}
