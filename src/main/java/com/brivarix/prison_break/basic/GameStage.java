/*
 * A Stage that intercepts BACK and ESCAPE to open an exit dialog, choosing the menu or the level
 * dialog from the static firstLaunch. It then passes every key on to normal Stage handling, so
 * focused actors still receive it.
 */
package com.brivarix.prison_break.basic;

import com.brivarix.prison_break.levels.menu.AllMenuItems;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameStage extends Stage {

    /**
     * A static field with a default of false, so until it is set elsewhere, BACK opens the menu
     * dialog.
     */
    public static boolean firstLaunch;

    public GameStage(StretchViewport stretchViewport) {
        super(stretchViewport);
    }

    public GameStage(StretchViewport stretchViewport, Batch batch) {
        super(stretchViewport, batch);
    }

    @Override
    public boolean keyDown(int keyCode) {

        // When firstLaunch is false, BACK opens the menu's exit confirmation. Otherwise it opens
        // the level exit window. ESCAPE is the desktop's BACK.
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
            if (!firstLaunch) {
                // Needs AllMenuItems.exitFromMenu to have been assigned already. If it is null,
                // this throws a NullPointerException.
                AllMenuItems.exitFromMenu.visible();
            } else {
                // The guard keeps repeated presses from restarting the fade. Because visibleOff
                // leaves alpha at 0, the window rises from 0 to 1 over 0.3s.
                if (!AllLevelItems.getExitWindow().isVisible()) {
                    AllLevelItems.getExitWindow().setVisible(true);
                    AllLevelItems.getExitWindow().addAction(Actions.alpha(1.0f, 0.3f));
                }
            }
        }
        // The return value is Stage's own result, so opening a dialog does not count as handling
        // the key.
        return super.keyDown(keyCode);
    }
}
