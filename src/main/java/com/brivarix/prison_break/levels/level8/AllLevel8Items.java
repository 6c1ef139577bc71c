/*
 * Builds the level-8 room as one group of nine scenes and drives the moves between them. The
 * constructor prepares the level-8 sounds, creates every scene, stacks them under the shared
 * inventory, menu, exit window and black-out layer, then fades the black-out away. Each static
 * go/back method is the click target for one scene's controls. It cross-fades from the current
 * scene to the next over half a second, plays a walk sound, and checks the inherited go flag so a
 * second move cannot start while one is flagged. Scenes reach each other through the static
 * fields, so these methods and the two getters work only after the constructor has run.
 */
package com.brivarix.prison_break.levels.level8;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.levels.level8.scenes.BedScene;
import com.brivarix.prison_break.levels.level8.scenes.BoxScene;
import com.brivarix.prison_break.levels.level8.scenes.CupScene;
import com.brivarix.prison_break.levels.level8.scenes.FloorScene;
import com.brivarix.prison_break.levels.level8.scenes.MainScene;
import com.brivarix.prison_break.levels.level8.scenes.ShelfScene;
import com.brivarix.prison_break.levels.level8.scenes.StoolScene;
import com.brivarix.prison_break.levels.level8.scenes.TableScene;
import com.brivarix.prison_break.levels.level8.scenes.TowelScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel8Items extends AllLevelItems {

    /**
     * These are static so the scenes' click handlers can call the static navigation methods
     * without a reference to this group; each constructor call replaces all nine.
     */
    private static MainScene mainScene;
    private static TowelScene towelScene;
    private static FloorScene floorScene;
    private static TableScene tableScene;
    private static CupScene cupScene;
    private static BedScene bedScene;
    private static ShelfScene shelfScene;
    private static StoolScene stoolScene;
    private static BoxScene boxScene;

    public AllLevel8Items() {
        // Sounds are set up before any scene is built, so the walk sound played by every move is
        // ready.
        PrisonEscapeMain.getGame().getSoundManager().initLevel8Sounds();
        // The scenes' click handlers reach back through getMainScene and getTableScene. Those
        // handlers run only on clicks, after all nine assignments here are done.
        mainScene = new MainScene();
        towelScene = new TowelScene();
        floorScene = new FloorScene();
        tableScene = new TableScene();
        cupScene = new CupScene();
        bedScene = new BedScene();
        shelfScene = new ShelfScene();
        stoolScene = new StoolScene();
        boxScene = new BoxScene();
        // Draw order follows add order. The scenes go in first, then the inventory, menu and exit
        // window so they stay above whichever scene shows, and the black-out goes last so it
        // covers everything.
        addActor(mainScene);
        addActor(towelScene);
        addActor(floorScene);
        addActor(tableScene);
        addActor(cupScene);
        addActor(bedScene);
        addActor(shelfScene);
        addActor(stoolScene);
        addActor(boxScene);
        addActor(inventory);
        addActor(menu);
        addActor(exitWindow);
        addActor(PrisonEscapeMain.blackOut);
        // After 1.5 seconds the black-out fades to transparent over 2 seconds and is then hidden,
        // so the level is fully revealed 3.5 seconds after construction.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                PrisonEscapeMain.blackOut.addAction(new SequenceAction(Actions.alpha(0, 2f), Actions.visible(false)));
            }
        }, 1.5f);
    }

    public static void goFromMainToTowel() {
        // The inherited go flag gates every move in this class. It is set before anything else,
        // and while it stays true each go/back method does nothing, so a double click cannot start
        // two cross-fades at once.
        if (!go) {
            go = true;
            // The inherited going task is scheduled for 0.5 seconds later, the same length as both
            // fades.
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            // The target must be made visible before its fade to alpha 1 starts, or the fade would
            // run unseen. Here the towel scene rises to alpha 1 while the main scene drops to 0
            // over the same 0.5 seconds.
            towelScene.setVisible(true);
            towelScene.addAction(Actions.alpha(1f, 0.5f));
            // The leaving scene is hidden only after its fade finishes, so it stays on screen
            // through the fade and is then taken out of drawing.
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
        }
    }

    public static void backFromTowelToMain() {
        // This is the same cross-fade as goFromMainToTowel with the roles swapped: main fades in
        // and towel fades out.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            towelScene.addAction(sequenceAction);
        }
    }

    public static void goFromMainToFloor() {
        // Main to floor, gated by the same go flag.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            floorScene.setVisible(true);
            floorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
        }
    }

    public static void backFromFloorToMain() {
        // Floor back to main; FloorScene's back area calls this.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            floorScene.addAction(sequenceAction);
        }
    }

    public static void goFromMainToTable() {
        // Main to table; the table scene is also the only way into the cup scene.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
        }
    }

    public static void backFromTableToMain() {
        // Table back to main.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            tableScene.addAction(sequenceAction);
        }
    }

    public static void goFromTableToCup() {
        // This is the only move that leaves the main scene untouched: the table fades out while
        // the cup fades in.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            cupScene.setVisible(true);
            cupScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            tableScene.addAction(sequenceAction);
        }
    }

    public static void backFromCupToTable() {
        // The cup returns to the table rather than to main, matching the back area in CupScene.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            cupScene.addAction(sequenceAction);
        }
    }

    public static void goFromMainToBed() {
        // Main to bed, where the water, the box opened with the knife, and the horse are.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            bedScene.setVisible(true);
            bedScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
        }
    }

    public static void backFromBedToMain() {
        // Bed back to main; BedScene's back area calls this.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            bedScene.addAction(sequenceAction);
        }
    }

    public static void goFromMainToShelf() {
        // Main to shelf.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            shelfScene.setVisible(true);
            shelfScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
        }
    }

    public static void backFromShelfToMain() {
        // Shelf back to main.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            shelfScene.addAction(sequenceAction);
        }
    }

    public static void goFromMainToStool() {
        // Main to stool.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            stoolScene.setVisible(true);
            stoolScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
        }
    }

    /**
     * Called by the stool scene's back area.
     */
    public static void backFromStoolToMain() {
        // This uses the same gate and cross-fade as the other back moves, with stool as the scene
        // that fades out.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            stoolScene.addAction(sequenceAction);
        }
    }

    public static void goFromMainToBox() {
        // Main to box, where the symbol panel and the key are.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(sequenceAction);
        }
    }

    /**
     * Called by BoxScene's back area.
     */
    public static void backFromBoxToMain() {
        // Box fades out and main fades in, gated by go like every other move.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction sequenceAction = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            boxScene.addAction(sequenceAction);
        }
    }

    /**
     * CupScene uses this to call setCup on the table scene once tea is used on the cup.
     */
    public static TableScene getTableScene() {
        return tableScene;
    }

    /**
     * BedScene, BoxScene and FloorScene report progress through this getter by calling
     * setOpenedBox, setOpenedBox2 and setCrockery.
     */
    public static MainScene getMainScene() {
        return mainScene;
    }

}
