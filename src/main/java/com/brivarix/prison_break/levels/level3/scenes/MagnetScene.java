/*
 * Runs a staged puzzle. Using the money item on one region reveals a first overlay, and the next
 * click there reveals two more overlays and the magnet on the main view. A final click on a
 * smaller region takes the magnet into the inventory. The click regions live in the FinLayer,
 * which shares the scene's overlay images and tracks its progress through the moneyUsed flag and
 * the visibility of each region. The back area returns to the main view.
 */
package com.brivarix.prison_break.levels.level3.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level3.AllLevel3Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MagnetScene extends Scene {
    private Image dynamic1;
    private Image dynamic2;
    private Image dynamic3;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/4-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/4-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/4-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj8.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj2.png", Texture.class);

        super.loadResources();
    }

    public MagnetScene() {
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/4.jpg", Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel3Items.backFromMagnetToMain();
                super.clicked(event, x, y);
            }
        });

        dynamic1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/4-1.png", Texture.class));
        // All three overlays start with the scene's vis0() action, and the click handlers later
        // add visible() or unVisible() actions to them.
        dynamic1.addAction(vis0());
        dynamic2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/4-2.png", Texture.class));
        dynamic2.addAction(vis0());
        dynamic3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/4-3.png", Texture.class));
        dynamic3.addAction(vis0());

        addActor(backGround);
        addActor(dynamic1);
        addActor(dynamic2);
        addActor(dynamic3);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        private Actor dynamicArea;
        private Actor secondArea;
        /**
         * False until money has been used on dynamicArea. It decides whether a click there
         * consumes money or reveals the magnet.
         */
        private boolean moneyUsed;

        public FinLayer(boolean main) {
            super(main);

            dynamicArea = new Actor();
            dynamicArea.setBounds(315, 100, 108, 193);
            dynamicArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // First the money has to be used here, the next click reveals the magnet
                    if (!moneyUsed) {
                        // Any other selected item leaves the state unchanged, so clicks here do
                        // nothing until money is chosen.
                        if(AllLevel3Items.getInventory().getSelectedItemName().equals("money")) {
                            moneyUsed = true;
                            dynamic1.addAction(MagnetScene.this.visible());
                            AllLevel3Items.getInventory().clearInventorySlot("money");
                        }
                    } else {
                        // Hiding the region stops it from receiving further clicks, so this reveal
                        // runs at most once, and secondArea takes its place.
                        dynamicArea.setVisible(false);
                        dynamic2.addAction(MagnetScene.this.visible());
                        dynamic3.addAction(MagnetScene.this.visible());
                        // secondArea is assigned later in this constructor. Reading it here works
                        // because clicks only arrive after construction has finished.
                        secondArea.setVisible(true);
                        AllLevel3Items.getMainScene().setMagnet();
                    }
                    super.clicked(event, x, y);
                }
            });

            secondArea = new Actor();
            secondArea.setVisible(false);
            // Spans x 362 to 457 and y 77 to 160, which overlaps the lower part of dynamicArea (x
            // 315 to 423, y 100 to 293). The two are never visible at the same time, so the
            // overlap never decides which one gets a click.
            secondArea.setBounds(362, 77, 95, 83);
            secondArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    dynamic3.addAction(MagnetScene.this.unVisible());
                    // Disabling the region makes the pickup one-shot, so the magnet is added to
                    // the inventory only once.
                    secondArea.setVisible(false);
                    Inventory.addItemToInventory("data/levels/level3/levelItems/obj8.png", "magnet", MagnetScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(dynamicArea);
            addActor(secondArea);
        }
    }
}
