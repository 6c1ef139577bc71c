/*
 * Shows the floor close-up of level 8 with one pickup that needs no item, the crockery. One click
 * on its area reports the pickup to the main scene, removes the area, fades the crockery out and
 * adds it to the inventory. Textures are queued in loadResources and read in the constructor.
 */
package com.brivarix.prison_break.levels.level8.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level8.AllLevel8Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FloorScene extends Scene {

    private Image crockery;

    @Override
    protected void loadResources() {
        // obj2 is the crockery's inventory icon; the other two paths are read with get in the
        // constructor.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/6.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/6-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj2.png", Texture.class);
        super.loadResources();
    }

    public FloorScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromFloorToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/6.jpg", Texture.class));
        // Unlike the overlays in the other scenes, the crockery gets no starting action and stays
        // as loaded until it is picked up.
        crockery = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/6-1.png", Texture.class));
        addActor(backGround);
        addActor(crockery);
        addActor(backButtons);
        // The click layer is added last so the crockery area sits above the images.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor crockeryArea;

        public FinLayer(boolean main) {
            super(main);
            crockeryArea = new Actor();
            crockeryArea.setBounds(231, 65, 163, 160);
            crockeryArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // setCrockery is called on the main scene first, and hiding the area next
                    // keeps the crockery from being picked up twice.
                    AllLevel8Items.getMainScene().setCrockery();
                    crockeryArea.setVisible(false);
                    crockery.addAction(unVisible());
                    Inventory.addItemToInventory("data/levels/level8/levelItems/obj2.png", "crockery", getGroup());
                    super.clicked(event, x, y);
                }
            });
            addActor(crockeryArea);
        }
    }
}
