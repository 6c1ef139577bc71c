/*
 * Builds level 4's actor tree and moves the player between its rooms. The constructor creates the
 * main room and four close-up scenes and keeps them in static fields. It stacks them under the
 * inventory, the menu, the exit window and the shared blackOut actor, which it fades out after a
 * delay. Scene click handlers call the static go/back methods, which cross-fade from one scene to
 * another. Those methods read the static fields, so they only work once an instance has been
 * constructed, and a newer instance replaces the scenes they act on.
 */
package com.brivarix.prison_break.levels.level4;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.levels.level4.scenes.CupBoardScene;
import com.brivarix.prison_break.levels.level4.scenes.MainScene;
import com.brivarix.prison_break.levels.level4.scenes.NetScene;
import com.brivarix.prison_break.levels.level4.scenes.StoolScene;
import com.brivarix.prison_break.levels.level4.scenes.TableScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel4Items extends AllLevelItems {

    /**
     * Static so that the static transition methods, and other scenes through getMainScene, can
     * reach them; the constructor reassigns all five on every call.
     */
    private static MainScene mainScene;
    private static TableScene tableScene;
    private static StoolScene stoolScene;
    private static NetScene netScene;
    private static CupBoardScene cupBoardScene;

    public static MainScene getMainScene() {
        return mainScene;
    }



    public AllLevel4Items() {
        super();

        // Built before the sound setup and the other scenes; MainScene queues its own textures and
        // blocks until they finish, so its images exist as soon as this returns.
        mainScene = new MainScene();

        PrisonEscapeMain.getGame().getSoundManager().initLevel4Sounds();

        tableScene = new TableScene();
        stoolScene = new StoolScene();
        netScene = new NetScene();
        cupBoardScene = new CupBoardScene();

        // Order sets stacking: later actors are drawn above earlier ones and are hit-tested first,
        // so the close-ups sit over the main room and blackOut covers everything.
        addActor(mainScene);
        addActor(tableScene);
        addActor(stoolScene);
        addActor(netScene);
        addActor(cupBoardScene);
        addActor(inventory);
        addActor(menu);
        addActor(exitWindow);
        addActor(PrisonEscapeMain.blackOut);

        // After 1.5 s blackOut fades to alpha 0 over 2 s and is then hidden, so the level is fully
        // uncovered about 3.5 s after construction.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                PrisonEscapeMain.blackOut.addAction(new SequenceAction(
                        Actions.alpha(0f, 2f),
                        Actions.visible(false))
                );
            }
        }, 1.5f);
    }

    /**
     * Shared pattern of all eight transition methods: once go is true every transition does
     * nothing while it stays true, so a second tap mid-fade is ignored. The going task is
     * scheduled after 0.5 s, the same length as both fades. The target is made visible before it
     * fades to alpha 1, while the source fades to 0 and only then is hidden, so the two overlap
     * during the cross-fade.
     */
    public static void goFromMainToTable() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            mainScene.addAction(action);
        }
    }

    /**
     * Mirror of goFromMainToTable: the main room fades back in while the table close-up fades out.
     */
    public static void backFromTableToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            tableScene.addAction(action);
        }
    }

    public static void goFromMainToStool() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            stoolScene.setVisible(true);
            stoolScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            mainScene.addAction(action);
        }
    }

    public static void backFromStoolToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            stoolScene.addAction(action);
        }
    }

    public static void goFromMainToNet() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            netScene.setVisible(true);
            netScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            mainScene.addAction(action);
        }
    }

    public static void backFromNetToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            netScene.addAction(action);
        }
    }

    public static void goFromMainToCup() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            cupBoardScene.setVisible(true);
            cupBoardScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            mainScene.addAction(action);
        }
    }

    public static void backFromCupToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            PrisonEscapeMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(
                    Actions.alpha(0f, 0.5f),
                    Actions.visible(false)
            );
            cupBoardScene.addAction(action);
        }
    }

}
