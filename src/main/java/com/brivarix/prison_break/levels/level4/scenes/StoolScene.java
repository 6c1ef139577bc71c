/*
 * Builds the stool close-up, where three animated flies loop over a background, a tap can be
 * picked up, and a dead fly becomes collectible. Selecting the "flyDestroyer" item (granted in
 * TableScene) and clicking the fly region fades the flies, plays a sound, and swings a hand image.
 * A Timer then fades the hand out, while the fallen fly fades in and its pickup area is enabled.
 * Collecting the fallen fly yields the "fly" item that NetScene checks for.
 */
package com.brivarix.prison_break.levels.level4.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level4.ActionMoveCircular;
import com.brivarix.prison_break.levels.level4.AllLevel4Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class StoolScene extends Scene {

    private Image tap;
    private final Texture flyTexture;
    private Image fly1;
    private Image fly2;
    private Image fly3;
    private Image hand;
    private Image fallenFly;

    /**
     * Paths queued here must match the get() calls in the constructor and the inventory image
     * paths exactly.
     */
    @Override
    protected void loadResources() {

        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/3-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/3-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/3-3.png", Texture.class);

        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/obj6.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/obj7.png", Texture.class);

        super.loadResources();

    }

    public StoolScene() {

        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel4Items.backFromStoolToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/3.jpg", Texture.class));

        tap = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/3-1.png", Texture.class));

        // One texture is shared by the three flying images, the fallen fly and the "fly" inventory
        // icon.
        flyTexture = PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/obj7.png");
        fly1 = new Image(flyTexture);
        fly1.setScale(0.6f);
        fly2 = new Image(flyTexture);
        fly2.setScale(0.6f);
        fly3 = new Image(flyTexture);
        fly3.setScale(0.6f);

        hand = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/3-3.png", Texture.class));
        // The hand pivots around (628, 78) in its own coordinates and starts at 325 degrees,
        // hidden until the fly swat.
        hand.setOrigin(628, 78);
        hand.setPosition(200, -70);
        hand.setRotation(325);
        hand.setVisible(false);

        fallenFly = new Image(flyTexture);
        // fallenFly starts fully transparent. Its 180-degree turn and 0.6 scale pivot on the
        // default bottom-left origin, so the drawn fly extends left and down from (565, 222).
        fallenFly.addAction(Actions.alpha(0));
        fallenFly.setScale(0.6f);
        fallenFly.setX(565);
        fallenFly.setY(222);
        fallenFly.setRotation(180);

        // Each path repeats forever until the swat fades the flies; the images keep moving while
        // fading.
        fly1.addAction(Actions.forever(ActionMoveCircular.actionCircle(250, 200, 100, 1, false, 3)));
        fly2.addAction(Actions.forever(ActionMoveCircular.actionCircle(230, 180, 120, -1, false, 4)));
        fly3.addAction(Actions.forever(ActionMoveCircular.actionEllipse(272, 158, 333, 40, 1, false, 3.5f)));

        addActor(backGround);
        addActor(tap);
        addActor(fly1);
        addActor(fly2);
        addActor(fly3);
        addActor(fallenFly);
        addActor(hand);
        addActor(backButtons);
        // FinLayer goes last so its click areas receive hits before anything beneath.
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        private Actor tapArea = new Actor();
        private Actor flyArea;
        private Actor fallenFlyArea;

        public FinLayer(boolean main) {
            super(main);
            // tapArea (406..487 by 172..240) lies inside flyArea (132..657 by 98..379) but is
            // added later, so clicks on the tap hit tapArea first.
            tapArea.setBounds(406, 172, 81, 68);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    tapArea.setVisible(false);
                    tap.addAction(unVisible());
                    Inventory.addItemToInventory("data/levels/level4/levelItems/obj6.png", "tap", StoolScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });
            flyArea = new Actor();
            flyArea.setBounds(132, 98, 525, 281);
            flyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Without "flyDestroyer" selected, a click does nothing and the area stays
                    // active.
                    if (AllLevel4Items.getInventory().getSelectedItemName().equals("flyDestroyer")) {
                        flyArea.setVisible(false);
                        // The 1.5 s fades match the hand animation and the fallen-fly fade-in, so
                        // all finish together.
                        fly1.addAction(Actions.alpha(0, 1.5f));
                        fly2.addAction(Actions.alpha(0, 1.5f));
                        fly3.addAction(Actions.alpha(0, 1.5f));
                        PrisonEscapeMain.getGame().getSoundManager().playFlyDestr();
                        hand.setVisible(true);
                        // The delay of 1.5 s equals the sequence length 0.5 + 0 + 0.5 + 0 + 0.5,
                        // so the hand fades over 0.3 s just after its last swing.
                        Timer timer = new Timer();
                        timer.scheduleTask(new Timer.Task() {
                            @Override
                            public void run() {
                                hand.addAction(Actions.alpha(0, 0.3f));
                            }
                        }, 1.5f);
                        // Instant rotateBy steps snap back. The rotation runs 325 → 375 → 325 →
                        // 375 → 325 → 405 degrees.
                        SequenceAction sequenceAction = new SequenceAction(Actions.rotateBy(50, .5f), Actions.rotateBy(-50),
                                Actions.rotateBy(50, .5f), Actions.rotateBy(-50), Actions.rotateBy(80, .5f));
                        hand.addAction(sequenceAction);
                        fallenFly.addAction(Actions.alpha(1, 1.5f));
                        // fallenFlyArea (392..478 by 117..197) lies inside flyArea, which was
                        // hidden above, so clicks reach it.
                        fallenFlyArea.setVisible(true);
                        Inventory.clearInventorySlot("flyDestroyer");
                    }
                    super.clicked(event, x, y);
                }
            });
            fallenFlyArea = new Actor();
            fallenFlyArea.setVisible(false);
            fallenFlyArea.setBounds(392, 117, 86, 80);
            fallenFlyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    fallenFly.addAction(unVisible());
                    fallenFlyArea.setVisible(false);
                    // The fly can be collected once, because the area hides itself.
                    Inventory.addItemToInventory("data/levels/level4/levelItems/obj7.png", "fly", StoolScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            addActor(flyArea);
            addActor(tapArea);
            addActor(fallenFlyArea);
        }

    }

}
