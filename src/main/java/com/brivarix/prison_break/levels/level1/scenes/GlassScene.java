/*
 * Shows the window close-up, where the glass is broken with a brick and a shard is then taken. One
 * hit area drives both steps through the broken flag. It also reveals the main room's broken-glass
 * images, so both scenes show the same state. The back area returns to the main room.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class GlassScene extends Scene {

    private Image glass1, glass2;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/glassBg.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/glass1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/glass2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/glass.png", Texture.class);
        super.loadResources();
    }

    public GlassScene() {
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/glassBg.jpg", Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel1Items.backFromGlassToMain();
                super.clicked(event, x, y);
            }
        });
        glass1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/glass1.jpg", Texture.class));
        // The broken-glass overlay stays transparent until the brick is used.
        glass1.addAction(Actions.alpha(0.0f));
        glass2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/glass2.png", Texture.class));
        glass2.addAction(vis0());
        addActor(backGround);
        addActor(glass1);
        addActor(glass2);
        addActor(backButtons);
        // Added last so the glass area sits above the images for clicks.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor glassArea;
        /**
         * Set by the brick step and read by the pickup step; false at start.
         */
        private boolean broken;

        public FinLayer(boolean main) {
            super(main);
            glassArea = new Actor();
            // Covers x 207 to 593 and y 74 to 371.
            glassArea.setBounds(207, 74, 386, 297);
            glassArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // once broken, a click picks up a glass shard
                    if (broken) {
                        AllLevel1Items.getMainScene().glassVisible2();
                        glassArea.setVisible(false);
                        glass2.addAction(GlassScene.this.visible());
                        Inventory.addItemToInventory("data/level1/levelItems/glass.png", "glass", GlassScene.this.getGroup());
                    }
                    // The pickup test comes before the brick test, so the click that breaks the
                    // glass never also takes the shard. Trace: the first click with the brick
                    // selected skips the pickup, plays the sound, shows the first broken-glass
                    // images, clears the brick and sets broken. The next click takes the shard,
                    // shows the second main-room image and hides the area, so no further clicks
                    // arrive.
                    if (AllLevel1Items.getInventory().getSelectedItemName().equals("brick")) {
                        PrisonEscapeMain.getGame().getSoundManager().playBreakGlass();
                        AllLevel1Items.getMainScene().glassVisible1();
                        glass1.addAction(GlassScene.this.visible());
                        AllLevel1Items.getInventory().clearInventorySlot("brick");
                        broken = true;
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(glassArea);
        }
    }
}
