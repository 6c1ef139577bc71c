/*
 * Builds the menu's root group and publishes its main scene and exit prompt through static fields,
 * so other classes reach them without this group.
 */
package com.brivarix.prison_break.levels.menu;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.ExitFromMenu;
import com.badlogic.gdx.scenes.scene2d.Group;

public class AllMenuItems extends Group {

    public static MainScene mainScene;
    public static ExitFromMenu exitFromMenu;

    public AllMenuItems() {
        mainScene = new MainScene();
        exitFromMenu = new ExitFromMenu();

        addActor(mainScene);
        addActor(exitFromMenu);
        // Added last so the shared blackout actor draws above both children.
        addActor(PrisonEscapeMain.blackOut);
    }
}
