/*
 * Main room of level 4 and the hub for its close-ups. Unlike the cupboard scene it extends Group
 * directly, queues its own textures and blocks on finishLoading before creating images. Public
 * setters let other scenes change its pictures; the cupboard scene, for example, shows the opened
 * cupboard. Its click layer sends taps on the table, stool, net and cupboard to the transitions in
 * AllLevel4Items, and it runs the exit door: a selected key opens it and saves progress, and a
 * later tap leaves the level.
 */
package com.brivarix.prison_break.levels.level4.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level4.AllLevel4Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Group {

    private Image backGround;
    private Image openedDoor;
    private Image parrot1;
    private Image parrot2;
    private Image cageWithoutParrot;
    private Image openedCupboard;

    /**
     * Swaps parrot1 for parrot2 and shows the cage-without-parrot picture, which
     * setCageWithoutParrot hides again.
     */
    public void setParrot2() {
        parrot2.setVisible(true);
        parrot1.setVisible(false);
        cageWithoutParrot.setVisible(true);
    }

    public void setCageWithoutParrot() {
        cageWithoutParrot.setVisible(false);
    }

    public void setOpenedCupboard() {
        openedCupboard.setVisible(true);
    }

    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/1-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/1-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/1-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/1-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level4/levelItems/1-5.png", Texture.class);
        // Blocks until every queued asset is loaded, so the get calls in the constructor right
        // after can succeed.
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public MainScene() {
        loadResources();

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/1.jpg", Texture.class));
        openedDoor = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/1-5.png", Texture.class));
        // The door starts at alpha 0 rather than hidden, so the door handler fades it in with an
        // alpha action alone; it is added last among the images so it draws above them.
        openedDoor.addAction(Actions.alpha(0));
        parrot1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/1-1.png", Texture.class));
        parrot2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/1-2.png", Texture.class));
        parrot2.setVisible(false);
        cageWithoutParrot = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/1-3.png", Texture.class));
        cageWithoutParrot.setVisible(false);
        openedCupboard = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level4/levelItems/1-4.png", Texture.class));
        openedCupboard.setVisible(false);

        addActor(backGround);
        addActor(parrot1);
        addActor(parrot2);
        addActor(cageWithoutParrot);
        addActor(openedCupboard);
        addActor(openedDoor);

        // Added after the images so that its hit areas receive taps before them.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        private Actor tableArea = new Actor();
        private Actor stoolArea;
        private Actor netArea;
        private Actor cupBoardArea;
        private Actor doorArea;
        /**
         * Kept per instance and never saved, so a newly built MainScene starts with the door
         * closed even when the stored level is already 5.
         */
        private boolean doorIsOpened;

        public FinLayer(boolean main) {
            super(main);
            tableArea.setBounds(147, 153, 124, 66);
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel4Items.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });

            stoolArea = new Actor();
            stoolArea.setBounds(154, 24, 71, 134);
            stoolArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel4Items.goFromMainToStool();
                    super.clicked(event, x, y);
                }
            });

            netArea = new Actor();
            netArea.setBounds(349, 81, 133, 101);
            netArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel4Items.goFromMainToNet();
                    super.clicked(event, x, y);
                }
            });

            cupBoardArea = new Actor();
            cupBoardArea.setBounds(369, 193, 99, 158);
            cupBoardArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel4Items.goFromMainToCup();
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            // Covers x 620 to 770 and y 14 to 381.
            doorArea.setBounds(620, 14, 150, 367);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With the key selected, the key is consumed, the door fades in over 0.5 s and
                    // doorIsOpened becomes true, so no closed-door sound plays. A later tap with
                    // any other selection ends the level. While the door is shut, any tap without
                    // the key plays the closed sound.
                    if (AllLevel4Items.getInventory().getSelectedItemName().equals("key")) {
                        AllLevel4Items.getInventory().clearInventorySlot("key");
                        openedDoor.addAction(Actions.alpha(1, 0.5f));
                        PrisonEscapeMain.getGame().getSoundManager().playOpenDoor();
                        doorIsOpened = true;
                        // Progress only rises: a stored level of 3, or 0 when the entry is absent,
                        // becomes 5 and is flushed to storage, while 7 is left as is.
                        if (PrisonEscapeMain.getPreferences().getInteger("current level") < 5) {
                            PrisonEscapeMain.getPreferences().putInteger("current level", 5);
                            PrisonEscapeMain.getPreferences().flush();
                        }
                    } else if (doorIsOpened) {
                        PrisonEscapeMain.getGame().endLevel();
                    }
                    if (!doorIsOpened) {
                        PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(tableArea);
            addActor(stoolArea);
            addActor(netArea);
            addActor(cupBoardArea);
            addActor(doorArea);
        }

    }
}
