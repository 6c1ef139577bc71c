/*
 * Builds the net close-up as a background with stacked overlay images and an invisible click layer
 * that turns inventory items into scene changes. Using the "fly" item on the web area swaps
 * spider1 for spider2, shows the fly, and enables a second area. Successive clicks on that second
 * area then advance a counter: the first swaps glue for glue2, the second yields the "glue" item,
 * and the third yields the "cookies" item. The back area routes to
 * AllLevel4Items.backFromNetToMain().
 */
package com.brivarix.prison_break.levels.level4.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level4.AllLevel4Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class NetScene extends Scene {

    private Image glue;
    private Image spider1;
    private Image fly;
    private Image spider2;
    private Image glue2;
    private Image cookies;

    /**
     * The constructor reads each of these paths back with get(), and libGDX's AssetManager fails
     * for an asset that is not loaded, so every texture used there or handed to Inventory must be
     * queued here under the identical path.
     */
    @Override
    protected void loadResources() {

        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/4-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/4-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/4-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/4-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/4-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/4-6.png", Texture.class);

        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/obj1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/obj4.png", Texture.class);

        super.loadResources();

    }

    public NetScene() {

        // Navigation runs first, then the inherited ClickListenerMod handling.
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel4Items.backFromNetToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/4.jpg", Texture.class));

        glue = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/4-1.png", Texture.class));
        spider1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/4-2.png", Texture.class));

        fly = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/4-3.png", Texture.class));
        // fly, spider2 and glue2 start with the unVisible() action and are given visible() only
        // from the FinLayer click handlers.
        fly.addAction(unVisible());

        spider2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/4-4.png", Texture.class));
        spider2.addAction(unVisible());

        glue2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/4-5.png", Texture.class));
        glue2.addAction(unVisible());

        cookies = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/4-6.png", Texture.class));

        addActor(backGround);
        addActor(glue);
        addActor(spider1);
        addActor(fly);
        addActor(spider2);
        addActor(glue2);
        addActor(cookies);
        addActor(backButtons);
        // Later actors are drawn above earlier ones and hit-tested before them, so adding FinLayer
        // last keeps its invisible click areas above every image and back button.
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        /**
         * Number of clicks uselessArea has received; only values 0, 1 and 2 trigger a change.
         */
        private int counter;
        private Actor flyArea = new Actor();
        private Actor uselessArea;

        public FinLayer(boolean main) {
            super(main);
            // The flyArea rectangle (283..486 by 132..353) fully contains uselessArea's (307..427
            // by 139..251), and uselessArea is added later so it sits on top.
            flyArea.setBounds(283, 132, 203, 221);
            flyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Clicks without "fly" selected leave everything unchanged, so the area stays
                    // live for another try.
                    if (AllLevel4Items.getInventory().getSelectedItemName().equals("fly")) {
                        flyArea.setVisible(false);
                        Inventory.clearInventorySlot("fly");
                        spider1.addAction(unVisible());
                        spider2.addAction(visible());
                        fly.addAction(visible());
                        // uselessArea is assigned only further down, which works because this
                        // listener runs on a click after the constructor has finished.
                        uselessArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });
            uselessArea = new Actor();
            uselessArea.setVisible(false);
            uselessArea.setBounds(307, 139, 120, 112);
            uselessArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Trace: counter 0 swaps glue for glue2, counter 1 removes glue2 and grants
                    // "glue", counter 2 removes cookies and grants "cookies", and each click then
                    // increments the counter.
                    if (counter == 0) {
                        glue.addAction(unVisible());
                        glue2.addAction(visible());
                    }
                    if (counter == 1) {
                        glue2.addAction(unVisible());
                        Inventory.addItemToInventory("data/levels/level4/levelItems/obj1.png", "glue", NetScene.this.getGroup());
                    }
                    if (counter == 2) {
                        cookies.addAction(unVisible());
                        Inventory.addItemToInventory("data/levels/level4/levelItems/obj4.png", "cookies", NetScene.this.getGroup());
                        // Hiding the area stops hit detection, so counter stays at 3 and no branch
                        // can repeat.
                        uselessArea.setVisible(false);
                    }
                    counter += 1;
                    super.clicked(event, x, y);
                }
            });

            addActor(flyArea);
            addActor(uselessArea);
        }

    }

}
