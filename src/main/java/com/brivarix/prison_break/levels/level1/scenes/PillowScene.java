/*
 * Builds a close-up of a pillow in which cutting it with the selected glass item reveals keys that
 * can be picked up. The constructor stacks the background, two overlay images that start with the
 * vis0() action, the back buttons and a FinLayer of invisible click areas. The layer's listeners
 * drive the puzzle by adding actions to the overlays and swapping which click area is active. The
 * cut area works once, and only after it does the keys area appear; taking the keys hides that
 * area and the keys overlay and adds a "key" item to the inventory.
 */
package com.brivarix.prison_break.levels.level1.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.levels.level1.AllLevel1Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PillowScene extends Scene {
    private Image cutedPillow, keys;

    @Override
    protected void loadResources() {
        // Queues the scene's textures on the shared asset manager, including key.png, which later
        // becomes the inventory icon for the key; the constructor's get calls need these paths to
        // have finished loading before its body runs.
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/pillow.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/pillow1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/pillow2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/key.png", Texture.class);
        super.loadResources();
    }

    public PillowScene() {
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/pillow.jpg",
                Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel1Items.backFromPillowToMain();
                super.clicked(event, x, y);
            }
        });

        cutedPillow = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/pillow1.png",
                Texture.class));
        cutedPillow.addAction(vis0());

        keys = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/pillow2.png",
                Texture.class));
        keys.addAction(vis0());

        // Add order sets drawing order: later actors draw above earlier ones and are hit first, so
        // the FinLayer click areas sit over every image and the keys overlay sits over the cut
        // pillow.
        addActor(backGround);
        addActor(cutedPillow);
        addActor(keys);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor cutArea = new Actor();
        private Actor keysArea;


        public FinLayer(boolean main) {
            super(main);
            // cutArea spans x 310 to 593 and y 123 to 295, and keysArea, at x 384 to 508 and y 165
            // to 274, lies inside it; the two never take clicks at once because cutArea is hidden
            // in the same step that shows keysArea.
            cutArea.setBounds(310, 123, 283, 172);
            cutArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // Without the glass selected, a click only runs checkInventoryVisible and the
                    // base click handling, so the pillow can be tried again.
                    if (AllLevel1Items.getInventory().getSelectedItemName().equals("glass")) {
                        cutArea.setVisible(false);
                        cutedPillow.addAction(visible());
                        keys.addAction(visible());
                        AllLevel1Items.getInventory().clearInventorySlot("glass");
                        keysArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });

            // keysArea is created here, after cutArea's listener is registered; that listener
            // reads the field only when clicked, by which time it is set.
            keysArea = new Actor();
            keysArea.setBounds(384, 165, 124, 109);
            keysArea.setVisible(false);
            keysArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    keysArea.setVisible(false);
                    keys.addAction(unVisible());
                    Inventory.addItemToInventory("data/level1/levelItems/key.png", "key", getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(cutArea);
            addActor(keysArea);
        }
    }
}
