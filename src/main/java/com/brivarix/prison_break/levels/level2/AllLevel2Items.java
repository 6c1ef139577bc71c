/*
 * Holds every scene of level 2 and moves between them with timed cross-fades. The constructor
 * creates the eight scenes and stores them in static fields and in the inherited scenes list. It
 * stacks them under the inventory, menu, exit window and blackOut overlay, then schedules the
 * opening fade of blackOut. Each static goFrom or backFrom method fades one scene in and another
 * out over 0.5 seconds, guarded by the shared go flag so that requests are ignored while it is
 * set. The main scene is the hub: every other scene is entered from and returned to main, except
 * the paper scene, which is reached from and returns to the table scene.
 */
package com.brivarix.prison_break.levels.level2;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.levels.level2.scenes.BarsScene;
import com.brivarix.prison_break.levels.level2.scenes.BoxScene;
import com.brivarix.prison_break.levels.level2.scenes.GuitarScene;
import com.brivarix.prison_break.levels.level2.scenes.MainScene;
import com.brivarix.prison_break.levels.level2.scenes.PaperScene;
import com.brivarix.prison_break.levels.level2.scenes.PrisonerScene;
import com.brivarix.prison_break.levels.level2.scenes.TableScene;
import com.brivarix.prison_break.levels.level2.scenes.WindowScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel2Items extends AllLevelItems {
    /**
     * The scene references are static so the static navigation methods can reach them; they stay
     * null until an instance is constructed and are replaced if another one is.
     */
    private static MainScene mainScene;
    private static TableScene tableScene;
    private static PaperScene paperScene;
    private static BoxScene boxScene;
    private static PrisonerScene prisonerScene;
    private static GuitarScene guitarScene;
    private static WindowScene windowScene;
    private static BarsScene barsScene;


    /**
     * Static accessors for the bars and main scenes; they return null until the constructor has
     * run.
     */
    public static BarsScene getBarsScene() {
        return barsScene;
    }

    public static MainScene getMainScene() {
        return mainScene;
    }

    public AllLevel2Items() {

        PrisonEscapeMain.getGame().getSoundManager().initLevel2Sounds();
        mainScene = new MainScene();
        tableScene = new TableScene();
        paperScene = new PaperScene();
        boxScene = new BoxScene();
        prisonerScene = new PrisonerScene();
        guitarScene = new GuitarScene();
        windowScene = new WindowScene();
        barsScene = new BarsScene();
        scenes.add(mainScene);
        scenes.add(tableScene);
        scenes.add(paperScene);
        scenes.add(boxScene);
        scenes.add(prisonerScene);
        scenes.add(guitarScene);
        scenes.add(windowScene);
        scenes.add(barsScene);
        // Children draw in add order, so the scenes lie beneath the inventory, menu and exit
        // window, and blackOut, added last, covers everything until it fades.
        addActor(mainScene);
        addActor(tableScene);
        addActor(paperScene);
        addActor(boxScene);
        addActor(prisonerScene);
        addActor(guitarScene);
        addActor(windowScene);
        addActor(barsScene);
        addActor(inventory);
        addActor(menu);
        addActor(exitWindow);
        addActor(PrisonEscapeMain.blackOut);

        // After 1.5 s, blackOut fades to alpha 0 over 2 s and is then hidden, so the level is
        // fully uncovered 3.5 s after construction and the overlay stops being drawn.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                PrisonEscapeMain.blackOut.addAction(new SequenceAction(Actions.alpha(0, 2),
                        Actions.visible(false)));
            }
        }, 1.5f);
    }

    /**
     * Pattern shared by all navigation methods: if go is clear, set it and schedule the going task
     * 0.5 s later, the same length as the fades, then play the walk sound. The target is made
     * visible before it fades to alpha 1, since a hidden actor is not drawn. The source fades to
     * alpha 0 and only then is hidden, so it no longer draws or takes clicks.
     */
    public static void goFromMainToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1, 0.5f));
            // addAction appends this sequence to any actions the source already has, and
            // visible(false) runs only once the 0.5 s fade to alpha 0 has finished.
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    /**
     * Mirror of goFromMainToTable: the same steps with the source and target swapped.
     */
    public static void backFromTableToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            tableScene.addAction(action);
        }
    }

    /**
     * The paper scene hangs off the table scene rather than the main hub, so it is entered from
     * the table.
     */
    public static void goFromTableToPaper() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            paperScene.setVisible(true);
            paperScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            tableScene.addAction(action);
        }
    }

    /**
     * Returns to the table, not to main, so going from paper back to main takes two transitions,
     * each needing go to be clear.
     */
    public static void backFromPaperToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            paperScene.addAction(action);
        }
    }

    public static void goFromMainToBox() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromBoxToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
        }
    }

    public static void goFromMainToPrisoner() {
        // While go is set, a call does nothing at all: no sound and no fade, and the request is
        // not queued for later.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            prisonerScene.setVisible(true);
            prisonerScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromPrisonerToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            prisonerScene.addAction(action);
        }
    }

    public static void goFromMainToGuitar() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            guitarScene.setVisible(true);
            guitarScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromGuitarToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            guitarScene.addAction(action);
        }
    }

    public static void goFromMainToWindow() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            windowScene.setVisible(true);
            windowScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromWindowToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            windowScene.addAction(action);
        }
    }

    public static void goFromMainToBars() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            barsScene.setVisible(true);
            barsScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    /**
     * Like every back method, this fades mainScene in, calling setVisible(true) first because the
     * earlier go-from-main transition left mainScene hidden.
     */
    public static void backFromBarsToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            barsScene.addAction(action);
        }
    }

}
