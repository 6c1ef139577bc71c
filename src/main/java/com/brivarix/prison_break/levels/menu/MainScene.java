/*
 * Builds a sideways-scrolling menu of four 800-wide pages: page 1 holds the menu buttons, and
 * pages 2 to 4 each hold three level doors. MainScene loads its textures synchronously, stacks the
 * page images, and then adds FinalLayer, a group of invisible hit-area actors whose listeners
 * drive all input. Paging works by animating the whole group's x to 0, -800, -1600 or -2400. The
 * arrow images and hit areas move the opposite way so they stay on screen. The shared field
 * currentPosition records the page, and the stored "current level" preference decides which doors
 * are shown and where the level select opens.
 */
package com.brivarix.prison_break.levels.menu;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

/**
 * Both the visible layer and, through the inner FinalLayer, the touch handling live here, so
 * listeners change these image fields directly. Paging is done by moving this Group itself, not
 * its children.
 */
public class MainScene extends Group {

    /**
     * Four full-page backgrounds laid side by side at x 0, 800, 1600 and 2400 in group
     * coordinates.
     */
    private Image backGround, backGround2, backGround3, backGround4;
    /**
     * Each button is a pair: the first image is the idle state and the second the pressed state.
     * Exactly one of a pair is shown, and the listeners swap them on touch down and up.
     */
    private Image play1, play2;
    private Image add1, add2;
    private Image f1, f2;
    private Image help1, help2;
    /**
     * volume1 and volume2 are the sound-on idle and pressed images; volume3 and volume4 are the
     * muted idle and pressed images. The volume listener decides which transition to take by
     * reading their visibility.
     */
    private Image volume1, volume2, volume3, volume4;
    /**
     * Arrow images sit at the origin of the page currently shown, from page 2 onward, and slide
     * with each page change so they stay fixed on screen.
     */
    private Image left1, left2, right1, right2;
    private Helper helper;
    private Image door1, door2, door3, door4, door5, door6, door7, door8, door9;
    /**
     * Doors in level order, so index i is the door for level i + 1; the unlock loop and the door
     * hit areas depend on this order.
     */
    private ArrayList<Image> doors;

    /**
     * Declared here rather than in FinalLayer because the set*Position methods move them. They
     * stay null until the FinalLayer constructor, run from the MainScene constructor, assigns
     * them.
     */
    private Actor leftArea, rightArea;

    /**
     * Touch-down x on the slider in its local coordinates; the first drag compares against it to
     * pick a direction.
     */
    private float startX;
    /**
     * True from the first drag event until touch up, so one swipe turns at most one page however
     * many drag events follow.
     */
    private boolean moving;
    /**
     * Page now shown, 1 to 4; page n puts the group at x = -(n - 1) * 800.
     */
    private int currentPosition;

