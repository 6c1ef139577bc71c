/*
 * Shows the bars view, which starts on its first background with the key hidden and no active
 * hotspot. When AllLevel6Items calls setBackGround2, the second background, the key image and a
 * click area appear. Clicking that area with the wire selected takes the wire from the inventory,
 * hides the key image and adds a key item.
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

public class BarsScene extends Scene {

    /**
     * Click area over the key, created inside FinLayer's constructor; it stays hidden, and so
     * takes no clicks, until setBackGround2 runs.
     */
    private Actor actor;
    private Image backGround2;
    private Image key;

    /**
     * Removes the first background from the group entirely, so only backGround2 is drawn beneath
     * the key and the hotspot.
     */
    public void setBackGround2() {
        backGround2.setVisible(true);
        removeActor(backGround);
        actor.setVisible(true);
        key.setVisible(true);
    }

    @Override
    protected void loadResources() {
        // Every path queued here is fetched with get in the constructor, so a new image needs an
        // entry in both places.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/8.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/8-2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/8-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/obj3.png", Texture.class);
        super.loadResources();
    }

    public BarsScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel6Items.backFromBarsToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/8.jpg", Texture.class));
        backGround2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/8-2.jpg", Texture.class));
        backGround2.setVisible(false);
        key = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/8-3.png", Texture.class));
        key.setVisible(false);

        // Draw order: key above backGround2 above backGround, with FinLayer added last so its
        // hotspot lies above the images and receives clicks.
        addActor(backGround);
        addActor(backGround2);
        addActor(key);
        addActor(backButtons);
        // Building FinLayer assigns the actor field, so setBackGround2 only works once this line
        // has run.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            actor = new Actor();
            actor.setVisible(false);
            // The hotspot covers x 227 to 514 and y 89 to 250 in scene coordinates.
            actor.setBounds(227, 89, 287, 161);
            actor.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With any item other than the wire selected, the click only reaches the base
                    // listener.
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("wire")) {
                        Inventory.clearInventorySlot("wire");
                        key.addAction(BarsScene.this.unVisible());
                        Inventory.addItemToInventory("data/levels/level6/levelItems/obj3.png", "key", BarsScene.this.getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(actor);
        }
    }

}
