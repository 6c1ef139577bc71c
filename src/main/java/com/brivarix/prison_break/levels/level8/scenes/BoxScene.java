/*
 * Shows the level-8 box close-up, which opens through a symbol panel instead of an item. Clicking
 * the box while it is closed puts the panel on screen. When the panel's four symbols match, the
 * open box and the key appear, the flag is set, and the main scene is told through setOpenedBox2.
 * A further click on the box takes the key into the inventory and removes the click area.
 */
package com.brivarix.prison_break.levels.level8.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level8.AllLevel8Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    private Image openedBox;
    private Image key;
    private Panel panel;

    /**
     * This flag lives on the outer class because both the panel's check and the click layer read
     * it; it only changes from false to true.
     */
    private boolean boxIsOpened;

    @Override
    protected void loadResources() {
        // obj4 is the key's inventory icon; the other paths are read with get in the constructor.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/9.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/9-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/9-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj4.png", Texture.class);
        super.loadResources();
    }

    public BoxScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromBoxToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/9.jpg", Texture.class));
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/9-1.png", Texture.class));
        // The open box starts with unVisible and the key with vis0; both are shown with visible
        // when the combination matches.
        openedBox.addAction(unVisible());
        key = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/9-2.png", Texture.class));
        key.addAction(vis0());
        // The panel is created here but is only added to the scene by a click on the closed box.
        panel = new Panel("data/level1/panel/", 1) {
            @Override
            protected void checkRightCombination() {
                // combination 2-7-7-1 opens the box
                if (panel.firstLineSymbol2.isVisible()
                        && panel.secondLineSymbol7.isVisible()
                        && panel.thirdLineSymbol7.isVisible()
                        && panel.fourthLineSymbol1.isVisible()) {
                    // On a match the panel is hidden, and the outer flag switches the box area
                    // from showing the panel to picking up the key.
                    panel.setVisible(false);
                    openedBox.addAction(visible());
                    key.addAction(visible());
                    boxIsOpened = true;
                    AllLevel8Items.getMainScene().setOpenedBox2();
                }
                // The base check runs on every call, whether or not the combination matched.
                super.checkRightCombination();
            }
        };
        addActor(backGround);
        addActor(openedBox);
        addActor(key);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor boxArea;

        public FinLayer(boolean main) {
            super(main);
            boxArea = new Actor();
            boxArea.setBounds(276, 132, 195, 134);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // While the box is closed, each click shows the panel and adds it to this
                    // layer above the box area; adding it again to the same group does not
                    // duplicate it.
                    if (!boxIsOpened) {
                        panel.setVisible(true);
                        addActor(panel);
                    } else {
                        // Once the box is open, the next click takes the key and hides the area,
                        // so the key is collected only once.
                        boxArea.setVisible(false);
                        key.addAction(unVisible());
                        Inventory.addItemToInventory("data/levels/level8/levelItems/obj4.png", "key", getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(boxArea);

        }
    }
}