    /**
     * Queues every texture the constructor later fetches; the paths must match the get calls
     * character for character.
     */
    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/2.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/4.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/PLAY-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/PLAY-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/add1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/add2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/F-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/F-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/HELP-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/HELP-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/VOLUME-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/VOLUME-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/VOLUME_NO-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/VOLUME_NO-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/left1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/left2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/right1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/elements/right2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d6.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d7.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d8.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/menu/levelSelect/d9.png", Texture.class);
        // Blocks until everything queued is loaded. Without it, the AssetManager.get calls in the
        // constructor would fail on assets that are not loaded yet.
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public MainScene() {
        loadResources();

        // The scene starts on the menu page with the group at x 0.
        currentPosition = 1;
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/1.jpg", Texture.class));
        backGround2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/2.jpg", Texture.class));
        // Each later page is offset by one page width of 800, so moving the group by -800 brings
        // the next page into view.
        backGround2.setX(800);
        backGround3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/3.jpg", Texture.class));
        backGround3.setX(1600);
        backGround4 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/4.jpg", Texture.class));
        backGround4.setX(2400);
        play1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/PLAY-1.png", Texture.class));
        play2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/PLAY-2.png", Texture.class));
        // Pressed images start hidden so only the idle state shows.
        play2.setVisible(false);
        add1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/add1.png", Texture.class));
        add2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/add2.png", Texture.class));
        add2.setVisible(false);
        f1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/F-1.png", Texture.class));
        f2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/F-2.png", Texture.class));
        f2.setVisible(false);
        help1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/HELP-1.png", Texture.class));
        help2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/HELP-2.png", Texture.class));
        help2.setVisible(false);
        volume1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/VOLUME-1.png", Texture.class));
        volume2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/VOLUME-2.png", Texture.class));
        volume2.setVisible(false);
        // Both muted images start hidden, so the scene always opens showing sound on, whatever the
        // music's actual state.
        volume3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/VOLUME_NO-1.png", Texture.class));
        volume3.setVisible(false);
        volume4 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/VOLUME_NO-2.png", Texture.class));
        volume4.setVisible(false);
        left1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/left1.png", Texture.class));
        // The arrows start at page 2's origin, off screen while page 1 shows, and slide in with
        // page 2.
        left1.setPosition(800, 0);
        left2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/left2.png", Texture.class));
        left2.setPosition(800, 0);
        left2.setVisible(false);
        right1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/right1.png", Texture.class));
        right1.setPosition(800, 0);
        right2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/elements/right2.png", Texture.class));
        right2.setPosition(800, 0);
        right2.setVisible(false);
        helper = new Helper();
        helper.setPosition(96, 100);
        door1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d1.png", Texture.class));
        door2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d2.png", Texture.class));
        door3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d3.png", Texture.class));
        door4 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d4.png", Texture.class));
        door5 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d5.png", Texture.class));
        door6 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d6.png", Texture.class));
        door7 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d7.png", Texture.class));
        door8 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d8.png", Texture.class));
        door9 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/menu/levelSelect/d9.png", Texture.class));

        // The three doors of a page share that page's origin x: doors 1 to 3 on page 2, 4 to 6 on
        // page 3, 7 to 9 on page 4.
        door1.setX(800);
        door2.setX(800);
        door3.setX(800);
        door4.setX(1600);
        door5.setX(1600);
        door6.setX(1600);
        door7.setX(2400);
        door8.setX(2400);
        door9.setX(2400);
        // Only door 1 stays visible unconditionally, so level 1 is always playable; the loop below
        // reveals the rest.
        door2.setVisible(false);
        door3.setVisible(false);
        door4.setVisible(false);
        door5.setVisible(false);
        door6.setVisible(false);
        door7.setVisible(false);
        door8.setVisible(false);
        door9.setVisible(false);
        doors = new ArrayList<Image>();
        doors.add(door1);
        doors.add(door2);
        doors.add(door3);
        doors.add(door4);
        doors.add(door5);
        doors.add(door6);
        doors.add(door7);
        doors.add(door8);
        doors.add(door9);

        // Shows the first "current level" doors. For example, a stored value of 5 makes indexes 0
        // to 4, doors 1 to 5, visible, and a missing key reads as 0 and changes nothing. A door's
        // visibility is also what its hit area checks before starting a level.
        for (int i = 0; i < PrisonEscapeMain.getPreferences().getInteger("current level"); i++) doors.get(i).setVisible(true);

        // Add order is draw order: backgrounds first, then buttons, arrows and doors painted over
        // them.
        addActor(backGround);
        addActor(backGround2);
        addActor(backGround3);
        addActor(backGround4);
        addActor(play1);
        addActor(play2);
        addActor(add1);
        addActor(add2);
        addActor(f1);
        addActor(f2);
        addActor(help1);
        addActor(help2);
        addActor(volume1);
        addActor(volume2);
        addActor(volume3);
        addActor(volume4);
        addActor(left1);
        addActor(left2);
        addActor(right1);
        addActor(right2);
        addActor(door1);
        addActor(door2);
        addActor(door3);
        addActor(door4);
        addActor(door5);
        addActor(door6);
        addActor(door7);
        addActor(door8);
        addActor(door9);
        // Added after every image so its invisible actors are hit-tested before anything drawn
        // beneath them.
        addActor(new FinalLayer());
        // Added last, so it draws above everything else in the scene.
        addActor(helper);
    }

    /**
     * Returns the group to x 0 over one second. Arrows and arrow areas keep their page 2 offsets,
     * which lie beyond x 800 and so out of view on page 1.
     */
    private void set1Position() {
        addAction(Actions.moveTo(0, 0, 1));
        currentPosition = 1;
    }

