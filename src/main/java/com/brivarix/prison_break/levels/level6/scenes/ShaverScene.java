/*
 * Shows the shaver close-up reached from the table view. Using the selected pliers on the shaver
 * reveals the broken shaver and the blade. Taking the blade adds it to the inventory and leaves no
 * hit area active. A counter in AllLevel6Items decides whether this use of the pliers removes
 * them, and the back area returns to the table view.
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

public class ShaverScene extends Scene {

    private Image brokenShaver, blade;

    /**
     * Queues the background, both overlays and the blade's inventory icon, then defers to the base
     * implementation; the constructor reads them with get() right away.
     */
    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/3-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/3-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/obj4.png", Texture.class);
        super.loadResources();
    }

    public ShaverScene() {

        // The back area comes from the base Scene; this listener sends the player to the table
        // view, not the main one.
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel6Items.backFromShaverToTable();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/3.jpg", Texture.class));
        brokenShaver = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/3-1.png", Texture.class));
        brokenShaver.addAction(vis0());
        blade = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/3-2.png", Texture.class));
        blade.addAction(vis0());
        addActor(backGround);
        addActor(brokenShaver);
        addActor(blade);
        addActor(backButtons);

        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        private Actor shaverArea = new Actor();
        private Actor bladeArea;

        public FinLayer(boolean main) {
            super(main);
            // Spans x 268 to 536, y 122 to 297; bladeArea overlaps it and is added later, but is
            // shown only after this area is hidden.
            shaverArea.setBounds(268, 122, 268, 175);
            shaverArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the pliers open the shaver. This reveals the broken shaver and the
                    // blade, enables bladeArea and disables this area, so the pliers are used on
                    // it once; any other selection does nothing.
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("pliers")) {
                        // the pliers stay in the inventory after their first use
                        if (AllLevel6Items.countOfUsePliers == 0) {
                            // Example: with the counter at 0 it becomes 1 and the pliers remain
                            // selectable for a later use.
                            AllLevel6Items.countOfUsePliers++;
                        } else {
                            // With the counter already at 1 or more, this use empties the pliers
                            // slot.
                            AllLevel6Items.getInventory().clearInventorySlot("pliers");
                        }
                        brokenShaver.addAction(visible());
                        blade.addAction(visible());
                        bladeArea.setVisible(true);
                        shaverArea.setVisible(false);
                    }
                    super.clicked(event, x, y);
                }
            });
            bladeArea = new Actor();
            bladeArea.setBounds(245, 86, 181, 180);
            bladeArea.setVisible(false);
            bladeArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Taking the blade disables bladeArea too, leaving nothing clickable in this
                    // scene.
                    bladeArea.setVisible(false);
                    shaverArea.setVisible(false);
                    // Only the blade image goes; brokenShaver stays shown.
                    blade.addAction(unVisible());
                    Inventory.addItemToInventory("data/levels/level6/levelItems/obj4.png", "blade", getGroup());
                    super.clicked(event, x, y);
                }
            });
            addActor(shaverArea);
            addActor(bladeArea);
        }
    }


}
