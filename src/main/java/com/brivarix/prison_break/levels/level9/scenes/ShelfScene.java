/*
 * Builds the shelf close-up of level 9 and its two-step puzzle. Clicking the nails with the
 * "hummer" item selected hides the nails and unlocks the locker hit area. The first locker click
 * shows the opened locker and its content and tells the main scene through setShelf(); a second
 * click replaces the "hummer" inventory slot with "hummerMod". loadResources() queues the textures
 * the constructor and listeners fetch. The constructor stacks the images, the back buttons and a
 * FinLayer of invisible click areas, whose listeners drive all later state through the outer
 * images and the lockerIsOpened flag.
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

public class ShelfScene extends Scene {

    /**
     * Overlays on top of the background; the FinLayer listeners switch them, so they are created
     * in the constructor before any click can arrive.
     */
    private Image nails, openedLocker, lockerItem;

    @Override
    protected void loadResources() {
        // Each path queued here must match one fetched with get() in the constructor or a
        // listener; obj1.png is only used when the modified item goes into the inventory.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/5.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/5-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/5-2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/5-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/obj1.png", Texture.class);
        super.loadResources();
    }

    public ShelfScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel9Items.backFromShelfToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/5.jpg", Texture.class));
        nails = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/5-1.png", Texture.class));
        openedLocker = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/5-2.jpg", Texture.class));
        // Both locker overlays get vis0(), and the locker listener later applies visible() to
        // them.
        openedLocker.addAction(vis0());
        lockerItem = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/5-3.png", Texture.class));
        lockerItem.addAction(vis0());
        // In scene2d, later actors draw over earlier ones and are hit-tested first, so the
        // FinLayer of transparent click areas is added last to sit above every image and the back
        // buttons.
        addActor(backGround);
        addActor(nails);
        addActor(openedLocker);
        addActor(lockerItem);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        /**
         * These Actors draw nothing and serve only as click targets; lockerArea is assigned later
         * in the constructor, which is enough because the nails listener reads it only when
         * clicked.
         */
        private Actor nailsArea = new Actor(), lockerArea;
        /**
         * Separates the first locker click (open and show content) from the second (take the
         * item).
         */
        private boolean lockerIsOpened;

        public FinLayer(boolean main) {
            super(main);
            // Covers x 411 to 495 and y 91 to 382, the nails region.
            nailsArea.setBounds(411, 91, 84, 291);
            nailsArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only acts when the selected item is named "hummer"; any other selection just
                    // reaches super.clicked, and nailsArea stays active afterwards.
                    if (AllLevel9Items.getInventory().getSelectedItemName().equals("hummer")) {
                        nails.addAction(unVisible());
                        // Group hit testing skips invisible actors, so the locker is clickable
                        // only from here on.
                        lockerArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });

            lockerArea = new Actor();
            lockerArea.setVisible(false);
            // The locker region, x 465 to 671 and y 101 to 372, overlaps the nails between x 465
            // and 495; lockerArea is added later, so it gets clicks there.
            lockerArea.setBounds(465, 101, 206, 271);
            lockerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!lockerIsOpened) {
                        openedLocker.addAction(visible());
                        lockerItem.addAction(visible());
                        AllLevel9Items.getMainScene().setShelf();
                        lockerIsOpened = true;
                    } else {
                        // Hiding the area makes this branch run at most once, so the item swap
                        // cannot repeat.
                        lockerArea.setVisible(false);
                        lockerItem.addAction(vis0());
                        // The plain "hummer" slot is removed before "hummerMod" is added, so the
                        // inventory ends with only the modified item.
                        AllLevel9Items.getInventory().clearInventorySlot("hummer");
                        Inventory.addItemToInventory("data/levels/level9/levelItems/obj1.png", "hummerMod", ShelfScene.this.getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(nailsArea);
            addActor(lockerArea);
        }
    }
}
