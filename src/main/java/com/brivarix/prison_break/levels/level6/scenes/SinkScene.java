/*
 * Shows the sink close-up. Placing the selected rag on the sink enables the tap. A tap click
 * floods the sink with three water layers that appear one after another, plays a water sound and
 * makes the main view show water too. The public flag waterOutSink is set at that moment, and the
 * back area returns to the main view.
 */
package com.brivarix.prison_break.levels.level6.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level6.AllLevel6Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SinkScene extends Scene {

    /**
     * Starts false; set only by the tap click and never reset in this class.
     */
    public boolean waterOutSink;

    private Image rag, water1, water2, water3;

    /**
     * Queues the background and four overlays before deferring to the base implementation; the
     * constructor reads them with get() right away.
     */
    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/7.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/7-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/7-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/7-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/7-4.png", Texture.class);
        super.loadResources();
    }

    public SinkScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel6Items.backFromSinkToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/7.jpg", Texture.class));
        rag = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/7-1.png", Texture.class));
        rag.addAction(vis0());
        water1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/7-2.png", Texture.class));
        water1.addAction(vis0());
        water2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/7-3.png", Texture.class));
        water2.addAction(vis0());
        water3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/7-4.png", Texture.class));
        water3.addAction(vis0());
        addActor(backGround);
        addActor(rag);
        addActor(water1);
        addActor(water2);
        addActor(water3);
        addActor(backButtons);

        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        /**
         * tapArea starts hidden and only the rag step enables it, so the tap cannot be used before
         * the rag is placed.
         */
        private Actor ragArea = new Actor(), tapArea;

        public FinLayer(boolean main) {
            super(main);
            ragArea.setBounds(315, 95, 72, 68);
            ragArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The rag is used up and ragArea hidden, so this runs once; any other
                    // selection leaves the scene unchanged.
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("rag")) {
                        rag.addAction(visible());
                        ragArea.setVisible(false);
                        AllLevel6Items.getInventory().clearInventorySlot("rag");
                        tapArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });
            tapArea = new Actor();
            tapArea.setVisible(false);
            tapArea.setBounds(284, 198, 98, 115);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    waterOutSink = true;
                    PrisonEscapeMain.getGame().getSoundManager().playWater2();
                    // Hiding the tap makes the flood one-shot: sound, flag and main-view update
                    // happen only once.
                    tapArea.setVisible(false);
                    water1.addAction(visible());
                    // Staggered fill: water1 shows at once, water2 waits 0.3 s then fades in over
                    // 0.5 s (full at 0.8 s), and water3 waits 0.6 s (full at 1.1 s). Each fade
                    // starts from the image's alpha when its delay ends.
                    water2.addAction((new SequenceAction(Actions.delay(0.3f), Actions.alpha(1, 0.5f))));
                    water3.addAction((new SequenceAction(Actions.delay(0.6f), Actions.alpha(1, 0.5f))));
                    // Keeps the main view in step so the water appears there too.
                    AllLevel6Items.getMainScene().setWater();
                    super.clicked(event, x, y);
                }
            });
            addActor(ragArea);
            addActor(tapArea);
        }
    }


}
