/*
 * Plays the level-5 table puzzle: the item named "poster" is placed on the table, then using
 * "glass" on it starts a timed fire sequence. Six overlay images start with vis0() applied and
 * stack in draw order over the background, while the FinLayer's click area and its posterOnTable
 * flag decide which item a click accepts. The glass step queues image actions by delay, schedules
 * a sound one second out on a libGDX Timer, and updates the main scene through setFire, setGuard
 * and its public doorIsOpened2 field.
 */
package com.brivarix.prison_break.levels.level5.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level5.AllLevel5Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class TableScene extends Scene {

    private Image poster;
    private Image fire1;
    private Image fire2;
    private Image fire3;
    private Image hands;
    private Image beam;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/7.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/7-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/7-2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/7-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/7-4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/8.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/8-1.png", Texture.class);
        super.loadResources();
    }
    public TableScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel5Items.backFromTableToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/7.jpg", Texture.class));
        poster = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/7-1.png", Texture.class));
        // Poster and every effect image start with vis0() applied; only the click handler below
        // reveals them.
        poster.addAction(vis0());

        fire1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/7-2.jpg", Texture.class));
        fire1.addAction(vis0());
        fire2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/7-3.png", Texture.class));
        fire2.addAction(vis0());
        fire3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/7-4.jpg", Texture.class));
        fire3.addAction(vis0());
        hands = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/8.png", Texture.class));
        hands.addAction(vis0());

        beam = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/8-1.png", Texture.class));
        beam.addAction(vis0());

        // Draw order matters here: fire3 draws over fire2 over fire1, and hands and beam draw
        // above all three fires.
        addActor(backGround);
        addActor(poster);
        addActor(fire1);
        addActor(fire2);
        addActor(fire3);
        addActor(hands);
        addActor(beam);
        addActor(backButtons);
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        /**
         * False until "poster" is used on the table; afterwards the same area only reacts to
         * "glass".
         */
        private boolean posterOnTable;
        private Actor posterArea;

        public FinLayer(boolean main) {
            super(main);
            posterArea = new Actor();
            // Click rectangle spanning x 315 to 632 and y 81 to 306 (315+317, 81+225).
            posterArea.setBounds(315, 81, 317, 225);
            posterArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!posterOnTable) {
                        // Step one accepts only "poster": on a match the poster image appears and
                        // its slot is cleared, and any other selection is ignored.
                        if (AllLevel5Items.getInventory().getSelectedItemName().equals("poster")) {
                            poster.addAction(TableScene.this.visible());
                            posterOnTable = true;
                            AllLevel5Items.getInventory().clearInventorySlot("poster");
                        }
                    } else {
                        // Step two accepts only "glass"; any other selection, including nothing
                        // useful, leaves the scene unchanged.
                        if (AllLevel5Items.getInventory().getSelectedItemName().equals("glass")) {
                            // Timeline in seconds after the click: hands shown from 0 to 2, beam
                            // from 1 to 2, fire1 from 1.5, fire2 from 2 and fire3 from 2.5, the
                            // fires staying shown. Each SequenceAction runs its parts in order, so
                            // a leading delay shifts the start.
                            hands.addAction(new SequenceAction(TableScene.this.visible(), Actions.delay(2), Actions.visible(false)));
                            beam.addAction(new SequenceAction(Actions.delay(1), TableScene.this.visible(), Actions.delay(1), Actions.visible(false)));
                            fire1.addAction(new SequenceAction(Actions.delay(1.5f), TableScene.this.visible()));
                            fire2.addAction(new SequenceAction(Actions.delay(2), TableScene.this.visible()));
                            fire3.addAction(new SequenceAction(Actions.delay(2.5f), TableScene.this.visible()));
                            // Hiding the area at once stops a second glass click from restarting
                            // the sequence.
                            posterArea.setVisible(false);
                            // The fire sound is set one second out, the same moment the beam
                            // appears in the action timeline above.
                            Timer timer = new Timer();
                            timer.scheduleTask(new Timer.Task() {
                                @Override
                                public void run() {
                                    PrisonEscapeMain.getGame().getSoundManager().playFire();
                                }
                            }, 1);
                            // The glass slot is cleared only after the effects are queued; the
                            // main scene then gets setFire, setGuard and doorIsOpened2 set to true
                            // within this same click.
                            AllLevel5Items.getInventory().clearInventorySlot("glass");
                            AllLevel5Items.getMainScene().setFire();
                            AllLevel5Items.getMainScene().setGuard();
                            AllLevel5Items.getMainScene().doorIsOpened2 = true;
                        }
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(posterArea);
        }
    }
}
