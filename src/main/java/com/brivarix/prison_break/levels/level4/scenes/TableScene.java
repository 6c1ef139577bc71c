/*
 * Builds the table close-up, where a coded box, a fly destroyer, cookies and a bird cage are
 * revealed step by step through invisible click areas. Clicking the box opens a symbol Panel, and
 * matching its combination shows the opened box and makes the "flyDestroyer" item collectable.
 * Using the "cookies" item (granted in NetScene) on the right-hand area shows the cookies, parrot
 * and cage, updates the main scene, and enables picking up the "cage" item. Picking up the cage
 * swaps in the table-without-cage image and tells the main scene.
 */
package com.brivarix.prison_break.levels.level4.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level4.AllLevel4Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {

    private Actor boxArea;
    private Actor flyDestrArea;
    private Image openedBox;
    private Image flyDestroyer;
    private Image birdCage;
    private Image cookies;
    private Image tableWithoutCage;
    private Image parrot;
    private Panel panel;

    /**
     * Every path the constructor reads with get() or passes to Inventory must be queued here under
     * the same string.
     */
    @Override
    protected void loadResources() {

        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/2-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/2-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/2-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/2-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/2-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/2-6.png", Texture.class);

        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/obj5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/obj2.png", Texture.class);

        super.loadResources();

    }

    public TableScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel4Items.backFromTableToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/2.jpg", Texture.class));

        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/2-1.png", Texture.class));
        // Every overlay starts with vis0() and is given visible() only by a puzzle step, so the
        // background alone shows at first.
        openedBox.addAction(vis0());

        flyDestroyer = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/2-2.png", Texture.class));
        flyDestroyer.addAction(vis0());

        birdCage = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/2-3.png", Texture.class));
        birdCage.addAction(vis0());

        cookies = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/2-4.png", Texture.class));
        cookies.addAction(vis0());

        tableWithoutCage = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/2-5.png", Texture.class));
        tableWithoutCage.addAction(vis0());

        parrot = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/2-6.png", Texture.class));
        parrot.addAction(vis0());

        // The override runs on each panel check. Inside the Panel subclass, the scene helper is
        // reached through TableScene.this.
        panel = new Panel("data/level1/panel/", 1) {
            @Override
            protected void checkRightCombination() {
                // The box opens only when all four named symbols are visible at once; any other
                // state skips this block.
                if (panel.firstLineSymbol3.isVisible() && panel.secondLineSymbol4.isVisible() &&
                        panel.thirdLineSymbol2.isVisible() && panel.fourthLineSymbol7.isVisible()) {
                    openedBox.addAction(TableScene.this.visible());
                    flyDestroyer.addAction(TableScene.this.visible());
                    panel.setVisible(false);
                    // boxArea and flyDestrArea are assigned in FinLayer, built at the end of this
                    // constructor. This works because the check only runs on panel input
                    // afterwards.
                    boxArea.setVisible(false);
                    flyDestrArea.setVisible(true);
                }

                // The inherited check runs whether or not the combination matched.
                super.checkRightCombination();
            }
        };

        addActor(backGround);
        addActor(openedBox);
        addActor(flyDestroyer);
        addActor(birdCage);
        addActor(cookies);
        addActor(tableWithoutCage);
        addActor(parrot);
        addActor(backButtons);
        // FinLayer is added last so its click areas and the panel it hosts are drawn and
        // hit-tested above the images.
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        private Actor cookiesArea;
        private Actor cageArea;

        public FinLayer(boolean main) {
            super(main);
            boxArea = new Actor();
            // boxArea (107..339 by 147..322) overlaps flyDestrArea (144..310 by 174..342); the box
            // hides before the destroyer area enables, so only one responds.
            boxArea.setBounds(107, 147, 232, 175);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // addActor is FinLayer's here. libGDX's Group.addActor detaches an actor from
                    // its current parent first, so repeated clicks move the panel to the top
                    // instead of duplicating it.
                    addActor(panel);
                    panel.setVisible(true);
                    super.clicked(event, x, y);
                }
            });
            flyDestrArea = new Actor();
            flyDestrArea.setVisible(false);
            flyDestrArea.setBounds(144, 174, 166, 168);
            flyDestrArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The area hides itself, so the item is granted once.
                    flyDestroyer.addAction(unVisible());
                    flyDestrArea.setVisible(false);
                    Inventory.addItemToInventory("data/levels/level4/levelItems/obj5.png", "flyDestroyer", TableScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });
            cookiesArea = new Actor();
            cookiesArea.setBounds(362, 106, 277, 267);
            cookiesArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Other selected items fall through, leaving the area live.
                    if (AllLevel4Items.getInventory().getSelectedItemName().equals("cookies")) {
                        // The main scene is updated before the local images so both views agree
                        // once the cookies are used.
                        AllLevel4Items.getMainScene().setParrot2();
                        cookiesArea.setVisible(false);
                        cookies.addAction(visible());
                        parrot.addAction(visible());
                        birdCage.addAction(visible());
                        cageArea.setVisible(true);
                        Inventory.clearInventorySlot("cookies");
                    }
                    super.clicked(event, x, y);
                }
            });
            cageArea = new Actor();
            cageArea.setVisible(false);
            // cageArea (432..545 by 252..391) partly overlaps cookiesArea, which is already hidden
            // when cageArea is enabled.
            cageArea.setBounds(432, 252, 113, 139);
            cageArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    cageArea.setVisible(false);
                    tableWithoutCage.addAction(visible());
                    Inventory.addItemToInventory("data/levels/level4/levelItems/obj2.png", "cage", TableScene.this.getGroup());
                    // The main scene is told after the "cage" item is granted.
                    AllLevel4Items.getMainScene().setCageWithoutParrot();
                    super.clicked(event, x, y);
                }
            });

            addActor(boxArea);
            addActor(flyDestrArea);
            addActor(cookiesArea);
            addActor(cageArea);
        }

    }

}
