/*
 * Builds the rooms of level one and switches between them. The constructor loads the level's
 * sounds, creates the main room and four close-up scenes, and stacks them under the inherited
 * inventory, menu, exit window and the shared black-out layer, which it then fades away. Each move
 * between rooms goes through one of the static go/back methods. They share the inherited go flag,
 * timer and going task, so they need the constructor to have run first, and no move starts while
 * go is set.
 */
package com.brivarix.prison_break.levels.level1;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.levels.level1.scenes.BoxScene;
import com.brivarix.prison_break.levels.level1.scenes.GlassScene;
import com.brivarix.prison_break.levels.level1.scenes.MainScene;
import com.brivarix.prison_break.levels.level1.scenes.PillowScene;
import com.brivarix.prison_break.levels.level1.scenes.PosterScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel1Items extends AllLevelItems {

    /**
     * Scene references are static and assigned only by the constructor; they stay null until an
     * instance exists, and a second instance replaces them.
     */
    private static BoxScene boxScene;
    private static GlassScene glassScene;
    private static PillowScene pillowScene;
    private static PosterScene posterScene;
    private static MainScene mainScene;

    /**
     * Lets other scenes reach the main room, for example GlassScene revealing the broken window
     * there; returns null before the constructor runs.
     */
    public static MainScene getMainScene() {
        return mainScene;
    }

    public AllLevel1Items(){
        PrisonEscapeMain.getGame().getSoundManager().initLevel1Sounds();
        mainScene = new MainScene();
        boxScene = new BoxScene();
        posterScene = new PosterScene();
        glassScene = new GlassScene();
        pillowScene = new PillowScene();
        // Children are drawn in insertion order and scene2d hit-tests the last child first, so the
        // inventory, menu, exit window and black-out, added after the scenes, sit above every room
        // both on screen and for clicks.
        addActor(mainScene);
        addActor(boxScene);
        addActor(posterScene);
        addActor(glassScene);
        addActor(pillowScene);
        addActor(inventory);
        addActor(menu);
        addActor(exitWindow);
        addActor(PrisonEscapeMain.blackOut);
        // After 1.5 s the black-out fades from its current alpha to 0 over 2 s and is then hidden,
        // so the level is fully shown about 3.5 s after construction.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                PrisonEscapeMain.blackOut.addAction(
                        new SequenceAction(Actions.alpha(0, 2), Actions.visible(false)));
            }
        }, 1.5f);
    }

    /**
     * Moves from the main room to the box close-up. While go is set nothing happens; otherwise go
     * is raised and the going task is scheduled 0.5 s out, the same length as both fades. The
     * target is made visible before it fades to alpha 1 so the fade-in is drawn, while the main
     * room fades to 0 and only then is hidden, so the two overlap for the 0.5 s.
     */
    public static void goFromMainToBox(){
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            // An open inventory has its animated actor hidden and setOpen called as part of the
            // move.
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

    /**
     * Mirror of goFromMainToBox: the main room is shown and fades in while the box scene fades out
     * and is hidden, with the same go guard and inventory handling.
     */
    public static void backFromBoxToMain(){
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

    /**
     * Same pattern as goFromMainToBox with the poster scene as target.
     */
    public static void goFromMainToPoster() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            posterScene.setVisible(true);
            posterScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

    /**
     * Returns from the poster scene to the main room, mirroring goFromMainToPoster.
     */
    public static void backFromPosterToMain(){
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            posterScene.addAction(action);
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

    /**
     * Same pattern as goFromMainToBox with the glass scene as target.
     */
    public static void goFromMainToGlass(){
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            glassScene.setVisible(true);
            glassScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

    /**
     * Returns from the glass scene to the main room; GlassScene's back area calls it.
     */
    public static void backFromGlassToMain(){
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            glassScene.addAction(action);
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

    /**
     * Same pattern as goFromMainToBox with the pillow scene as target.
     */
    public static void goFromMainToPillow(){
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            pillowScene.setVisible(true);
            pillowScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

    /**
     * Returns from the pillow scene to the main room, mirroring goFromMainToPillow.
     */
    public static void backFromPillowToMain(){
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            pillowScene.addAction(action);
            if (inventory.isOpen()) {
                inventory.getAnimatedActor().hide();
                inventory.setOpen();
            }
        }
    }

}