    /**
     * Each set*Position method pairs a one-second group move with a one-second move of the arrows
     * the opposite way. Going from page 3 to page 2, the group runs from -1600 to -800 while the
     * arrows run from 1600 to 800, so their sum, the arrows' screen x, stays 0 throughout.
     */
    private void set2Position() {
        left1.addAction(Actions.moveTo(800, 0, 1));
        left2.addAction(Actions.moveTo(800, 0, 1));
        right1.addAction(Actions.moveTo(800, 0, 1));
        right2.addAction(Actions.moveTo(800, 0, 1));
        // Hit areas jump at once, with no duration, to the new page's arrow spots: 19 and 708 past
        // the page origin, so 819 and 1508 here.
        leftArea.addAction(Actions.moveTo(819, 388));
        rightArea.addAction(Actions.moveTo(1508, 388));
        // currentPosition changes immediately, before the animation ends, so a touch during the
        // slide pages from the new value.
        addAction(Actions.moveTo(-800, 0, 1));
        currentPosition = 2;
    }

    /**
     * Moves to page 3 and makes sure the right arrow is shown again, since page 3 can be reached
     * from page 4, where that arrow fades out.
     */
    private void set3Position() {
        left1.addAction(Actions.moveTo(1600, 0, 1));
        left2.addAction(Actions.moveTo(1600, 0, 1));
        if (!right1.isVisible() || right1.getColor().a < 1) {
            // Makes the arrow visible before fading alpha up to 1, so the fade can be seen. This
            // brings back the right arrow hidden by set4Position, and drops a fade-out of
            // set4Position that is still running.
            right1.clearActions();
            right1.addAction(new SequenceAction(Actions.visible(true), Actions.alpha(1, 0.5f)));
        }
        // Queued after the fade-in so clearActions above cannot cancel this move.
        right1.addAction(Actions.moveTo(1600, 0, 1));
        right2.addAction(Actions.moveTo(1600, 0, 1));
        // Same offsets as page 2, 19 and 708, added to page 3's origin of 1600.
        leftArea.addAction(Actions.moveTo(1619, 388));
        rightArea.addAction(Actions.moveTo(2308, 388));
        addAction(Actions.moveTo(-1600, 0, 1));
        currentPosition = 3;
    }

