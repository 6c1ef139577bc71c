/*
 * Main room of level five: a background with layered images for the pipe, poster, two prisoners,
 * fire, guard, fallen guard and opened door, topped by an invisible click layer. Clicks on six
 * areas of the layer call the AllLevel5Items navigation methods to open the close-up scenes.
 * Public setters let other code show or hide images as the puzzle advances, and setGuard also
 * enables the guard's click area. Striking the visible guard with the pipe selected swaps in the
 * fallen guard, opens the door and saves progress; a door click then ends the level.
 */
package com.brivarix.prison_break.levels.level5.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level5.AllLevel5Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Unlike BoxScene this extends Group rather than Scene, so it declares its own background field
 * and its own loading step.
 */
public class MainScene extends Group {

    /**
     * Read by the door area: when this is true while doorIsOpened is false, a door click neither
     * plays the closed-door sound nor ends the level.
     */
    public boolean doorIsOpened2;
    /**
     * Kept in the outer class so setGuard can reveal it; it is assigned in the FinLayer
     * constructor, which runs inside this class's constructor, so setGuard is usable once the
     * scene exists.
     */
    private Actor guardArea;
    private Image backGround;
    private Image guard;
    private Image fallenGuard;
    private Image pipe;
    private Image fire;
    private Image poster;
    private Image prisoner2;
    private Image prisoner1;
    private Image openedDoor;

    /**
     * setPipe shows the pipe image and setPipe2 hides it; the other setters likewise only change
     * visibility, never positions or textures.
     */
    public void setPipe() {
        pipe.setVisible(true);
    }

    public void setPipe2() {
        pipe.setVisible(false);
    }

    public void setPoster() {
        poster.setVisible(false);
    }

    public void setPrisoner1() {
        prisoner1.setVisible(true);
    }

    public void setPrisoner12() {
        prisoner1.setVisible(false);
    }

    public void setPrisoner2() {
        prisoner2.setVisible(true);
    }

    public void setFire() {
        fire.setVisible(true);
    }

    /**
     * Shows the guard and its click area together; until this runs the guard area is invisible and
     * ignores clicks.
     */
    public void setGuard() {
        guard.setVisible(true);
        guardArea.setVisible(true);
    }


    /**
     * finishLoading blocks until every queued asset is loaded, so the get calls in the constructor
     * succeed.
     */
    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1-6.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/1-7.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/666.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public MainScene() {

        loadResources();
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1.jpg", Texture.class));
        guard = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1-6.jpg", Texture.class));
        guard.setVisible(false);
        fallenGuard = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1-7.png", Texture.class));
        // The fallen guard starts visible but fully transparent and is drawn above the guard, so
        // the pipe hit can cross-fade the two by alpha alone.
        fallenGuard.addAction(Actions.alpha(0f));
        pipe = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1-1.png", Texture.class));
        pipe.setVisible(false);
        poster = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1-2.png", Texture.class));
        prisoner2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1-3.png", Texture.class));
        prisoner2.setVisible(false);
        prisoner1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1-4.png", Texture.class));
        prisoner1.setVisible(false);
        fire = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/1-5.png", Texture.class));
        fire.setVisible(false);
        openedDoor = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/666.png", Texture.class));
        openedDoor.setVisible(false);


        // Insertion order is draw order: background at the bottom, then props, the guard pair, the
        // opened door, and the click layer on top.
        addActor(backGround);
        addActor(pipe);
        addActor(poster);
        addActor(prisoner1);
        addActor(prisoner2);
        addActor(fire);
        addActor(guard);
        addActor(fallenGuard);
        addActor(openedDoor);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        private boolean doorIsOpened;
        private Actor boxArea = new Actor();
        private Actor vaseArea;
        private Actor prisonerArea;
        private Actor mirrorArea;
        private Actor wallArea;
        private Actor tableArea;
        private Actor doorArea;


        public FinLayer(boolean main) {
            super(main);
            // Each area is a bare Actor with no picture, used only as a rectangle that receives
            // clicks, positioned relative to this layer.
            boxArea.setBounds(455, 76, 97, 81);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel5Items.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });


            vaseArea = new Actor();
            vaseArea.setBounds(626, 30, 115, 98);
            vaseArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel5Items.goFromMainToVase();
                    super.clicked(event, x, y);
                }
            });

            prisonerArea = new Actor();
            prisonerArea.setBounds(562, 132, 95, 101);
            prisonerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel5Items.goFromMainToPrisoner();
                    super.clicked(event, x, y);
                }
            });

            mirrorArea = new Actor();
            mirrorArea.setBounds(698, 152, 94, 234);
            mirrorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel5Items.goFromMainToMirror();
                    super.clicked(event, x, y);
                }
            });

            wallArea = new Actor();
            wallArea.setBounds(324, 265, 128, 84);
            wallArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel5Items.goFromMainToWall();
                    super.clicked(event, x, y);
                }
            });

            tableArea = new Actor();
            tableArea.setBounds(286, 148, 149, 75);
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel5Items.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });

            // Covers x 388 to 515 and y 37 to 319, overlapping the box area and part of the table
            // area; added after both, it takes clicks in the overlap once setGuard makes it
            // visible.
            guardArea = new Actor();
            guardArea.setVisible(false);
            guardArea.setBounds(388, 37, 127, 282);
            guardArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the pipe counts; a click with anything else does nothing until the door
                    // is open.
                    if (AllLevel5Items.getInventory().getSelectedItemName().equals("pipe")) {
                        PrisonEscapeMain.getGame().getSoundManager().playHitPipe();
                        guard.addAction(Actions.alpha(0f, 0.5f));
                        fallenGuard.addAction(Actions.alpha(1f, 0.5f));
                        openedDoor.setVisible(true);
                        AllLevel5Items.getInventory().clearInventorySlot("pipe");
                        // Progress is raised to 6 only if lower, so replaying this level never
                        // lowers a saved higher level; flush writes it to storage at once.
                        if (PrisonEscapeMain.getPreferences().getInteger("current level") < 6) {
                            PrisonEscapeMain.getPreferences().putInteger("current level", 6);
                            PrisonEscapeMain.getPreferences().flush();
                        }
                        doorIsOpened = true;
                        // doorArea is assigned later in this constructor, but this listener runs
                        // only on a click, after construction has finished, so the reference is
                        // set by then.
                        doorArea.setVisible(true);
                    } else {
                        // Once the door is open, a click on the guard without the pipe hides the
                        // guard area, so later clicks in the overlap reach the box and table areas
                        // again.
                        if (doorIsOpened) {
                            guardArea.setVisible(false);
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            // Covers x 50 to 172 and y 100 to 400 and is visible from the start, so any door click
            // before the guard is struck plays the closed-door sound.
            doorArea.setBounds(50, 100, 122, 300);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!doorIsOpened && !doorIsOpened2) {
                        PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
                    } else {
                        if (doorIsOpened) {
                            PrisonEscapeMain.getGame().endLevel();
                        }
                    }
                    System.out.println("door");
                    super.clicked(event, x, y);
                }
            });

            addActor(boxArea);
            addActor(vaseArea);
            addActor(prisonerArea);
            addActor(mirrorArea);
            addActor(wallArea);
            addActor(tableArea);
            addActor(guardArea);
            addActor(doorArea);
        }


    }
}
