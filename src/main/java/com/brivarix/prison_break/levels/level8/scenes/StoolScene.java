/*
 * Runs a four-step puzzle in one close-up view, where the player applies inventory items in a
 * fixed order: crockery, then water, then matches, then towel. Each step reveals an overlay image
 * and hands off to the next step. The overlays are stacked in the order they are added, so later
 * ones draw over earlier ones. The invisible click areas sit on top in the inner FinLayer, and
 * only the current step's area is visible, which is what enforces the order. The last step hides
 * the crockery images and gives the player a "tea" item.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class StoolScene extends Scene {

    /**
     * Overlay images that start out under the vis0() action and are revealed by the click areas in
     * FinLayer as the puzzle advances.
     */
    private Image fire1, emptyCrockery, notEmptyCrockery, redCrockery, fire2;

    /**
     * Queues every texture the constructor later fetches, including obj3.png, which is used only
     * for the "tea" item at the last step. AssetManager.get fails for an asset that has not
     * finished loading, so each path fetched below must be queued here.
     */
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/8.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/8-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/8-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/8-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/8-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/8-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj3.png", Texture.class);
        super.loadResources();
    }

    public StoolScene () {

        // Leaving the close-up goes through AllLevel8Items.backFromStoolToMain, which keeps the
        // navigation between level 8 scenes in one place.
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromStoolToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/8.jpg", Texture.class));
        fire1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/8-1.png", Texture.class));
        // Each overlay is built at once with the vis0() action and is later shown by adding the
        // visible() action, so its actor never has to be created or added mid-game.
        fire1.addAction(vis0());
        emptyCrockery = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/8-2.png", Texture.class));
        emptyCrockery.addAction(vis0());
        notEmptyCrockery = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/8-3.png", Texture.class));
        notEmptyCrockery.addAction(vis0());
        redCrockery = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/8-4.png", Texture.class));
        redCrockery.addAction(vis0());
        fire2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/8-5.png", Texture.class));
        fire2.addAction(vis0());
        // Scene2d draws children in the order they are added: the background goes first, and fire2
        // lands above the crockery images.
        addActor(backGround);
        addActor(fire1);
        addActor(emptyCrockery);
        addActor(notEmptyCrockery);
        addActor(redCrockery);
        addActor(fire2);
        addActor(backButtons);
        // The click-area layer is added last so its actors are the topmost hit targets and get
        // clicks before the images and back buttons below.
        addActor(new FinLayer(false));

    }

    /**
     * Holds the invisible hit areas that drive the puzzle. Each area checks the selected inventory
     * item, uses it up, reveals an image, and then hides itself and shows the next area.
     */
    private class FinLayer extends FinalLayer {
        private Actor crockeryArea, waterArea, matchesArea, takeCrockeryArea;

        public FinLayer(boolean main) {
            super(main);

            // Left visible by default, so this is the only active area when the scene opens.
            crockeryArea = new Actor();
            // The area covers x 316 to 471 and y 88 to 328 in stage units. The later areas overlap
            // it, which works only because each step hides the previous area.
            crockeryArea.setBounds(316, 88, 155, 240);
            crockeryArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // If any other item is selected, nothing changes and the click only reaches
                    // the base listener.
                    if (AllLevel8Items.getInventory().getSelectedItemName().equals("crockery")) {
                        AllLevel8Items.getInventory().clearInventorySlot("crockery");
                        emptyCrockery.addAction(StoolScene.this.visible());
                        crockeryArea.setVisible(false);
                        waterArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });

            waterArea = new Actor();
            // Starts hidden. Scene2d hit detection skips invisible children, so this area ignores
            // clicks until the crockery step shows it.
            waterArea.setVisible(false);
            waterArea.setBounds(316, 225, 159, 139);
            waterArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel8Items.getInventory().getSelectedItemName().equals("water")) {
                        AllLevel8Items.getInventory().clearInventorySlot("water");
                        notEmptyCrockery.addAction(StoolScene.this.visible());
                        waterArea.setVisible(false);
                        matchesArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });

            matchesArea = new Actor();
            matchesArea.setVisible(false);
            matchesArea.setBounds(337, 172, 113, 91);
            matchesArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel8Items.getInventory().getSelectedItemName().equals("matches")) {
                        AllLevel8Items.getInventory().clearInventorySlot("matches");
                        fire1.addAction(StoolScene.this.visible());
                        // The red crockery waits 1 second and then fades to full alpha over 0.5
                        // seconds, so it appears after the fire that was just shown.
                        redCrockery.addAction(new SequenceAction(Actions.delay(1), Actions.alpha(1, 0.5f)));
                        matchesArea.setVisible(false);
                        takeCrockeryArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });

            takeCrockeryArea = new Actor();
            takeCrockeryArea.setVisible(false);
            takeCrockeryArea.setBounds(311, 197, 163, 160);
            takeCrockeryArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel8Items.getInventory().getSelectedItemName().equals("towel")) {
                        AllLevel8Items.getInventory().clearInventorySlot("towel");
                        fire2.addAction(StoolScene.this.visible());
                        // Hiding the last area with nothing enabled after it ends the puzzle, so
                        // the "tea" item can be granted only once.
                        takeCrockeryArea.setVisible(false);
                        emptyCrockery.addAction(StoolScene.this.unVisible());
                        notEmptyCrockery.addAction(StoolScene.this.unVisible());
                        redCrockery.addAction(StoolScene.this.unVisible());
                        // The "tea" item uses obj3.png, which loadResources queued in advance.
                        Inventory.addItemToInventory("data/levels/level8/levelItems/obj3.png", "tea", StoolScene.this.getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(crockeryArea);
            addActor(waterArea);
            addActor(matchesArea);
            addActor(takeCrockeryArea);
        }
    }


}
