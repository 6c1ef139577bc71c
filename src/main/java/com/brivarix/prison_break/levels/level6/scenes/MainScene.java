/*
 * Builds the level's main cell view as a stack of images. The background and guard show at once;
 * the opened box, opened pan, water, fallen guard and opened door start hidden until other scenes
 * or clicks reveal them. Textures load synchronously in the constructor before any image reads
 * them. The inner FinLayer, added last, lays invisible rectangles over the picture that switch to
 * the other views through AllLevel6Items. Its door rectangle takes the key, opens the door and
 * raises saved progress, and a later click on it ends the level.
 */
package com.brivarix.prison_break.levels.level6.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level6.AllLevel6Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Group {

    /**
     * Later-added images draw over earlier ones; all but bg and guard start hidden.
     */
    private Image bg, guard, openedBox, openedPan, water, fallenGuard, openedDoor;

    /**
     * Called by the sink view when the tap runs, so the water shows here too; a second call
     * changes nothing.
     */
    public void setWater() {
        water.setVisible(true);
    }

    public void setOpenedBox() {
        openedBox.setVisible(true);
    }

    /**
     * Called by the pan view when the pan is opened there.
     */
    public void setOpenedPan() {
        openedPan.setVisible(true);
    }

    public void setFallenGuard() {
        // Crossfade: both wait one second, then over 0.5 s fallenGuard goes to alpha 1 while guard
        // goes to 0, so at 1.5 s only the fallen guard shows.
        fallenGuard.addAction(new SequenceAction(Actions.delay(1, Actions.alpha(1, 0.5f))));
        guard.addAction(new SequenceAction(Actions.delay(1), Actions.alpha(0, 0.5f)));
    }

    /**
     * Blocks in finishLoading until all seven textures are in, because the constructor reads them
     * with get(), which fails for an asset not yet loaded.
     */
    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/1-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/1-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/1-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/1-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/1-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level6/levelItems/1-6.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public MainScene() {
        loadResources();
        bg = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/1.jpg", Texture.class));
        guard = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/1-1.png", Texture.class));
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/1-2.png", Texture.class));
        openedBox.setVisible(false);
        openedPan = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/1-3.png", Texture.class));
        openedPan.setVisible(false);
        water = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/1-4.png", Texture.class));
        water.setVisible(false);

        fallenGuard = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/1-5.png", Texture.class));
        // Hidden with alpha 0 rather than setVisible, so an alpha action can fade it in later.
        fallenGuard.addAction(Actions.alpha(0));

        openedDoor = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level6/levelItems/1-6.png", Texture.class));
        openedDoor.addAction(Actions.alpha(0));

        addActor(bg);
        addActor(guard);
        addActor(openedBox);
        addActor(openedPan);
        addActor(water);
        addActor(fallenGuard);
        addActor(openedDoor);

        // Added last so its hit areas lie above every image and are tested first for touches.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        /**
         * Once true, a door click without the key ends the level instead of playing the locked
         * sound.
         */
        private boolean doorIsOpened;
        private Actor wallArea = new Actor(), tableArea, panArea, bedArea, sinkArea, barsArea,
                doorArea;

        public FinLayer(boolean main) {
            super(main);
            // setBounds takes x, y, width, height with y up, so this area spans x 14 to 88 and y
            // 160 to 316.
            wallArea.setBounds(14, 160, 74, 156);
            wallArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel6Items.goFromMainToWall();
                    super.clicked(event, x, y);
                }
            });
            tableArea = new Actor();
            tableArea.setBounds(37, 93, 228, 88);
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel6Items.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });
            panArea = new Actor();
            panArea.setBounds(437, 48, 96, 150);
            panArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel6Items.goFromMainToPan();
                    super.clicked(event, x, y);
                }
            });
            bedArea = new Actor();
            // Table (x 37 to 265) and bed (x 253 to 395) overlap for x 253 to 265, y 93 to 181;
            // bedArea is added later, so a click at (260, 100) opens the bed view.
            bedArea.setBounds(253, 84, 142, 114);
            bedArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel6Items.goFromMainToBed();
                    super.clicked(event, x, y);
                }
            });
            sinkArea = new Actor();
            sinkArea.setBounds(545, 110, 83, 103);
            sinkArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel6Items.goFromMainToSink();
                    super.clicked(event, x, y);
                }
            });
            barsArea = new Actor();
            barsArea.setBounds(625, 0, 126, 121);
            barsArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel6Items.goFromMainToBars();
                    super.clicked(event, x, y);
                }
            });
            doorArea = new Actor();
            doorArea.setBounds(639, 133, 123, 227);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With the key selected the door opens, and the closed sound below is skipped
                    // because doorIsOpened has just become true. Without it, an open door ends the
                    // level and a shut one only plays the closed sound.
                    if (AllLevel6Items.getInventory().getSelectedItemName().equals("key")) {
                        AllLevel6Items.getInventory().clearInventorySlot("key");
                        openedDoor.addAction(Actions.alpha(1, 0.5f));
                        PrisonEscapeMain.getGame().getSoundManager().playOpenDoor();
                        doorIsOpened = true;
                        // Progress only rises: a stored 6, or the default 0 when unset, becomes 7
                        // and is flushed, while a stored 8 stays 8.
                        if (PrisonEscapeMain.getPreferences().getInteger("current level") < 7) {
                            PrisonEscapeMain.getPreferences().putInteger("current level", 7);
                            PrisonEscapeMain.getPreferences().flush();
                        }
                    } else if (doorIsOpened) {
                        // Reached only on a click after the one that opened the door; the key
                        // branch does not end the level itself.
                        PrisonEscapeMain.getGame().endLevel();
                    }
                    if (!doorIsOpened) {
                        PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(wallArea);
            addActor(tableArea);
            addActor(panArea);
            addActor(bedArea);
            addActor(sinkArea);
            addActor(barsArea);
            addActor(doorArea);
        }
    }

}
