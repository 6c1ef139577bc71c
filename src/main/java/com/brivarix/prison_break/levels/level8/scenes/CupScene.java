/*
 * Shows the cup close-up reached from the table and reacts only to tea. Using tea on the cup
 * consumes it, shows the cup image, removes the click area and informs the table scene through
 * setCup. Its back area returns to the table, not to the main scene.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CupScene extends Scene {

    private Image cup;

    @Override
    protected void loadResources() {
        // Only the background and the cup overlay are queued; this scene gives no item, so it
        // loads no inventory icon.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/3-1.png", Texture.class);
        super.loadResources();
    }

    public CupScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromCupToTable();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/3.jpg", Texture.class));
        cup = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/3-1.png", Texture.class));
        // The cup overlay starts with vis0 applied and is shown with visible once tea is used.
        cup.addAction(vis0());
        addActor(backGround);
        addActor(cup);
        addActor(backButtons);
        // The click layer is added last so the cup area sits above the images.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor cupArea;

        public FinLayer(boolean main) {
            super(main);
            cupArea = new Actor();
            cupArea.setBounds(289, 28, 207, 268);
            cupArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selected item leaves the scene unchanged. After a match the area
                    // is hidden, so tea can be used on the cup only once.
                    if (AllLevel8Items.getInventory().getSelectedItemName().equals("tea")) {
                        AllLevel8Items.getInventory().clearInventorySlot("tea");
                        cup.addAction(visible());
                        cupArea.setVisible(false);
                        AllLevel8Items.getTableScene().setCup();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(cupArea);
        }
    }
}
