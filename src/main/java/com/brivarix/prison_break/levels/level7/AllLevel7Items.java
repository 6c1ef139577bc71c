/*
 * Holds the whole of level 7 as one actor group: it builds the nine scenes, adds the inventory,
 * menu, exit window and blackout cover, fades the blackout away after the start, and registers
 * three item combinations. Scene changes go through static methods that any scene's click handler
 * can call. Each one checks and sets the shared go flag, schedules the going task, plays a walk
 * sound, and cross-fades the target scene in and the current one out over half a second. Because
 * the scene fields are static, these methods always act on the most recently constructed level.
 */
package com.brivarix.prison_break.levels.level7;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.levels.level7.scenes.BarsScene;
import com.brivarix.prison_break.levels.level7.scenes.BedScene;
import com.brivarix.prison_break.levels.level7.scenes.BoxScene;
import com.brivarix.prison_break.levels.level7.scenes.FloorScene;
import com.brivarix.prison_break.levels.level7.scenes.MainScene;
import com.brivarix.prison_break.levels.level7.scenes.PaperScene;
import com.brivarix.prison_break.levels.level7.scenes.RagScene;
import com.brivarix.prison_break.levels.level7.scenes.SinkScene;
import com.brivarix.prison_break.levels.level7.scenes.TableScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel7Items extends AllLevelItems {
    /**
     * Public static counter named for pliers uses; the constructor sets it back to zero, so a
     * rebuilt level starts from nothing.
     */
    public static int countOfUsePliers;
    /**
     * Static scene references are null until the constructor runs, so every navigation method
     * below needs the level to have been built first.
     */
    private static MainScene mainScene;
    private static TableScene tableScene;
    private static BoxScene boxScene;
    private static BedScene bedScene;
    private static RagScene ragScene;
    private static SinkScene sinkScene;
    private static FloorScene floorScene;
    private static PaperScene paperScene;
    private static BarsScene barsScene;

    public AllLevel7Items() {
        countOfUsePliers = 0;

        // Sound setup runs before the scenes and the fade timer exist, so it is in place before
        // any transition calls playWalk.
        PrisonEscapeMain.getGame().getSoundManager().initLevel7Sounds();

        mainScene = new MainScene();
        tableScene = new TableScene();
        boxScene = new BoxScene();
        bedScene = new BedScene();
        ragScene = new RagScene();
        sinkScene = new SinkScene();
        floorScene = new FloorScene();
        paperScene = new PaperScene();
        barsScene = new BarsScene();

        // Add order is draw order: the nine scenes at the bottom, then the inventory, menu and
        // exit window, and the shared blackout last so it covers everything while it fades.
        addActor(mainScene);
        addActor(tableScene);
        addActor(boxScene);
        addActor(bedScene);
        addActor(ragScene);
        addActor(sinkScene);
        addActor(floorScene);
        addActor(paperScene);
        addActor(barsScene);
        addActor(inventory);
        addActor(menu);
        addActor(exitWindow);
        addActor(PrisonEscapeMain.blackOut);

        // After 1.5 s the blackout fades to alpha 0 over 2 s and is then hidden. The level is
        // fully shown about 3.5 s after construction, and the hidden cover no longer takes
        // touches.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                PrisonEscapeMain.blackOut.addAction(new SequenceAction(Actions.alpha(0, 2f), Actions.visible(false)));
            }
        }, 1.5f);

        // The keys chain: the second starts with the joined names of the first pair, and the third
        // with the joined names of the second, each key paired with a level-7 item image.
        Inventory.putCombo("pliers-ruler", "data/levels/level7/levelItems/obj9.png");
        Inventory.putCombo("pliersruler-rag", "data/levels/level7/levelItems/obj10.png");
        Inventory.putCombo("pliersrulerrag-wire", "data/levels/level7/levelItems/obj8.png");
    }

    public static void goFromMainToTable() {
        // While go is true, any other transition call returns at once, so a double click cannot
        // start two fades; the going task is queued for 0.5 s, the same length as the fades.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            // The target is made visible before its fade-in because an invisible actor is neither
            // drawn nor hit. Its alpha rises to 1 in 0.5 s from wherever it was left, which is 0
            // after an earlier fade-out.
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, .5f));
            // The old scene fades to alpha 0 and only then is hidden, so it stays on screen during
            // the cross-fade and stops catching touches afterwards.
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            mainScene.addAction(sa);
        }
    }

    public static void backFromTableToMain() {
        // Mirror of goFromMainToTable; every pair below follows the same steps with different
        // scenes.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            tableScene.addAction(sa);
        }
    }

    public static void goFromMainToBox() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            mainScene.addAction(sa);
        }
    }

    public static void backFromBoxToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            boxScene.addAction(sa);
        }
    }

    public static void goFromMainToBed() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            bedScene.setVisible(true);
            bedScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            mainScene.addAction(sa);
        }
    }

    public static void backFromBedToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            bedScene.addAction(sa);
        }
    }

    public static void goFromMainToRag() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            ragScene.setVisible(true);
            ragScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            mainScene.addAction(sa);
        }
    }

    public static void backFromRagToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            ragScene.addAction(sa);
        }
    }

    public static void goFromMainToSink() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            sinkScene.setVisible(true);
            sinkScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            mainScene.addAction(sa);
        }
    }

    public static void backFromSinkToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            sinkScene.addAction(sa);
        }
    }

    public static void goFromMainToFloor() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            floorScene.setVisible(true);
            floorScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            mainScene.addAction(sa);
        }
    }

    public static void backFromFloorToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            floorScene.addAction(sa);
        }
    }

    public static void goFromTableToPaper() {
        // Paper is reached from the table scene rather than the main scene, so this pair swaps
        // tableScene and paperScene.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            paperScene.setVisible(true);
            paperScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            tableScene.addAction(sa);
        }
    }

    public static void backFromPaperToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            paperScene.addAction(sa);
        }
    }

    public static void goFromMainToBars() {
        // Same steps as the other exits from the main scene, with barsScene as the target.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            barsScene.setVisible(true);
            barsScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            mainScene.addAction(sa);
        }
    }

    public static void backFromBarsToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, .5f));
            SequenceAction sa = new SequenceAction(Actions.alpha(0f, .5f), Actions.visible(false));
            barsScene.addAction(sa);
        }
    }

    /**
     * Returns the main scene of the level built last; it is null before any AllLevel7Items exists.
     */
    public static MainScene getMainScene() {
        return mainScene;
    }
}
