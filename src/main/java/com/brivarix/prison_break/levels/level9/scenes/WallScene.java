/*
 * Builds the wall close-up of level 9, where a tube has to be put in place before a hidden "paper"
 * item can be taken. The tube area needs two clicks: the first, with "tube" selected in the
 * inventory, shows the first tube image and consumes the tube; any later click swaps it for the
 * second tube image, shows the paper and enables the paper area. Clicking the paper area adds
 * "paper" to the inventory. The FinLayer listeners change the scene's overlay fields, and
 * tubeIsPuted records which step the tube area is on.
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

public class WallScene extends Scene {

    /**
     * Overlays the FinLayer listeners reveal and hide step by step.
     */
    private Image tube1, tube2, paper;

    @Override
    protected void loadResources() {
        // Each path must match one fetched with get() in the constructor or a listener.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/2-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/2-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/2-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/obj5.png", Texture.class);
        super.loadResources();
    }

    public WallScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel9Items.backFromWallToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/2.jpg", Texture.class));
        tube1 = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/2-1.png", Texture.class));
        // All three overlays start with vis0(); the tube and paper listeners apply visible() or
        // unVisible() to them.
        tube1.addAction(vis0());
        tube2 = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/2-2.png", Texture.class));
        tube2.addAction(vis0());
        paper = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/2-3.png", Texture.class));
        paper.addAction(vis0());
        // Later actors draw on top and are hit-tested first, so the FinLayer of click areas goes
        // last.
        addActor(backGround);
        addActor(tube1);
        addActor(tube2);
        addActor(paper);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        /**
         * tubeArea exists from the field initializer; paperArea is assigned later and read by the
         * tube listener only on click.
         */
        private Actor tubeArea = new Actor(), paperArea;
        private boolean tubeIsPuted;

        public FinLayer(boolean main) {
            super(main);
            // Tube region x 331 to 406, y 289 to 366; the paper region at x 253 to 328 lies beside
            // it without overlap.
            tubeArea.setBounds(331, 289, 75, 77);
            tubeArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With the flag unset and another item selected, neither branch runs and the
                    // click only reaches super.clicked.
                    if (!tubeIsPuted && AllLevel9Items.getInventory().getSelectedItemName().equals("tube")) {
                        tube1.addAction(visible());
                        AllLevel9Items.getInventory().clearInventorySlot("tube");
                        tubeIsPuted = true;
                    } else if (tubeIsPuted) {
                        tube1.addAction(unVisible());
                        tube2.addAction(visible());
                        // Disabling the tube area ends its sequence, so the paper cannot be
                        // revealed twice.
                        tubeArea.setVisible(false);
                        paper.addAction(visible());
                        paperArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });

            paperArea = new Actor();
            paperArea.setVisible(false);
            paperArea.setBounds(253, 279, 75, 77);
            paperArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding the area first makes the pick-up happen at most once.
                    paperArea.setVisible(false);
                    paper.addAction(unVisible());
                    // "paper" is the name TableScene clears from the inventory when its panel is
                    // solved.
                    Inventory.addItemToInventory("data/levels/level9/levelItems/obj5.png", "paper", WallScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(tubeArea);
            addActor(paperArea);
        }
    }
}
