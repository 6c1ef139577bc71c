/*
 * Plays inside a level through the PlayHarness helpers: the cover fade and pause return, the exit
 * window, inventory picking, selection and preview, item combining, and the code panels. Two
 * private helpers hand items out and read the inventory's strip position and selected name. This
 * lets a test reach a state without playing the level up to it. Pixel positions are in the 800x480
 * layout.
 */
package com.brivarix.prison_break;

import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.PickUpItemWindow;
import com.brivarix.prison_break.levels.level1.AllLevel1Items;
import com.brivarix.prison_break.levels.menu.AllMenuItems;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InsideLevelTest extends PlayHarness {

    /**
     * Keeps only visible actors of the type, in the order actors() returns them.
     */
    private <T extends Actor> List<T> find(Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        for (Actor actor : actors(a -> type.isInstance(a) && a.isVisible())) found.add(type.cast(actor));
        return found;
    }

    /** Hands out an item the way a scene does: its pop-up in the current scene. */
    private void find(String texture, String name) throws Exception {
        // The pop-up goes into the current group, so touching it adds the item just as a scene's
        // hand-out does.
        run(() -> Inventory.addItemToInventory(texture, name, AllLevelItems.getCurrentGroup()));
    }

    private float stripY() throws Exception {
        // In these tests the strip sits at y 0 when open and at y -110 when closed.
        return call(() -> AllLevelItems.getInventory().getAnimatedActor().getY());
    }

    private String selected() throws Exception {
        return call(() -> AllLevelItems.getInventory().getSelectedItemName());
    }

    @Test
    public void doorStartsLevelUnderFadingCoverAndPauseMenuReturns() throws Exception {
        // The menu takes input only after its opening, hence the 3.2 s wait before the first tap.
        wait(3.2f);
        tap(393, 175);
        wait(1.1f);
        tap(175, 175);
        wait(1f);
        // One second after the door the cover is still fully opaque; the 2.7 s wait below passes
        // the 1.5 s delay and the fade, so the cover is then hidden.
        assertTrue(PrisonEscapeMain.blackOut.isVisible());
        assertEquals(1f, PrisonEscapeMain.blackOut.getColor().a, 0.01f);
        wait(2.7f);
        assertFalse(PrisonEscapeMain.blackOut.isVisible());
        assertTrue(AllLevel1Items.getMainScene().isVisible());
        // 772,452 lies inside the pause button's square, 745 to 800 by 425 to 480.
        tap(772, 452);
        assertTrue(call(() -> stage().getActors().contains(AllMenuItems.mainScene.getParent(), true)));
    }

    @Test
    public void backOpensExitWindow() throws Exception {
        startFromDoor(1);
        // BACK opens the window, and ESCAPE below opens it too.
        key(Input.Keys.BACK);
        wait(0.4f);
        assertTrue(AllLevelItems.getExitWindow().isVisible());
        assertEquals(1f, AllLevelItems.getExitWindow().getColor().a, 0.01f);
        // A tap at 584,170 leaves the window open, a tap at 240,170 closes it, and a tap at
        // 413,170 after reopening stops the game.
        tap(584, 170);
        wait(0.3f);
        assertTrue(AllLevelItems.getExitWindow().isVisible());
        tap(240, 170);
        wait(0.3f);
        assertFalse(AllLevelItems.getExitWindow().isVisible());
        key(Input.Keys.ESCAPE);
        wait(0.4f);
        tap(413, 170);
        assertTrue(gameStopped());
    }

    @Test
    public void inventoryPicksSelectsPreviewsAndCloses() throws Exception {
        startFromDoor(1);
        find("data/level1/levelItems/spoonObj.png", "spoon");
        // The first tap takes the pop-up and the second finds nothing more; 0.6 s covers the 0.3 s
        // fade-out and removal.
        tap(400, 240);
        tap(400, 240);
        wait(0.6f);
        assertTrue(find(PickUpItemWindow.class).isEmpty());
        assertTrue(held("spoon"));
        // The second slot stays unnamed, so the spoon went to slot 0.
        assertEquals("", call(() -> Inventory.list.get(1).getName()));

        tap(57, 55);
        wait(0.5f);
        assertEquals(0f, stripY(), 0.01f);
        // The first tap on a slot selects its item, and a second tap on the selected item opens
        // its preview.
        tap(SLOT_X[0], 54);
        assertEquals("spoon", selected());
        tap(SLOT_X[0], 54);
        assertEquals(1, find(PickUpItemWindow.class).size());
        // Tapping the main window only hides an open preview; the strip stays at y 0 until the
        // next tap closes it to -110.
        tap(57, 55);
        assertTrue(find(PickUpItemWindow.class).isEmpty());
        assertEquals(0f, stripY(), 0.01f);
        tap(57, 55);
        wait(0.5f);
        assertEquals(-110f, stripY(), 0.01f);

        tap(57, 55);
        wait(0.5f);
        // Walking to a spot while the strip is open closes it.
        walk(510, 168);
        assertEquals(-110f, stripY(), 0.01f);
    }

    @Test
    public void combosArmNearTheTargetAndFireInItsBand() throws Exception {
        startFromDoor(2);
        find("data/levels/level2/levelItems/obj2.png", "clip");
        play("take");
        find("data/levels/level2/levelItems/obj3.png", "shoelace");
        play("take");
        find("data/levels/level2/levelItems/obj4.png", "stone");
        play("take; tap 57 55; wait 0.5");

        // A drop at 270,90 is away from any target, so both items stay.
        drag(SLOT_X[0], 54, 270, 90);
        assertTrue(held("clip") && held("shoelace"));
        // The drag passes over the clip's combining target and then ends at 300,50, outside its
        // band, so nothing combines. The clip then goes back to its slot with its x at SLOT_X[0] -
        // 55.
        drag(SLOT_X[0], 54, COMBO_X[1], 50, 300, 50);
        assertTrue(held("clip") && held("shoelace"));
        assertEquals(SLOT_X[0] - 55, call(() -> Inventory.list.get(0).getX()), 0.01f);
        // The stone dropped at 250,90 also combines with nothing.
        drag(SLOT_X[2], 54, 250, 90);
        assertTrue(held("clip") && held("shoelace"));

        // Ending the drag on the target makes the combined item. Its name joins the dragged item's
        // name with the target's, here clip + shoelace = "clipshoelace". Stone moves up to slot 0
        // and the new item takes slot 1.
        drag(SLOT_X[0], 54, COMBO_X[1], 50);
        tap(400, 240);
        wait(0.6f);
        assertFalse(held("clip") || held("shoelace"));
        assertEquals("stone", call(() -> Inventory.list.get(0).getName()));
        assertEquals("clipshoelace", call(() -> Inventory.list.get(1).getName()));
    }

    @Test
    public void panelColumnsStepWrapAndOpenOnTheirCode() throws Exception {
        startFromDoor(2);
        play("go 392 182; tap 503 110");
        Panel letters = find(Panel.class).get(0);
        // Steps are added to what each column already shows. On the letters panel, 9 steps bring
        // the first column back to symbol 0, and 1 step moves the second to symbol 1.
        play("code 9 1 0 0");
        assertTrue(letters.firstLineSymbol0.isVisible() && letters.secondLineSymbol1.isVisible());
        play("tap 592 326");
        assertFalse(letters.isVisible());
        // Starting from 0 and 1, the steps 7 5 8 4 leave the columns at 7, 6, 8 and 4. This is the
        // code levelTwo enters from fresh, so the panel closes.
        play("tap 503 110; code 7 5 8 4");
        assertTrue(letters.firstLineSymbol7.isVisible() && letters.secondLineSymbol6.isVisible());
        assertFalse(letters.isVisible());
        play("tap 495 113; take; back; go 228 55; tap 412 146");

        Panel digits = find(Panel.class).get(0);
        // The digits panel's first column wraps after 10 steps, so 10 gives symbol 0 and 9 gives
        // symbol 9.
        play("code 10 9 0 0");
        assertTrue(digits.firstLineSymbol0.isVisible() && digits.secondLineSymbol9.isVisible());
        // From 0 and 9, the steps 4 9 2 2 reach 4 and 18 mod 10 = 8, which is the 4 8 2 2 code
        // from levelTwo, so the panel closes.
        play("code 4 9 2 2");
        assertFalse(digits.isVisible());
        play("tap 413 165; take");
        assertTrue(held("sigarets") && held("shoelace"));
    }
}
