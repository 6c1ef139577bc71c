/*
 * Builds the level-6 table close-up: a background, a hidden opened-box image and box item, a blade
 * image, back navigation and a top layer of click areas. Clicking the box area before it is opened
 * shows a code panel. When the panel's four lines show symbols 0, 0, 1 and 5, the box opens, the
 * level-6 main scene is told through setOpenedBox, and boxIsOpened flips. After that, a click on
 * the box area puts its item into the inventory, and a second area leads to the shaver view.
 */
package com.brivarix.prison_break.levels.level6.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level6.AllLevel6Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {

    /**
     * Starts false and is set only by the panel's matching combination; the box-area click reads
     * it to choose between showing the panel and handing over the item.
     */
    private boolean boxIsOpened;

    private Image openedBox, boxItem, blade;
    private Panel panel;

    @Override
    protected void loadResources() {
        // The constructor fetches these same paths from the manager, so any texture added to the
        // scene there must be queued here as well.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/2-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/2-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/2-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/obj1.png", Texture.class);

        super.loadResources();
    }

    public TableScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel6Items.backFromTableToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/2.jpg", Texture.class));

        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/2-1.png", Texture.class));
        openedBox.addAction(vis0());

        boxItem = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/2-2.png", Texture.class));
        boxItem.addAction(vis0());

        blade = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/2-3.png", Texture.class));

        panel = new Panel("data/level1/panel/", 1) {

            @Override
            protected void checkRightCombination() {
                // The match test runs before the inherited check and reads one symbol's visibility
                // per line, so only 0, 0, 1, 5 opens the box and hides the panel; any other state
                // leaves the scene unchanged.
                if (panel.firstLineSymbol0.isVisible() && panel.secondLineSymbol0.isVisible() && panel.thirdLineSymbol1.isVisible() && panel.fourthLineSymbol5.isVisible()) {
                    AllLevel6Items.getMainScene().setOpenedBox();
                    boxIsOpened = true;
                    openedBox.addAction(visible());
                    boxItem.addAction(visible());
                    panel.setVisible(false);
                }
                super.checkRightCombination();
            }

        };

        // Add order is draw and hit order: later actors draw on top and take touches first, so the
        // FinLayer click areas lie over the images and the back buttons.
        addActor(backGround);
        addActor(openedBox);
        addActor(boxItem);
        addActor(blade);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor boxArea = new Actor(), shaverArea;

        public FinLayer(boolean main) {
            super(main);

            // Box hotspot at x 257, y 133, 190 wide and 90 high. Before boxIsOpened is set, each
            // click shows the panel again. After that, one click takes the item and hides the
            // hotspot, so the item cannot be taken twice.
            boxArea.setBounds(257, 133, 190, 90);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!boxIsOpened) {
                        panel.setVisible(true);
                        addActor(panel);
                    } else {
                        boxArea.setVisible(false);
                        boxItem.addAction(unVisible());
                        Inventory.addItemToInventory("data/levels/level6/levelItems/obj1.png", "boxItem", getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });

            shaverArea = new Actor();
            shaverArea.setBounds(474,125,92,79);
            shaverArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel6Items.goFromTableToShaver();
                    super.clicked(event, x, y);
                }
            });

            addActor(boxArea);
            addActor(shaverArea);
        }
    }


}
