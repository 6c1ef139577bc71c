/*
 * Drives the menu screen through PlayHarness: page turns by arrow, swipe and play button, the help
 * slides, volume, the two outside links, the exit dialog, and which level doors open. Doors depend
 * on the saved level, which saveLevel writes and restartGame reads at the next start. Each test
 * first waits 3.2 s for the menu's opening before giving input.
 */
package com.brivarix.prison_break;

import com.brivarix.prison_break.levels.level1.AllLevel1Items;
import com.brivarix.prison_break.levels.level4.AllLevel4Items;
import com.brivarix.prison_break.levels.menu.AllMenuItems;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MenuTest extends PlayHarness {

    @Test
    public void arrowsSwipeAndPlayTurnPages() throws Exception {
        wait(3.2f);
        assertEquals(1, page());
        // A leftward swipe moves to the next page and a rightward one moves back, like the arrows
        // at 744,424 and 55,424; 1.1 s lets each turn finish.
        drag(600, 300, 300, 300);
        wait(1.1f);
        assertEquals(2, page());
        tap(744, 424);
        wait(1.1f);
        assertEquals(3, page());
        tap(744, 424);
        wait(1.1f);
        assertEquals(4, page());
        tap(55, 424);
        wait(1.1f);
        assertEquals(3, page());
        drag(300, 300, 600, 300);
        wait(1.1f);
        assertEquals(2, page());
        tap(55, 424);
        wait(1.1f);
        assertEquals(1, page());

        saveLevel(5);
        // With level 5 saved, the play button turns to page 3.
        tap(393, 175);
        wait(1.1f);
        assertEquals(3, page());
    }

    @Test
    public void helpSlidesStepAndClose() throws Exception {
        wait(3.2f);
        // The help group is the last child of the menu's main scene.
        Group helper = call(() -> (Group) AllMenuItems.mainScene.getChildren().peek());
        tap(590, 63);
        assertTrue(helper.isVisible());
        // Four forward taps end on slide index 3, and the back tap at 327,128 fades it out and
        // shows index 2.
        for (int i = 0; i < 4; i++) tap(470, 128);
        wait(0.6f);
        assertEquals(1f, helper.getChildren().get(3).getColor().a, 0.01f);
        tap(327, 128);
        wait(0.6f);
        assertEquals(0f, helper.getChildren().get(3).getColor().a, 0.01f);
        assertEquals(1f, helper.getChildren().get(2).getColor().a, 0.01f);
        // 669,431 closes the help, and the help button at 590,63 also toggles it.
        tap(669, 431);
        assertFalse(helper.isVisible());
        tap(590, 63);
        assertTrue(helper.isVisible());
        tap(590, 63);
        assertFalse(helper.isVisible());
    }

    @Test
    public void volumeSilencesThemeAndEffects() throws Exception {
        wait(3.2f);
        // The volume button stops the theme and sets volumeOff, so the help tap after it plays no
        // effect; a second press restores both.
        tap(666, 63);
        assertFalse(themePlaying);
        assertTrue(game.getSoundManager().volumeOff);
        int played = soundsPlayed.get();
        tap(590, 63);
        assertEquals(played, soundsPlayed.get());

        tap(666, 63);
        assertTrue(themePlaying);
        assertFalse(game.getSoundManager().volumeOff);
        tap(590, 63);
        assertTrue(soundsPlayed.get() > played);
    }

    @Test
    public void linksOpenTheirAddresses() throws Exception {
        wait(3.2f);
        tap(52, 62);
        // The two link buttons open their addresses in tap order, which the recorded list must
        // match.
        tap(742, 63);
        assertEquals(Arrays.asList("https://www.facebook.com/pages/Example-Studio/000000000000000",
                "market://search?q=pub:\"Example Studio\""), openedUris);
    }

    @Test
    public void exitDialogNoClosesYesQuits() throws Exception {
        wait(3.2f);
        // SPACE, like BACK, opens the exit dialog; 530,173 closes it and 330,173 stops the game.
        key(Input.Keys.SPACE);
        wait(0.6f);
        assertTrue(AllMenuItems.exitFromMenu.isVisible());
        tap(530, 173);
        assertFalse(AllMenuItems.exitFromMenu.isVisible());
        key(Input.Keys.BACK);
        wait(0.6f);
        assertTrue(AllMenuItems.exitFromMenu.isVisible());
        tap(330, 173);
        assertTrue(gameStopped());
    }

    @Test
    public void doorsFollowSavedLevel() throws Exception {
        wait(3.2f);
        assertTrue(doorShown(1));
        assertFalse(doorShown(2));
        tap(393, 175);
        wait(1.1f);
        // Before any save only door 1 opens: a tap on the door at 412,175 stays on the menu, and
        // 175,175 starts level 1.
        tap(412, 175);
        assertTrue(onStage(AllMenuItems.class));
        tap(175, 175);
        assertTrue(onStage(AllLevel1Items.class));
        wait(3.6f);

        saveLevel(4);
        // endLevel builds a new menu, which shows doors 1 to 4 for a saved 4.
        run(game::endLevel);
        for (int door = 1; door <= 9; door++) assertEquals(door <= 4, doorShown(door));
        tap(393, 175);
        wait(1.1f);
        tap(2000 - 1600, 175);
        assertTrue(onStage(AllMenuItems.class));
        // After the play button's page turn, x 400 stays on the menu and x 158 starts level 4.
        tap(1758 - 1600, 175);
        assertTrue(onStage(AllLevel4Items.class));
    }

    @Test
    public void savedLevelIsReadAtNextStart() throws Exception {
        // Saved before restartGame, the value is read by the new game, which opens doors 1 to 6.
        saveLevel(6);
        restartGame();
        wait(3.2f);
        for (int door = 1; door <= 9; door++) assertEquals(door <= 6, doorShown(door));
    }
}
