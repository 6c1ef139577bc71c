/*
 * Shows the bed view, whose FinLayer holds three click areas that drive a short puzzle. Cutting
 * the pillow with the blade uses up the blade, shows the cut pillow and adds a rag. Clicking the
 * bed swaps in the second background and switches on the wire area. Cutting there with the pliers
 * shows the cut wire and adds a wire item, which BarsScene needs for the key. The shared
 * countOfUsePliers decides whether the pliers leave the inventory.
 */
package com.brivarix.prison_break.levels.level6.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level6.AllLevel6Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BedScene extends Scene {

    /**
     * The three overlay images start hidden through unVisible and are revealed by visible() from
     * the click handlers.
     */
    private Image cutedPillow;

    private Image bg2;


    private Image cutedWire;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/6.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/6-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/6-2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/6-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/obj7.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/obj6.png", Texture.class);
        super.loadResources();
    }

    public BedScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel6Items.backFromBedToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/6.jpg", Texture.class));

        cutedPillow = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/6-1.png", Texture.class));
        cutedPillow.addAction(unVisible());

        bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/6-2.jpg", Texture.class));
        bg2.addAction(unVisible());

        cutedWire = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/6-3.png", Texture.class));
        cutedWire.addAction(unVisible());


        // bg2 sits above backGround and below the cut pillow and wire overlays, so those overlays
        // stay visible after the background swap.
        addActor(backGround);
        addActor(bg2);
        addActor(cutedPillow);
        addActor(cutedWire);
        addActor(backButtons);
        // FinLayer is added last, so its click areas lie above all images.
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        private Actor pillowArea;
        private Actor moveArea;
        private Actor cutWireArea;

        public FinLayer(boolean main) {
            super(main);

            // Covers x 361 to 574 and y 197 to 303.
            pillowArea = new Actor();
            pillowArea.setBounds(361, 197, 213, 106);
            pillowArea.addListener(new ClickListenerMod() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("blade")) {
                        Inventory.clearInventorySlot("blade");
                        cutedPillow.addAction(BedScene.this.visible());
                        Inventory.addItemToInventory("data/levels/level6/levelItems/obj7.png", "rag", BedScene.this.getGroup());
                        // Hidden after one success, so the pillow gives a single rag.
                        pillowArea.setVisible(false);
                    }

                    super.clicked(event, x, y);
                }
            });

            // Covers x 298 to 763 and y 19 to 298 and overlaps pillowArea. Because it is added
            // later, it is hit-tested first in that overlap until it is hidden.
            moveArea = new Actor();
            moveArea.setBounds(298, 19, 465, 279);
            moveArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    bg2.addAction(BedScene.this.visible());
                    // Hiding this area and showing cutWireArea makes the bed swap happen only
                    // once.
                    moveArea.setVisible(false);
                    cutWireArea.setVisible(true);
                    FinLayer.this.removeActor(BedScene.this.backGround);
                    super.clicked(event, x, y);
                }
            });

            // Covers x 290 to 558 and y 11 to 200 and stays hidden until moveArea is clicked.
            cutWireArea = new Actor();
            cutWireArea.setBounds(290, 11, 268, 189);
            cutWireArea.setVisible(false);
            cutWireArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("pliers")) {
                        // The pliers are used twice before leaving the inventory
                        if (AllLevel6Items.countOfUsePliers == 0) {
                            System.out.println(AllLevel6Items.countOfUsePliers);
                            AllLevel6Items.countOfUsePliers++;
                        } else {
                            System.out.println(AllLevel6Items.countOfUsePliers);
                            Inventory.clearInventorySlot("pliers");
                        }

                        PrisonEscapeMain.getGame().getSoundManager().playWire();

                        // Hiding the area after a cut means this view hands out the wire only
                        // once.
                        cutWireArea.setVisible(false);
                        cutedWire.addAction(BedScene.this.visible());
                        Inventory.addItemToInventory("data/levels/level6/levelItems/obj6.png", "wire", BedScene.this.getGroup());
                    }

                    super.clicked(event, x, y);
                }
            });

            addActor(pillowArea);
            addActor(moveArea);
            addActor(cutWireArea);
        }
    }

}
