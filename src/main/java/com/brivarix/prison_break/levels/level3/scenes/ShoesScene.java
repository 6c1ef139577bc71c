/*
 * Shows a close-up of the shoes with a shoelace image on top, and lets one click on the shoelace
 * take it into the inventory. The FinLayer's click region and the scene's shoelace image change
 * together, and the back area returns to the main view. The background, the shoelace image and the
 * inventory icon obj4.png are all queued in loadResources. The icon's path is passed along when
 * the item is added.
 */
package com.brivarix.prison_break.levels.level3.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level3.AllLevel3Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ShoesScene extends Scene {

    private Image shoelace;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/7.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/7-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj4.png", Texture.class);

        super.loadResources();
    }

    public ShoesScene() {
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/7.jpg", Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel3Items.backFromShoesToMain();
                super.clicked(event, x, y);
            }
        });

        shoelace = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/7-1.png", Texture.class));

        addActor(backGround);
        addActor(shoelace);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        private Actor shoelaceArea;

        public FinLayer(boolean main) {
            super(main);
            shoelaceArea = new Actor();
            // Covers x 312 to 440 and y 70 to 160 in the FinLayer's coordinates.
            shoelaceArea.setBounds(312, 70, 128, 90);
            shoelaceArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding the region first stops any later click from reaching this handler, so
                    // the shoelace can be picked up only once.
                    shoelaceArea.setVisible(false);
                    shoelace.addAction(ShoesScene.this.unVisible());
                    // Adds the item under the name shoelace with the obj4.png icon queued in
                    // loadResources, passing the scene's group along with it.
                    Inventory.addItemToInventory("data/levels/level3/levelItems/obj4.png", "shoelace", ShoesScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(shoelaceArea);
        }
    }
}
