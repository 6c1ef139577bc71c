/*
 * Shows a pipe close-up in level 5 where two clicks on one area first break the pipe and then take
 * it into the inventory. The constructor stacks the background, two pipe images, the back buttons
 * and a FinLayer holding the click area, and the inner layer changes the outer scene's pipe images
 * directly. Progress lives in the layer's pipeIsBroken flag and is passed on to the main scene
 * through setPipe and then setPipe2.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MirrorScene extends Scene {

    private Image pipe1;
    private Image pipe2;

    @Override
    protected void loadResources() {
        // Paths queued here are fetched again by the same strings in the constructor, so each
        // string must match exactly in both places or get will fail to find the texture.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/2-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/2-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/obj2.png", Texture.class);
        super.loadResources();
    }
    public MirrorScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel5Items.backFromMirrorToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/2.jpg", Texture.class));
        pipe1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/2-1.png", Texture.class));
        pipe2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/2-2.png", Texture.class));
        // pipe2 is the image swapped in after the first click, so it starts with vis0() applied
        // while pipe1 stays as built.
        pipe2.addAction(vis0());
        // Order of addActor sets draw order: later actors draw over earlier ones, so pipe2 covers
        // pipe1, and the FinLayer added last sits on top and is hit first by clicks.
        addActor(backGround);
        addActor(pipe1);
        addActor(pipe2);
        addActor(backButtons);
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        /**
         * False until the first click; it alone picks which branch the next click on the pipe area
         * takes.
         */
        private boolean pipeIsBroken;
        private Actor pipeArea;

        public FinLayer(boolean main) {
            super(main);
            pipeArea = new Actor();
            // Click rectangle in the layer's coordinates, spanning x 439 to 570 and y 65 to 347
            // (439+131, 65+282).
            pipeArea.setBounds(439, 65, 131, 282);
            pipeArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // First click needs no selected item: it plays the pipe sound, swaps pipe1 for
                    // pipe2 and tells the main scene through setPipe.
                    if (!pipeIsBroken) {
                        PrisonEscapeMain.getGame().getSoundManager().playPipe();
                        pipe1.addAction(MirrorScene.this.unVisible());
                        pipe2.addAction(MirrorScene.this.visible());
                        pipeIsBroken = true;
                        AllLevel5Items.getMainScene().setPipe();

                    } else {
                        // Second click hides the area first, so no third click can reach it, then
                        // removes pipe2 and adds the "pipe" item with its obj2.png icon.
                        pipeArea.setVisible(false);
                        pipe2.addAction(MirrorScene.this.unVisible());
                        Inventory.addItemToInventory("data/levels/level5/levelItems/obj2.png", "pipe", MirrorScene.this.getGroup());
                        AllLevel5Items.getMainScene().setPipe2();

                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(pipeArea);
        }
    }
}
