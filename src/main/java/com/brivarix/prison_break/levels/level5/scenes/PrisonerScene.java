/*
 * Runs a two-step prisoner close-up: the inventory item named "player" is handed over first, and a
 * second click then yields the "glass" item. Two overlay images sit over the background with
 * unVisible() applied and are revealed by the FinLayer's single click area, whose playerTaken flag
 * chooses the step. Each step also calls the main scene, setPrisoner1 on the first and
 * setPrisoner12 plus setPrisoner2 on the second, so the main view follows the same progress.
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

public class PrisonerScene extends Scene {

    private Image prisoner1;
    private Image prisoner2;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/5.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/5-1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/5-2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/obj4.png", Texture.class);
        super.loadResources();
    }
    public PrisonerScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel5Items.backFromPrisonerToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/5.jpg", Texture.class));
        prisoner1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/5-1.jpg", Texture.class));
        // Both overlays start with unVisible() applied; the click handler reveals prisoner1 on the
        // first step and prisoner2 on the second.
        prisoner1.addAction(unVisible());

        prisoner2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/5-2.jpg", Texture.class));
        prisoner2.addAction(unVisible());
        addActor(backGround);
        addActor(prisoner1);
        addActor(prisoner2);
        addActor(backButtons);
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        /**
         * Set only when the selected item matched "player"; a click with any other selection
         * leaves it false, so the first step can be retried.
         */
        private boolean playerTaken;
        private Actor prisonerArea;

        public FinLayer(boolean main) {
            super(main);
            prisonerArea = new Actor();
            // Click rectangle spanning x 273 to 514 and y 115 to 329 (273+241, 115+214).
            prisonerArea.setBounds(273, 115, 241, 214);
            prisonerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!playerTaken) {
                        // Only a selected item named "player" counts; with anything else selected
                        // the click changes nothing and just falls through to super.clicked.
                        if (AllLevel5Items.getInventory().getSelectedItemName().equals("player")) {
                            prisoner1.addAction(PrisonerScene.this.visible());
                            // Clearing the slot removes the handed-over item, so the same item
                            // cannot be used again elsewhere.
                            AllLevel5Items.getInventory().clearInventorySlot("player");
                            AllLevel5Items.getMainScene().setPrisoner1();
                            playerTaken = true;
                        }
                    } else {
                        // Second click needs no selected item; it updates the main scene and hides
                        // the area so this branch runs once.
                        AllLevel5Items.getMainScene().setPrisoner12();
                        AllLevel5Items.getMainScene().setPrisoner2();
                        prisonerArea.setVisible(false);
                        Inventory.addItemToInventory("data/levels/level5/levelItems/obj4.png", "glass", PrisonerScene.this.getGroup());
                        prisoner2.addAction(PrisonerScene.this.visible());
                        // The background and prisoner1 get unVisible() while prisoner2 gets
                        // visible(), leaving prisoner2 as the picture the scene shows from now on.
                        PrisonerScene.this.backGround.addAction(PrisonerScene.this.unVisible());
                        prisoner1.addAction(PrisonerScene.this.unVisible());
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(prisonerArea);
        }
    }
}
