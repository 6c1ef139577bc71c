/*
 * Builds a close-up of a poster puzzle in which a first click reveals one overlay, and two clicks
 * with the selected spoon reveal two more and trade the spoon for a brick. Three overlay images
 * start fully transparent. A FinLayer on top holds two click areas with identical bounds, only one
 * of which is visible at a time, and their listeners advance the stages. The spoon click counter
 * lives in the layer, so which step a spoon click performs depends on how many spoon clicks came
 * before it.
 */
package com.brivarix.prison_break.levels.level1.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.levels.level1.AllLevel1Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PosterScene extends Scene {
    private Image poster1, poster2, poster3;

    @Override
    protected void loadResources() {
        // Queues the background, the three overlays and brickObj.png, which becomes the inventory
        // icon of the brick; the constructor fetches the first four by the same paths.
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/posterBg.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/111.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/poster2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/poster3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/brickObj.png", Texture.class);
        super.loadResources();
    }

    public PosterScene() {
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/posterBg.jpg",
                Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel1Items.backFromPosterToMain();
                super.clicked(event, x, y);
            }
        });

        poster1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/111.png",
                Texture.class));
        // Alpha 0 keeps each overlay in the tree but unseen until a listener adds the visible()
        // action to it.
        poster1.addAction(Actions.alpha(0));
        poster2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/poster2.png",
                Texture.class));
        poster2.addAction(Actions.alpha(0));
        poster3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/poster3.png",
                Texture.class));
        poster3.addAction(Actions.alpha(0));

        addActor(backGround);
        addActor(poster1);
        addActor(poster2);
        addActor(poster3);


        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor poster1Area = new Actor();
        private Actor poster2Area;
        /**
         * Counts spoon clicks on poster2Area: at 0, a spoon click shows poster2 and raises it to
         * 1; at 1, the next spoon click finishes the puzzle, and the value is never changed again.
         */
        private int countSpoonUsed;


        public FinLayer(boolean main) {
            super(main);
            // Both areas span x 228 to 667 and y 45 to 354; the hidden poster2Area takes no
            // clicks, so until the swap every click in that rectangle reaches poster1Area.
            poster1Area.setBounds(228, 45, 439, 309);
            poster1Area.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // No item is needed here: any click reveals poster1 and hands the same
                    // rectangle over to poster2Area.
                    poster1Area.setVisible(false);
                    poster1.addAction(visible());
                    poster2Area.setVisible(true);
                    super.clicked(event, x, y);
                }
            });

            poster2Area = new Actor();
            poster2Area.setBounds(228, 45, 439, 309);
            poster2Area.setVisible(false);
            poster2Area.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // Clicks without the spoon selected only run checkInventoryVisible and the
                    // base click handling, leaving countSpoonUsed unchanged.
                    if (AllLevel1Items.getInventory().getSelectedItemName().equals("spoon")) {
                        if (countSpoonUsed == 0) {
                            countSpoonUsed++;
                            poster2.addAction(visible());
                        } else {
                            // On the second spoon click, the wall sound plays and poster3 is
                            // shown. The area is hidden so this stage cannot run again, and the
                            // spoon is removed before the brick is added.
                            PrisonEscapeMain.getGame().getSoundManager().playBreakWall2();
                            poster3.addAction(visible());
                            poster2Area.setVisible(false);
                            AllLevel1Items.getInventory().clearInventorySlot("spoon");
                            Inventory.addItemToInventory("data/level1/levelItems/brickObj.png", "brick",
                                    getGroup());
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(poster1Area);
            addActor(poster2Area);
        }
    }
}
