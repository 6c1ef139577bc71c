/*
 * Builds level 9 and moves the player between its rooms. The constructor sets up the level's
 * sounds and creates the six scenes. It stacks them under the shared inventory, menu, exit window
 * and black-out overlay, and then fades the overlay away. The static go/back methods switch rooms
 * by cross-fading the main room with one side room. All of them are guarded by the inherited go
 * flag: while go is true, any further transition call is ignored.
 */
package com.brivarix.prison_break.levels.level9;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.levels.level9.scenes.CardsScene;
import com.brivarix.prison_break.levels.level9.scenes.LastScene;
import com.brivarix.prison_break.levels.level9.scenes.MainScene;
import com.brivarix.prison_break.levels.level9.scenes.ShelfScene;
import com.brivarix.prison_break.levels.level9.scenes.TableScene;
import com.brivarix.prison_break.levels.level9.scenes.WallScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel9Items extends AllLevelItems {
    /**
     * Static so that the static transition methods and getMainScene can reach the scenes; each new
     * AllLevel9Items replaces all six.
     */
    private static MainScene mainScene;
    private static CardsScene cardsScene;
    private static WallScene wallScene;
    private static TableScene tableScene;
    private static ShelfScene shelfScene;
    private static LastScene lastScene;

    /**
     * Lets the side scenes change the main room from their click handlers, for example setLocker
     * from CardsScene or setWall1 and setWall2 from LastScene.
     */
    public static MainScene getMainScene(){
        return mainScene;
    }


    public AllLevel9Items() {
        // Sounds are set up before any scene exists, so they are ready before any click handler
        // can play the walk or effect sounds.
        PrisonEscapeMain.getGame().getSoundManager().initLevel9Sounds();

        mainScene = new MainScene();
        cardsScene = new CardsScene();
        wallScene = new WallScene();
        tableScene = new TableScene();
        shelfScene = new ShelfScene();
        lastScene = new LastScene();


        // Children added later are drawn above earlier ones, so this order sets the layering. The
        // rooms sit at the bottom, then the inventory, menu and exit window, and the black-out
        // overlay is added last so it covers everything until it fades.
        addActor(mainScene);
        addActor(cardsScene);
        addActor(wallScene);
        addActor(tableScene);
        addActor(shelfScene);
        addActor(lastScene);


        addActor(inventory);
        addActor(menu);
        addActor(exitWindow);

        addActor(PrisonEscapeMain.blackOut);
        // After a 1.5 s delay the overlay fades to alpha 0 over 2 s and is then hidden, so the
        // level is fully revealed about 3.5 s after construction.
        timer.scheduleTask(new Timer.Task() {
            public void run() {
                PrisonEscapeMain.blackOut.addAction(new SequenceAction(Actions.alpha(0, 2), Actions.visible(false)));
            }
        }, 1.5f);
    }

    /**
     * Cross-fades from the main room to the cards room. If go is already true, nothing happens.
     * Otherwise go is set before anything else so a second click is rejected, and the going task
     * is queued for 0.5 s, the same length as both fades. The target is made visible before its
     * alpha tween so the fade-in is drawn. The main scene is hidden only after its 0.5 s fade-out,
     * so both rooms are on screen for that half second.
     */
    public static void goFromMainToCards() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            cardsScene.setVisible(true);
            cardsScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    /**
     * Mirror of goFromMainToCards: the main room fades in while the cards room fades out and is
     * hidden, under the same go guard.
     */
    public static void backFromCardsToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            cardsScene.addAction(action);
        }
    }


    /**
     * Same pattern as the cards transition, with the wall room as the target.
     */
    public static void goFromMainToWall() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            wallScene.setVisible(true);
            wallScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromWallToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            wallScene.addAction(action);
        }
    }


    /**
     * Same pattern, with the table room as the target.
     */
    public static void goFromMainToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromTableToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            tableScene.addAction(action);
        }
    }


    /**
     * Same pattern, with the shelf room as the target.
     */
    public static void goFromMainToShelf() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            shelfScene.setVisible(true);
            shelfScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    public static void backFromShelfToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            shelfScene.addAction(action);
        }
    }


    /**
     * Reached from the escape area of the main room; the last scene is where the level can be
     * ended.
     */
    public static void goFromMainToLast() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            lastScene.setVisible(true);
            lastScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            mainScene.addAction(action);
        }
    }

    /**
     * Returns from the last scene, keeping the same guard and fade timing as the other back
     * methods.
     */
    public static void backFromLastToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going,0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1,0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0,0.5f), Actions.visible(false));
            lastScene.addAction(action);
        }
    }

}
