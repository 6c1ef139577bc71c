/*
 * Shows a table view with a knife that can be taken and a spot that leads to a closer view of the
 * cup. The cup image stays hidden until setCup is called from outside. The inner FinLayer supplies
 * two invisible click areas drawn above everything else: one picks up the knife once, and one
 * switches scenes.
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

public class TableScene extends Scene {

    private Image knife, cup;

    /**
     * Public hook that reveals the cup image, which the constructor hides. This class never calls
     * it itself.
     */
    public void setCup() {
        cup.setVisible(true);
    }

    /**
     * Queues the textures the constructor fetches, including obj5.png, which is used only as the
     * knife's inventory icon.
     */
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/2-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/2-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj5.png", Texture.class);
        super.loadResources();
    }

    public TableScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromTableToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/2.jpg", Texture.class));
        knife = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/2-1.png", Texture.class));
        cup = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/2-3.png", Texture.class));
        // The cup is hidden with setVisible here rather than with an action, and setCup undoes it
        // the same way.
        cup.setVisible(false);
        addActor(backGround);
        // The cup is added before the knife, so where the two overlap the knife draws on top.
        addActor(cup);
        addActor(knife);
        addActor(backButtons);
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        private Actor knifeArea, cupArea;

        public FinLayer(boolean main) {
            super(main);

            knifeArea = new Actor();
            // The knife area covers x 397 to 480 and y 150 to 222, and does not overlap the cup
            // area, which starts at x 494.
            knifeArea.setBounds(397, 150, 83, 72);
            knifeArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // The pickup needs no selected item. Hiding the area right away stops a second
                    // click from adding a second knife.
                    knifeArea.setVisible(false);
                    knife.addAction(TableScene.this.unVisible());
                    Inventory.addItemToInventory("data/levels/level8/levelItems/obj5.png", "knife", TableScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            cupArea = new Actor();
            cupArea.setBounds(494, 152, 107, 105);
            cupArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // This area is never hidden, so the cup close-up can be opened again on every
                    // visit, whether or not setCup has run.
                    AllLevel8Items.goFromTableToCup();
                    super.clicked(event, x, y);
                }
            });
            addActor(knifeArea);
            addActor(cupArea);

        }
    }
}
