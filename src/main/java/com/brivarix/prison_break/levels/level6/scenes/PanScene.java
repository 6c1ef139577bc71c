/*
 * Shows the pan close-up and runs a short puzzle in fixed order. A click opens the pan, after
 * which the toothbrush inside can be taken. Placing the selected boxItem reveals a sink spot, and
 * clicking it empties the pan with a water sound. The spot that held the toothbrush then gives the
 * pliers. Steps are chained by toggling invisible hit rectangles, since a hidden actor gets no
 * clicks, plus two flags the listeners share.
 */
package com.brivarix.prison_break.levels.level6.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level6.AllLevel6Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PanScene extends Scene {

    private Image openedPan, toothbrush, boxItem, emptyPan, pliers;

    /**
     * Queues this view's textures, including the two inventory icons, before deferring to the base
     * implementation; the constructor reads them with get() at once, so they must be loaded by
     * then.
     */
    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/4-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/4-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/4-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/4-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/4-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/obj2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/obj5.png", Texture.class);
        super.loadResources();
    }

    public PanScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel6Items.backFromPanToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/4.jpg", Texture.class));
        openedPan = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/4-1.png", Texture.class));
        openedPan.addAction(vis0());
        toothbrush = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/4-2.png", Texture.class));
        toothbrush.addAction(vis0());
        boxItem = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/4-3.png", Texture.class));
        boxItem.addAction(vis0());
        emptyPan = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/4-4.png", Texture.class));
        emptyPan.addAction(vis0());
        pliers = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/4-5.png", Texture.class));
        pliers.addAction(vis0());
        addActor(backGround);
        addActor(openedPan);
        addActor(toothbrush);
        addActor(boxItem);
        addActor(emptyPan);
        addActor(pliers);
        // backButtons goes above the images so its back area stays clickable.
        addActor(backButtons);

        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        /**
         * Only panArea starts clickable; each listener enables the area for the next step, which
         * is what fixes the puzzle order.
         */
        private Actor panArea = new Actor(), toothbrushArea, putItemArea, sinkArea;
        /**
         * brushTaked stops a second toothbrush pickup; panIsEmpty, set by the sink click, switches
         * toothbrushArea over to giving the pliers.
         */
        private boolean brushTaked, panIsEmpty;

        public FinLayer(boolean main) {
            super(main);
            panArea.setBounds(206, 150, 272, 233);
            panArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Keeps the main view in step so the pan appears opened there as well.
                    AllLevel6Items.getMainScene().setOpenedPan();
                    putItemArea.setVisible(true);
                    panArea.setVisible(false);
                    toothbrush.addAction(visible());
                    openedPan.addAction(visible());
                    toothbrushArea.setVisible(true);
                    super.clicked(event, x, y);
                }
            });
            toothbrushArea = new Actor();
            toothbrushArea.setVisible(false);
            toothbrushArea.setBounds(245, 243, 120, 133);
            toothbrushArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Before the pan is emptied, the first click takes the toothbrush and later
                    // ones do nothing. Once panIsEmpty is set, a click gives the pliers and hides
                    // this area, whether or not the toothbrush was taken.
                    if (!panIsEmpty && !brushTaked) {
                        toothbrush.addAction(unVisible());
                        Inventory.addItemToInventory("data/levels/level6/levelItems/obj2.png", "toothbrush", getGroup());
                        brushTaked = true;
                    } else if (panIsEmpty) {
                        toothbrushArea.setVisible(false);
                        pliers.setVisible(false);
                        Inventory.addItemToInventory("data/levels/level6/levelItems/obj5.png", "pliers", getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });
            putItemArea = new Actor();
            putItemArea.setVisible(false);
            // Spans x 320 to 462, y 148 to 277, overlapping toothbrushArea for x 320 to 365, y 243
            // to 277; being added later, it gets a click at (340, 260) while visible.
            putItemArea.setBounds(320, 148, 142, 129);
            putItemArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Nothing happens unless boxItem is selected; the item is used up and this
                    // area hidden, so the step runs once.
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("boxItem")) {
                        boxItem.addAction(visible());
                        AllLevel6Items.getInventory().clearInventorySlot("boxItem");
                        putItemArea.setVisible(false);
                        sinkArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });
            sinkArea = new Actor();
            sinkArea.setVisible(false);
            // Overlaps the lower part of putItemArea, but the two are never visible together
            // because putItemArea is hidden as this one is shown.
            sinkArea.setBounds(317, 60, 100, 114);
            sinkArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The area hides itself below, so the sound plays and panIsEmpty is set only
                    // once.
                    PrisonEscapeMain.getGame().getSoundManager().playWater2();
                    sinkArea.setVisible(false);
                    emptyPan.addAction(visible());
                    pliers.addAction(visible());
                    panIsEmpty = true;
                    super.clicked(event, x, y);
                }
            });
            addActor(panArea);
            addActor(toothbrushArea);
            addActor(putItemArea);
            addActor(sinkArea);
        }
    }


}
