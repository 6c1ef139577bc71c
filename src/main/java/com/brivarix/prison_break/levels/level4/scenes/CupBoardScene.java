/*
 * Cupboard close-up of level 4, played as a chain of item puzzles. A background, an alternative
 * background and four overlays, all but the first given the unVisible() action at creation, sit
 * under the back button and a click layer. The click layer holds five hit areas, at most one
 * visible at a time: glue, then the tap, then opening, then the cage, then taking the key. Each
 * step hides its own area and shows the next. Opening also makes the main room show its opened
 * cupboard, and the last step puts a key into the inventory.
 */
package com.brivarix.prison_break.levels.level4.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level4.AllLevel4Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CupBoardScene extends Scene {

    private Image bg2;
    private Image glue;
    private Image tap;
    private Image cage;
    private Image key;

    /**
     * Queues this scene's textures, including obj3.png, which is later handed to the inventory as
     * the key's picture, then defers to Scene's loading. The constructor fetches them with get, so
     * they must be loaded by then.
     */
    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/5.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/5-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/5-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/5-3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/5-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/5-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/obj3.png", Texture.class);
        super.loadResources();
    }

    public CupBoardScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel4Items.backFromCupToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/5.jpg", Texture.class));
        // 5-3.jpg is the background revealed when the cupboard is opened; glue, tap, cage and key
        // are overlays revealed as the puzzle advances.
        bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/5-3.jpg", Texture.class));
        bg2.addAction(unVisible());
        glue = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/5-1.png", Texture.class));
        glue.addAction(unVisible());
        tap = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/5-2.png", Texture.class));
        tap.addAction(unVisible());
        cage = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/5-4.png", Texture.class));
        cage.addAction(unVisible());
        key = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/5-5.png", Texture.class));
        key.addAction(unVisible());

        addActor(backGround);
        addActor(bg2);
        addActor(glue);
        addActor(tap);
        addActor(cage);
        addActor(key);
        // The back button and the click layer go last, so they draw above the images and receive
        // taps first.
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    /**
     * Inner class so that its listeners can reach the scene's images and the visible()/unVisible()
     * actions through CupBoardScene.this.
     */
    private class FinLayer extends FinalLayer {

        /**
         * Only glueArea is built here and left visible; the rest are built in the constructor and
         * start hidden. The glue listener reads tapArea only on a click, after the constructor has
         * assigned it.
         */
        private Actor glueArea = new Actor();
        private Actor tapArea;
        private Actor openArea;
        private Actor cageArea;
        private Actor keyArea;

        public FinLayer(boolean main) {
            super(main);
            // Covers x 385 to 790 and y 69 to 384, the whole cupboard front; a tap with any other
            // selected item changes nothing, and the glue is only consumed once it is applied.
            glueArea.setBounds(385, 69, 405, 315);
            glueArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel4Items.getInventory().getSelectedItemName().equals("glue")) {
                        glue.addAction(CupBoardScene.this.visible());
                        glueArea.setVisible(false);
                        tapArea.setVisible(true);
                        AllLevel4Items.getInventory().clearInventorySlot("glue");
                    }
                    super.clicked(event, x, y);
                }
            });

            tapArea = new Actor();
            tapArea.setVisible(false);
            // Same rectangle as openArea. Only one of the two is visible at a time and invisible
            // actors aren't hit, so the same spot first takes the tap and then opens the cupboard.
            tapArea.setBounds(495, 298, 111, 89);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel4Items.getInventory().getSelectedItemName().equals("tap")) {
                        tap.addAction(CupBoardScene.this.visible());
                        tapArea.setVisible(false);
                        openArea.setVisible(true);
                        AllLevel4Items.getInventory().clearInventorySlot("tap");
                    }
                    super.clicked(event, x, y);
                }
            });
            openArea = new Actor();
            openArea.setVisible(false);
            openArea.setBounds(495, 298, 111, 89);
            // Needs no item: it switches to the open background, shows the key, removes the glue
            // and tap overlays, arms the cage step and updates the main room.
            openArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    bg2.addAction(CupBoardScene.this.visible());
                    key.addAction(CupBoardScene.this.visible());
                    tap.addAction(CupBoardScene.this.unVisible());
                    glue.addAction(CupBoardScene.this.unVisible());
                    openArea.setVisible(false);
                    cageArea.setVisible(true);
                    AllLevel4Items.getMainScene().setOpenedCupboard();
                    super.clicked(event, x, y);
                }
            });
            cageArea = new Actor();
            cageArea.setVisible(false);
            // Spans x 457 to 600 and y 54 to 262, overlapping keyArea (x 403 to 485, y 74 to 154).
            // keyArea only appears once this area is hidden, so a tap in the overlap reaches the
            // current step.
            cageArea.setBounds(457, 54, 143, 208);
            cageArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel4Items.getInventory().getSelectedItemName().equals("cage")) {
                        cage.addAction(CupBoardScene.this.visible());
                        cageArea.setVisible(false);
                        keyArea.setVisible(true);
                        AllLevel4Items.getInventory().clearInventorySlot("cage");
                    }
                    super.clicked(event, x, y);
                }
            });
            keyArea = new Actor();
            keyArea.setBounds(403, 74, 82, 80);
            keyArea.setVisible(false);
            keyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding keyArea first means the pickup can happen only once; the item is
                    // added under the name "key", which the main room's door checks for.
                    keyArea.setVisible(false);
                    key.addAction(CupBoardScene.this.unVisible());
                    Inventory.addItemToInventory("data/levels/level4/levelItems/obj3.png", "key", CupBoardScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(glueArea);
            addActor(tapArea);
            addActor(openArea);
            addActor(cageArea);
            addActor(keyArea);
        }
    }
}