    /**
     * Moves to the last page, where there is no next page to show an arrow for.
     */
    private void set4Position() {
        left1.addAction(Actions.moveTo(2400, 0, 1));
        left2.addAction(Actions.moveTo(2400, 0, 1));
        leftArea.addAction(Actions.moveTo(2419, 388));
        // Fades the right arrow to transparent over half a second, then hides it; set3Position
        // reverses this.
        right1.addAction(new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false)));
        addAction(Actions.moveTo(-2400, 0, 1));
        currentPosition = 4;
    }

    /**
     * Opens the page holding the newest unlocked door, read from the "current level" preference.
     * Values below 4 give page 2, 4 to 6 give page 3, and 7 or more give page 4; for example 5
     * gives page 3, where doors 4 to 6 sit.
     */
    public void startLevelSelect() {

        // The preference is read fresh on every call, so a level finished since construction moves
        // where this lands, though door visibility was fixed when the constructor ran.
        if (PrisonEscapeMain.getPreferences().getInteger("current level") < 4) {
            set2Position();
        }
        else if (PrisonEscapeMain.getPreferences().getInteger("current level") < 7 && PrisonEscapeMain.getPreferences().getInteger("current level") > 3) {
            set3Position();
        }
        else if (PrisonEscapeMain.getPreferences().getInteger("current level") > 6) {
            set4Position();
        }

    }

    /**
     * A group of plain Actors that draw nothing and only carry bounds and listeners. It sits at
     * the group's origin, so these bounds use the same page coordinates as the images, and the
     * actors move with every page change.
     */
    private class FinalLayer extends Group {

        /**
         * The slider spans all four pages, 4 * 800 by 480, and is added first. Scene2d hit-tests
         * children from last to first, so every button area above it wins over a swipe.
         */
        private Actor slider;
        private Actor playArea, fArea, helpArea, addArea, volumeArea;
        private Actor doorArea1, doorArea2, doorArea3, doorArea4, doorArea5, doorArea6, doorArea7, doorArea8, doorArea9;

        public FinalLayer() {
             // Bounds match the left arrow's spot on page 2, where the arrows first appear;
             // set2Position and set3Position move it later.
             leftArea = new Actor();
             leftArea.setBounds(819, 388, 72, 72);
             leftArea.addListener(new ClickListener() {
                 @Override
                 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                     // Each press plays the click sound and swaps in the pressed image; the
                     // release restores the idle one.
                     PrisonEscapeMain.getGame().getSoundManager().playTik();
                     left1.setVisible(false);
                     left2.setVisible(true);
                     // Calling super keeps ClickListener's press tracking. Its true return is what
                     // makes the stage send the later touchUp to this listener.
                     return super.touchDown(event, x, y, pointer, button);
                 }

                 @Override
                 public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                     left2.setVisible(false);
                     left1.setVisible(true);

                     // touchUp fires even when the finger is released off the arrow, so the page
                     // turns on any release after a press here. On page 1 no case matches and
                     // nothing moves.
                     switch (currentPosition) {
                         case 2:
                             set1Position();
                             break;
                         case 3:
                             set2Position();
                             break;
                         case 4:
                             set3Position();
                             break;
                     }

                     super.touchUp(event, x, y, pointer, button);
                 }
             });
            // Right arrow area at page 2's offset 708. Its switch has no case for page 4, the last
            // page.
            rightArea = new Actor();
            rightArea.setBounds(1508, 388, 72, 72);
            rightArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    right1.setVisible(false);
                    right2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    right2.setVisible(false);
                    right1.setVisible(true);

                    switch (currentPosition) {
                        case 1:
                            set2Position();
                            break;
                        case 2:
                            set3Position();
                            break;
                        case 3:
                            set4Position();
                            break;
                    }

                    super.touchUp(event, x, y, pointer, button);
                }
            });
            slider = new Actor();
            // 3200 by 480 covers the four 800-wide pages at one screen height.
            slider.setBounds(0, 0, 3200, 480);
            slider.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The start point is stored on the scene, not the listener, because the drag
                    // handler reads it.
                    startX = x;
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Only the first drag event of a touch acts. Later ones pass straight to super
                    // until touchUp clears the flag.
                    if (!moving) {
                        moving = true;
                        // Finger moving left means next page. For example, a touch down at x 500
                        // with a first drag at 498 goes forward; an equal x counts as going back.
                        if (x < startX) {
                            //next page
                            switch (currentPosition) {
                                case 1:
                                    set2Position();
                                    break;
                                case 2:
                                    set3Position();
                                    break;
                                case 3:
                                    set4Position();
                                    break;
                            }
                        } else {
                            //previous page
                            switch (currentPosition) {
                                case 2:
                                    set1Position();
                                    break;
                                case 3:
                                    set2Position();
                                    break;
                                case 4:
                                    set3Position();
                                    break;
                            }
                        }
                    }
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Cleared on every release so the next swipe can turn a page again.
                    moving = false;
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            playArea = new Actor();
            // Play button area on page 1. Releasing it jumps to the level-select page using the
            // same mapping as startLevelSelect.
            playArea.setBounds(343, 125, 100, 100);
            playArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    play1.setVisible(false);
                    play2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    play2.setVisible(false);
                    play1.setVisible(true);

                    // Same preference thresholds as startLevelSelect: below 4, 4 to 6, and above
                    // 6.
                    if (PrisonEscapeMain.getPreferences().getInteger("current level") < 4) {
                        set2Position();
                    }
                    else if (PrisonEscapeMain.getPreferences().getInteger("current level") < 7 && PrisonEscapeMain.getPreferences().getInteger("current level") > 3) {
                        set3Position();
                    }
                    else if (PrisonEscapeMain.getPreferences().getInteger("current level") > 6) {
                        set4Position();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            fArea = new Actor();
            // Area for the button shown by f1 and f2; releasing it opens an external page through
            // Gdx.net.openURI.
            fArea.setBounds(19, 28, 66, 68);
            fArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    f1.setVisible(false);
                    f2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The URI opens before the images swap back, so the idle image is restored
                    // after the call returns.
                    Gdx.net.openURI("https://www.facebook.com/pages/Example-Studio/000000000000000");
                    f2.setVisible(false);
                    f1.setVisible(true);
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            helpArea = new Actor();
            helpArea.setBounds(557, 30, 67, 67);
            helpArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    help1.setVisible(false);
                    help2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Each release of the help button flips the helper's visibility.
                    if (helper.isVisible()) {
                        helper.setVisible(false);
                    } else helper.setVisible(true);
                    help2.setVisible(false);
                    help1.setVisible(true);
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            addArea = new Actor();
            addArea.setBounds(709, 30, 67, 67);
            addArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    add1.setVisible(false);
                    add2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Opens a market search URI on release, as the f button does with its own URI.
                    Gdx.net.openURI("market://search?q=pub:\"Example Studio\"");
                    add2.setVisible(false);
                    add1.setVisible(true);
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            volumeArea = new Actor();
            // The volume button is a two-stage toggle across four images. Touch down shows a
            // pressed image and changes playback; touch up shows the new idle image and records
            // the state in volumeOff.
            volumeArea.setBounds(633, 30, 67, 67);
            volumeArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    // volume1 visible means sound is on. Pressing then shows the pressed sound-on
                    // image and pauses the main theme. Otherwise the muted idle image gives way to
                    // the muted pressed one and the theme resumes.
                    if (volume1.isVisible()) {
                        volume1.setVisible(false);
                        volume2.setVisible(true);
                        PrisonEscapeMain.getGame().getSoundManager().getMainTheme().pause();
                    } else {
                        volume3.setVisible(false);
                        volume4.setVisible(true);
                        PrisonEscapeMain.getGame().getSoundManager().getMainTheme().play();
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // volume2 still visible means this press began from sound on, so it ends muted
                    // with volumeOff true. Otherwise it ends unmuted with volumeOff false. A full
                    // cycle runs volume1, volume2, volume3, volume4 and back to volume1.
                    if (volume2.isVisible()) {
                        volume2.setVisible(false);
                        volume3.setVisible(true);
                        PrisonEscapeMain.getGame().getSoundManager().volumeOff = true;
                    } else {
                        PrisonEscapeMain.getGame().getSoundManager().volumeOff = false;
                        volume4.setVisible(false);
                        volume1.setVisible(true);
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            doorArea1 = new Actor();
            // Door hit areas use clicked, which ClickListener fires only when the release lands
            // over the actor. Releasing elsewhere, or swiping, does not start a level.
            doorArea1.setBounds(898, 26, 155, 299);
            doorArea1.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A hidden door means its level is locked, so the click does nothing.
                    if (door1.isVisible()) PrisonEscapeMain.getGame().startLvl1();
                    super.clicked(event, x, y);
                }
            });
            doorArea2 = new Actor();
            doorArea2.setBounds(1135, 26, 155, 299);
            doorArea2.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door2.isVisible()) PrisonEscapeMain.getGame().startLvl2();
                    super.clicked(event, x, y);
                }
            });
            doorArea3 = new Actor();
            doorArea3.setBounds(1373, 26, 155, 299);
            doorArea3.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door3.isVisible()) PrisonEscapeMain.getGame().startLvl3();
                    super.clicked(event, x, y);
                }
            });
            doorArea4 = new Actor();
            // Page 3 doors sit 800 to the right of page 2's spots, give or take a few units, at
            // about 1681, 1920 and 2155.
            doorArea4.setBounds(1681, 26, 155, 299);
            doorArea4.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door4.isVisible()) PrisonEscapeMain.getGame().startLvl4();
                    super.clicked(event, x, y);
                }
            });
            doorArea5 = new Actor();
            doorArea5.setBounds(1920, 26, 155, 299);
            doorArea5.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door5.isVisible()) PrisonEscapeMain.getGame().startLvl5();
                    super.clicked(event, x, y);
                }
            });
            doorArea6 = new Actor();
            doorArea6.setBounds(2155, 26, 155, 299);
            doorArea6.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door6.isVisible()) PrisonEscapeMain.getGame().startLvl6();
                    super.clicked(event, x, y);
                }
            });
            doorArea7 = new Actor();
            // Page 4 doors, all 155 by 299, the same size as the doors on pages 2 and 3.
            doorArea7.setBounds(2460, 26, 155, 299);
            doorArea7.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door7.isVisible()) PrisonEscapeMain.getGame().startLvl7();
                    super.clicked(event, x, y);
                }
            });
            doorArea8 = new Actor();
            doorArea8.setBounds(2697, 26, 155, 299);
            doorArea8.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door8.isVisible()) PrisonEscapeMain.getGame().startLvl8();
                    super.clicked(event, x, y);
                }
            });
            doorArea9 = new Actor();
            doorArea9.setBounds(2933, 26, 155, 299);
            doorArea9.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (door9.isVisible()) PrisonEscapeMain.getGame().startLvl9();
                    super.clicked(event, x, y);
                }
            });

            // The slider is added first so it lies under every button area; the door areas come
            // last and take touches in their bounds before the slider does.
            addActor(slider);
            addActor(leftArea);
            addActor(rightArea);
            addActor(playArea);
            addActor(fArea);
            addActor(addArea);
            addActor(volumeArea);
            addActor(helpArea);
            addActor(doorArea1);
            addActor(doorArea2);
            addActor(doorArea3);
            addActor(doorArea4);
            addActor(doorArea5);
            addActor(doorArea6);
            addActor(doorArea7);
            addActor(doorArea8);
            addActor(doorArea9);
        }

    }

}
