/*
 * Checks that a fresh start first shows no menu while the theme plays, and shows the menu after
 * 3.3 seconds.
 */
package com.brivarix.prison_break;

import com.brivarix.prison_break.levels.menu.AllMenuItems;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends PlayHarness {

    private boolean menuShown() throws Exception {
        // The menu counts as shown once mainScene's parent is a direct child of the stage root,
        // compared by identity.
        return call(() -> stage().getRoot().getChildren().contains(AllMenuItems.mainScene.getParent(), true));
    }

    @Test
    public void splashThenMenu() throws Exception {
        assertFalse(menuShown());
        assertTrue(themePlaying);
        wait(3.3f);
        assertTrue(menuShown());
    }
}
