/*
 * Shows a towel that the player can pick up once, which moves it into the inventory. Taking it
 * also tells the level's main scene through setTowel, so that view can change to match. The inner
 * FinLayer supplies the single invisible click area, added above the images and back buttons.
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

public class TowelScene extends Scene {

    private Image towel;

    /**
     * Queues the textures the constructor fetches. obj6.png is used only as the towel's inventory
     * icon.
     */
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/4-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj6.png", Texture.class);
        super.loadResources();
    }

    public TowelScene () {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromTowelToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/4.jpg", Texture.class));
        towel = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/4-1.png", Texture.class));
        addActor(backGround);
        addActor(towel);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        private Actor towelArea;

        public FinLayer(boolean main) {
            super(main);

            towelArea = new Actor();
            // The towel area covers x 356 to 537 and y 125 to 372 in stage units.
            towelArea.setBounds(356, 125, 181, 247);
            towelArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding the area first makes the pickup one-time, since hit detection skips
                    // invisible actors.
                    towelArea.setVisible(false);
                    towel.addAction(TowelScene.this.unVisible());
                    Inventory.addItemToInventory("data/levels/level8/levelItems/obj6.png", "towel", TowelScene.this.getGroup());
                    // Keeps the main scene in step with the pickup. The "towel" item added here is
                    // the one the stool puzzle's final step uses up.
                    AllLevel8Items.getMainScene().setTowel();
                    super.clicked(event, x, y);
                }
            });

            addActor(towelArea);
        }
    }


}
