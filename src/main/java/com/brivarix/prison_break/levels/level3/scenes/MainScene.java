/*
 * Builds the main view of the level as a plain Group: a background, an opened-door image kept
 * transparent, and five overlays hidden until other scenes call their setters. Unlike the
 * Scene-based views, it loads its own textures and blocks on finishLoading before fetching them.
 * Its FinLayer holds invisible click regions that hand navigation to AllLevel3Items, plus a door
 * region that uses up the key, saves progress and later ends the level. Overlays are added in draw
 * order, with the FinLayer last so its regions take clicks ahead of the images.
 */
package com.brivarix.prison_break.levels.level3.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level3.AllLevel3Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Group {
    private Image backGround;
    private Image openedDoor;
    private Image openedBox;
    private Image vine;
    private Image openedMoneyBox;
    private Image magnet;
    private Image sink;

    /**
     * Each setter only turns its overlay on, and none hides it again, so a revealed overlay stays
     * for the life of this group.
     */
    public void setOpenedBox() {
        openedBox.setVisible(true);
    }

    public void setVine() {
        vine.setVisible(true);
    }

    public void setOpenedMoneyBox() {
        openedMoneyBox.setVisible(true);
    }

    public void setMagnet() {
        magnet.setVisible(true);
    }

    public void setSink() {
        sink.setVisible(true);
    }

    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/1-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/1-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/1-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/1-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/1-6.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/1-7.png", Texture.class);

        // Blocks until every queued asset is loaded, so the get calls that follow in the
        // constructor find the textures ready.
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public MainScene() {
        loadResources();

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/1.jpg", Texture.class));

        openedDoor = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/1-7.png", Texture.class));
        // The door is hidden with alpha 0 rather than with visibility, so the door handler can
        // fade it in to full opacity over half a second.
        openedDoor.addAction(Actions.alpha(0));

        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/1-2.png", Texture.class));
        openedBox.setVisible(false);

        vine = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/1-3.png", Texture.class));
        vine.setVisible(false);

        openedMoneyBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/1-4.png", Texture.class));
        openedMoneyBox.setVisible(false);

        magnet = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/1-5.png", Texture.class));
        magnet.setVisible(false);

        sink = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/1-6.png", Texture.class));
        sink.setVisible(false);

        addActor(backGround);
        addActor(openedDoor);
        addActor(openedBox);
        addActor(vine);
        addActor(openedMoneyBox);
        addActor(magnet);
        addActor(sink);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        private Actor tableArea;
        private Actor shoesArea;
        private Actor magnetArea;
        private Actor boxArea;
        private Actor sinkArea;
        private Actor glassArea;
        private Actor floorScene;
        private Actor doorArea;
        /**
         * Set once the key has been used on the door. After that, a click on the door without the
         * key selected ends the level instead of playing the closed-door sound.
         */
        private boolean doorIsOpened;

        public FinLayer(boolean main) {
            super(main);
            tableArea = new Actor();
            tableArea.setBounds(178, 118, 192, 77);
            // Each navigation region calls one AllLevel3Items transition and nothing else; the
            // scene switch itself happens there.
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });

            shoesArea = new Actor();
            shoesArea.setBounds(492, 41, 118, 107);
            shoesArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromMainToShoes();
                    super.clicked(event, x, y);
                }
            });

            magnetArea = new Actor();
            magnetArea.setBounds(172, 258, 128, 104);
            magnetArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromMainToMagnet();
                    super.clicked(event, x, y);
                }
            });

            boxArea = new Actor();
            boxArea.setBounds(284, 259, 78, 62);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });

            sinkArea = new Actor();
            sinkArea.setBounds(638, 91, 91, 91);
            sinkArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromMainToSink();
                    super.clicked(event, x, y);
                }
            });

            glassArea = new Actor();
            glassArea.setBounds(671, 176, 95, 141);
            glassArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromMainToGlass();
                    super.clicked(event, x, y);
                }
            });

            floorScene = new Actor();
            // This region (x 352 to 451, y 86 to 164) overlaps tableArea (x 178 to 370, y 118 to
            // 195), and doorArea (x 419 to 501, y 148 to 329) overlaps it in turn. Where regions
            // overlap, the one added later receives the click.
            floorScene.setBounds(352, 86, 99, 78);
            floorScene.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromMainToFloor();
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            doorArea.setBounds(419, 148, 82, 181);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With the key selected, this branch runs whether or not the door is already
                    // open: the key slot is cleared, the door fades in and the opening sound
                    // plays.
                    if(AllLevel3Items.getInventory().getSelectedItemName().equals("key")) {
                        AllLevel3Items.getInventory().clearInventorySlot("key");
                        openedDoor.addAction(Actions.alpha(1, 0.5f));
                        PrisonEscapeMain.getGame().getSoundManager().playOpenDoor();
                        doorIsOpened = true;

                        // Unlock the next level
                        if (PrisonEscapeMain.getPreferences().getInteger("current level") < 4) {
                            PrisonEscapeMain.getPreferences().putInteger("current level", 4);
                            PrisonEscapeMain.getPreferences().flush();
                        }
                    } else if (doorIsOpened) {
                        PrisonEscapeMain.getGame().endLevel();
                    }
                    // Checked after both branches, so a click that just opened the door skips the
                    // closed-door sound. Any click before that plays it, including clicks with
                    // other items selected.
                    if (!doorIsOpened) PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
                    super.clicked(event, x, y);
                }
            });

            addActor(tableArea);
            addActor(shoesArea);
            addActor(magnetArea);
            addActor(boxArea);
            addActor(sinkArea);
            addActor(glassArea);
            addActor(floorScene);
            addActor(doorArea);
        }
    }
}
