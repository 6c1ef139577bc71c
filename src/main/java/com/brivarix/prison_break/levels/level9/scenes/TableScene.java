/*
 * Builds the table close-up of level 9, where a code panel guards a box holding the "hummer" item.
 * Clicking the closed box adds the panel to the FinLayer and shows it. Whenever the panel calls
 * checkRightCombination(), the subclass tests the symbols; on success it hides the panel and box
 * area, shows the opened box and hummer image, drops "paper" from the inventory, enables the
 * pick-up area and reports to the main scene through setBox(). Clicking the pick-up area then adds
 * "hummer" to the inventory.
 */
package com.brivarix.prison_break.levels.level9.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level9.AllLevel9Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {

    /**
     * Built in FinLayer but declared on the scene so the panel's success branch can switch them.
     */
    private Actor boxArea, hummerArea;
    private Image openedBox, hummer;
    private Panel panel;

    @Override
    protected void loadResources() {
        // Each path must match one fetched with get() in the constructor or a listener.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/4-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/4-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level9/levelItems/obj2.png", Texture.class);
        super.loadResources();
    }

    public TableScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel9Items.backFromTableToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/4.jpg", Texture.class));
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/4-1.png", Texture.class));
        // Both overlays start with vis0(); the success branch applies visible().
        openedBox.addAction(vis0());
        hummer = new Image(PrisonEscapeMain.getGame().getManager().<Texture>get("data/levels/level9/levelItems/4-2.png", Texture.class));
        hummer.addAction(vis0());
        // The panel reads its graphics from the level 1 panel folder; the code is judged in
        // checkRightCombination().
        panel = new Panel("data/level1/panel/", 1) {
            @Override
            protected void checkRightCombination() {
                // Right only when all four lines show the expected symbol together: 7 on the
                // first, 3 on the second, 9 on the third and fourth. panel is read through the
                // field inside its own class, which works because this method runs only after the
                // field is assigned.
                if (panel.firstLineSymbol7.isVisible() && panel.secondLineSymbol3.isVisible() && panel.thirdLineSymbol9.isVisible() && panel.fourthLineSymbol9.isVisible()) {
                    System.out.println("bingo");
                    panel.setVisible(false);
                    // Hiding boxArea stops clicks from re-adding the panel; hummerArea, at x 562
                    // to 772 and y 108 to 220, lies inside the box's x 550 to 781 and y 87 to 236
                    // and takes over that spot.
                    boxArea.setVisible(false);
                    openedBox.addAction(visible());
                    AllLevel9Items.getInventory().clearInventorySlot("paper");
                    hummer.addAction(visible());
                    hummerArea.setVisible(true);
                    AllLevel9Items.getMainScene().setBox();
                }
                // Runs on every check, right or wrong, after this scene's reaction.
                super.checkRightCombination();
            }
        };

        // The panel is not added here; boxArea's listener adds it on demand, above the click
        // areas.
        addActor(backGround);
        addActor(openedBox);
        addActor(hummer);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            boxArea = new Actor();
            boxArea.setBounds(550, 87, 231, 149);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // addActor resolves to the FinLayer; repeated clicks before solving re-add the
                    // panel, and scene2d moves an actor rather than duplicating it.
                    addActor(panel);
                    panel.setVisible(true);
                    super.clicked(event, x, y);
                }
            });

            hummerArea = new Actor();
            hummerArea.setVisible(false);
            hummerArea.setBounds(562, 108, 210, 112);
            hummerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Disabling the area first makes the pick-up happen at most once.
                    hummerArea.setVisible(false);
                    hummer.addAction(unVisible());
                    Inventory.addItemToInventory("data/levels/level9/levelItems/obj2.png", "hummer", TableScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(boxArea);
            addActor(hummerArea);
        }
    }
}
