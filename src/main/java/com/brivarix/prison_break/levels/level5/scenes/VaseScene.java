/*
 * Runs a vase close-up where using the "stone" item breaks the vase and reveals a knife, and a
 * second click takes the knife into the inventory. The background carries two overlays with vis0()
 * applied, and the FinLayer's click area changes them from its handler. The vaseIsBroken flag
 * chooses between the two steps, and this scene changes only itself and the inventory, with no
 * call on the main scene.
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

public class VaseScene extends Scene {

    private Image brokenVase;
    private Image knife;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/3-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/3-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/obj3.png", Texture.class);
        super.loadResources();
    }
    public VaseScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel5Items.backFromVaseToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/3.jpg", Texture.class));
        brokenVase = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/3-1.png", Texture.class));
        // Both the broken vase and the knife start with vis0() applied and are revealed together
        // when the stone is used.
        brokenVase.addAction(vis0());
        knife = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/3-2.png", Texture.class));
        knife.addAction(vis0());
        addActor(backGround);
        addActor(brokenVase);
        addActor(knife);
        addActor(backButtons);
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        /**
         * Set only after a matching "stone" click; until then every click goes to the stone check.
         */
        private boolean vaseIsBroken;
        private Actor vaseArea;


        public FinLayer(boolean main) {
            super(main);
            vaseArea = new Actor();
            // Click rectangle spanning x 322 to 459 and y 131 to 272 (322+137, 131+141).
            vaseArea.setBounds(322, 131, 137, 141);
            vaseArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!vaseIsBroken) {
                        // Only a selected item named "stone" breaks the vase; any other selection
                        // makes the click do nothing but fall through to super.clicked.
                        if (AllLevel5Items.getInventory().getSelectedItemName().equals("stone")) {
                            PrisonEscapeMain.getGame().getSoundManager().playBreakGlass();
                            brokenVase.addAction(VaseScene.this.visible());
                            knife.addAction(VaseScene.this.visible());
                            // The stone slot is cleared after the images are revealed, so the
                            // stone is used up by this one break.
                            AllLevel5Items.getInventory().clearInventorySlot("stone");
                            vaseIsBroken = true;
                        }

                    } else {
                        // Second click needs no selected item: it hides the area so this step runs
                        // once, hides the knife image and adds "knife" with its obj3.png icon,
                        // while the broken vase stays shown.
                        vaseArea.setVisible(false);
                        knife.addAction(VaseScene.this.unVisible());
                        Inventory.addItemToInventory("data/levels/level5/levelItems/obj3.png", "knife", VaseScene.this.getGroup());

                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(vaseArea);
        }
    }
}
