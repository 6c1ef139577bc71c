/*
 * Shows the box close-up, where a symbol panel opens the box and the spoon inside can be taken.
 * Clicking the box area adds the panel on top. When the panel's check finds the right symbols, it
 * hides the panel and the box area, reveals the opened box and spoon, and enables the spoon area.
 * Taking the spoon hides that area again and puts the spoon in the inventory, and the back area
 * returns to the main room.
 */
package com.brivarix.prison_break.levels.level1.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.levels.level1.AllLevel1Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class BoxScene extends Scene {

    private Image openedBox, spoon;
    private Actor boxArea, spoonArea;
    private Panel panel;

    @Override
    protected void loadResources() {
        // Queues the scene's textures, including spoonObj.png, which is used later as the
        // inventory icon, before handing on to the base loader.
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/boxBg.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/openedBox.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/spoon.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/spoonObj.png", Texture.class);
        super.loadResources();
    }

    public BoxScene() {
        // These get calls work only once the textures queued in loadResources have finished
        // loading.
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/boxBg.jpg", Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel1Items.backFromBoxToMain();
                super.clicked(event, x, y);
            }
        });
        panel = new Panel("data/level1/panel/", 1) {
            // the box opens once the panel shows the right symbol in every line
            @Override
            protected void checkRightCombination() {
                if (panel.firstLineSymbol3.isVisible() && panel.secondLineSymbol0.isVisible() &&
                        panel.thirdLineSymbol4.isVisible() && panel.fourthLineSymbol1.isVisible()) {
                    System.out.println("bingo");
                    panel.setVisible(false);
                    boxArea.setVisible(false);
                    openedBox.addAction(BoxScene.this.visible());
                    spoon.addAction(BoxScene.this.visible());
                    spoonArea.setVisible(true);
                }
            }
        };
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/openedBox.png", Texture.class));
        // The opened box and spoon start fully transparent and are revealed only when the panel is
        // solved.
        openedBox.addAction(Actions.alpha(0.0f));
        spoon = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/spoon.png", Texture.class));
        spoon.addAction(Actions.alpha(0.0f));
        addActor(backGround);
        addActor(openedBox);
        addActor(spoon);
        addActor(backButtons);
        // The hit-area layer is added last so its areas lie above the images and back buttons for
        // clicks.
        addActor(new FinLayer());
    }

    @Override
    protected Group getGroup() {
        return this;
    }

    private class FinLayer extends FinalLayer {

        public FinLayer() {
            super(false);
            boxArea = new Actor();
            // Covers x 304 to 505 and y 34 to 221; it is hidden once the panel is solved, so the
            // panel can't be brought back.
            boxArea.setBounds(304, 34, 201, 187);
            boxArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // The panel becomes a child of this layer; a scene2d actor has one parent, so
                    // later clicks don't add it twice.
                    addActor(panel);
                    panel.setVisible(true);
                    super.clicked(event, x, y);
                }
            });
            spoonArea = new Actor();
            spoonArea.setBounds(329, 92, 143, 83);
            // Starts hidden and lies inside the box area; it takes clicks only after the
            // combination is solved.
            spoonArea.setVisible(false);
            spoonArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // Hiding the area first means the spoon can be taken only once.
                    spoonArea.setVisible(false);
                    spoon.addAction(BoxScene.this.unVisible());
                    Inventory.addItemToInventory("data/level1/levelItems/spoonObj.png",
                            "spoon", BoxScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });
            addActor(boxArea);
            addActor(spoonArea);
        }
    }
}
