/*
 * Builds level five's seven scenes, stacks them under the shared inventory, menu, exit window and
 * black-out overlay, and provides static methods that move the player between the main scene and
 * each of the six other scenes. The scenes live in static fields set by the constructor. Every
 * navigation method therefore acts on the most recently built instance, and would throw a
 * NullPointerException if called before any instance exists. Each navigation method checks and
 * sets the inherited go flag, schedules the inherited going task for when its 0.5 second fades
 * end, plays the walk sound, then cross-fades the destination in and the origin out.
 */
package com.brivarix.prison_break.levels.level5;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.levels.level5.scenes.BoxScene;
import com.brivarix.prison_break.levels.level5.scenes.MainScene;
import com.brivarix.prison_break.levels.level5.scenes.MirrorScene;
import com.brivarix.prison_break.levels.level5.scenes.PrisonerScene;
import com.brivarix.prison_break.levels.level5.scenes.TableScene;
import com.brivarix.prison_break.levels.level5.scenes.VaseScene;
import com.brivarix.prison_break.levels.level5.scenes.WallScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel5Items extends AllLevelItems {

    /**
     * Static so the navigation methods, which listeners call without an instance, can reach the
     * scenes; each construction of AllLevel5Items replaces all seven.
     */
    private static MainScene mainScene;
    private static BoxScene boxScene;
    private static VaseScene vaseScene;
    private static PrisonerScene prisonerScene;
    private static MirrorScene mirrorScene;
    private static WallScene wallScene;
    private static TableScene tableScene;

    /**
     * Gives other code access to the main scene's setters, such as showing the pipe or the guard;
     * returns null until the constructor has run.
     */
    public static MainScene getMainScene() {
        return mainScene;
    }

    public AllLevel5Items() {
        PrisonEscapeMain.getGame().getSoundManager().initLevel5Sounds();

        // MainScene is built first; its constructor loads its own textures synchronously before
        // creating its images.
        mainScene = new MainScene();
        boxScene = new BoxScene();
        vaseScene = new VaseScene();
        prisonerScene = new PrisonerScene();
        mirrorScene = new MirrorScene();
        wallScene = new WallScene();
        tableScene = new TableScene();

        // Children draw in insertion order, so the main scene is at the bottom and each later
        // scene is drawn over it; which scene shows depends on the visibility and alpha set by the
        // navigation methods.
        addActor(mainScene);
        addActor(boxScene);
        addActor(vaseScene);
        addActor(prisonerScene);
        addActor(mirrorScene);
        addActor(wallScene);
        addActor(tableScene);

        // The shared overlays are added after the scenes so they draw above whichever scene is
        // showing and receive clicks first where they overlap it; blackOut is last so it covers
        // everything while the level fades in.
        addActor(inventory);
        addActor(menu);
        addActor(exitWindow);
        addActor(PrisonEscapeMain.blackOut);
        // The black-out waits 1.5 s, then fades to transparent over 2 s and is hidden, so the
        // level is fully revealed about 3.5 s after construction and the overlay no longer catches
        // input.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                PrisonEscapeMain.blackOut.addAction(new SequenceAction(Actions.alpha(0f, 2f), Actions.visible(false)));
            }
        }, 1.5f);
    }

    /**
     * In this shared pattern the box scene is made visible and fades to alpha 1 in 0.5 s while the
     * main scene fades to 0 and is then hidden, so for half a second both are drawn; a second
     * click in that time is ignored while go is still true.
     */
    public static void goFromMainToBox() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    /**
     * Mirror of goFromMainToBox; the main scene lies beneath the box scene in draw order, so it
     * shows fully only once the box scene has faded out and been hidden.
     */
    public static void backFromBoxToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
        }
    }

    public static void goFromMainToVase() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            vaseScene.setVisible(true);
            vaseScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromVaseToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            vaseScene.addAction(action);
        }
    }

    public static void goFromMainToPrisoner() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            prisonerScene.setVisible(true);
            prisonerScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromPrisonerToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            prisonerScene.addAction(action);
        }
    }

    public static void goFromMainToMirror() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mirrorScene.setVisible(true);
            mirrorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromMirrorToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mirrorScene.addAction(action);
        }
    }

    public static void goFromMainToWall() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            wallScene.setVisible(true);
            wallScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromWallToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            wallScene.addAction(action);
        }
    }

    /**
     * Same pattern as the other go-from-main methods; only the destination scene differs.
     */
    public static void goFromMainToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromTableToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            tableScene.addAction(action);
        }
    }
}
