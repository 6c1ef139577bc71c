/*
 * Builds the level-6 wall close-up: a background, a print image that starts with the vis0()
 * action, back navigation and one click area. Clicking that area while the toothbrush is the
 * selected item in the level-6 inventory gives the print the visible() action and clears the
 * toothbrush slot. Any other click only runs the inherited click handling.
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

public class WallScene extends Scene {

    private Image print;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/5.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/5-2.png", Texture.class);

        super.loadResources();
    }

    public WallScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel6Items.backFromWallToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/5.jpg", Texture.class));

        print = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/5-2.png", Texture.class));
        print.addAction(vis0());

        addActor(backGround);
        addActor(print);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor printArea = new Actor();

        public FinLayer(boolean main) {
            super(main);

            // Hotspot at x 334, y 139, 157 by 160. The check compares the selected item's name
            // with "toothbrush", so a click with another item selected leaves the print as it was.
            // Once the slot is cleared, later clicks matter only if a toothbrush is selected
            // again.
            printArea.setBounds(334, 139, 157, 160);
            printArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("toothbrush")) {
                        print.addAction(visible());
                        Inventory.clearInventorySlot("toothbrush");
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(printArea);
        }
    }

}
