/*
 * Keeps level-wide state in static fields so any class can reach it without a reference to the
 * instance. Each child added becomes a scene, and currentGroup() picks the visible one. The
 * constructor also creates the timer, a task that clears go, the exit window, the inventory and
 * the pause menu.
 */
package com.brivarix.prison_break.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class AllLevelItems extends Group {

    protected static Group currentGroup;
    protected static boolean go;
    protected static Timer timer;
    protected static ExitWindow exitWindow;
    protected static ArrayList<Group> scenes;
    protected static Inventory inventory;
    protected static Timer.Task going;
    protected PauseMenu menu;

    public static Group getCurrentGroup() {
        return currentGroup();
    }

    /**
     * When several scenes are visible, the last in list order wins. When none is, the previous
     * value stays, which is null before the first match.
     */
    protected static Group currentGroup() {
        for (Group g : scenes) {
            if (g.isVisible()) {
                currentGroup = g;
            }
        }
        return currentGroup;
    }

    public static Inventory getInventory() {
        return inventory;
    }

    public static ExitWindow getExitWindow() {
        return exitWindow;
    }

    public AllLevelItems() {
        // Each new instance replaces these statics, so the static getters return the objects of
        // the most recently built instance.
        scenes = new ArrayList<>();
        timer = new Timer();
        going = new Timer.Task() {
            @Override
            public void run() {
                go = false;
            }
        };
        exitWindow = new ExitWindow();
        menu = new PauseMenu();
        inventory = new Inventory();
    }

    @Override
    public void addActor(Actor actor) {
        super.addActor(actor);
        // Children must be Groups. Any other actor is already added as a child when this cast
        // throws ClassCastException.
        scenes.add((Group) actor);

    }
}
