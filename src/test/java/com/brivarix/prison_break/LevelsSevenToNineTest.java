/*
 * Plays levels seven to nine to their exits through scripted command strings, checking each end
 * with assertEnds. Level seven's script is kept in LEVEL_SEVEN and played twice in one run to
 * check that a restarted level starts over. It builds one tool by combining four items step by
 * step.
 */
package com.brivarix.prison_break;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class LevelsSevenToNineTest extends PlayHarness {

    /**
     * Each combine appends the target's name, so ruler + pliers, then rag, then wire, gives
     * "pliersrulerragwire".
     */
    private static final String LEVEL_SEVEN = "go 660 145; tap 348 277; take; tap 420 127; take; back;"
            + "go 463 121; tap 343 179; tap 343 179; take; back;"
            + "go 221 149; use plug; tap 396 202; tap 429 289; use aquarium; tap 402 227; take; back;"
            + "go 365 118; use aquarium2; tap 421 204; tap 421 204; take; back;"
            + "go 640 50; tap 413 133; code 4 3 1 1; tap 413 133; take; back;"
            + "go 463 121; use pliers; tap 442 139; take; back;"
            + "go 135 130; tap 373 177; take; back;"
            + "combine ruler pliers; combine rag pliersruler; combine wire pliersrulerrag;"
            + "use pliersrulerragwire; go 284 200; tap 419 195";

    @Test
    public void levelSevenTwiceInOneRun() throws Exception {
        startFromDoor(7);
        play(LEVEL_SEVEN);
        // Combining used the pliers up, so they are no longer held on their own.
        assertFalse(held("pliers"));
        assertEnds(7, 419, 195);
        // Back through the menu, where door 175,175 starts the level again, with 3.6 s for the
        // cover to clear.
        play("tap 393 175; wait 1.1; tap 175 175; wait 3.6;" + LEVEL_SEVEN);
        assertFalse(held("pliers"));
        assertEnds(7, 419, 195);
    }

    @Test
    public void levelEight() throws Exception {
        startFromDoor(8);
        // The five taps on the horse scene are one ordered sequence before its item can be taken;
        // go 182 151 then go 548 205 enters a nested scene left by two backs.
        play("go 182 151; tap 439 186; take; back;"
                + "go 511 130; tap 557 148; take; use knife; tap 334 225; tap 334 225; take; back;"
                + "go 531 45; tap 313 145; take; back;"
                + "go 655 139; tap 447 249; take; back;"
                + "go 182 291; use horse; tap 429 227; tap 305 212; tap 534 214; tap 472 210; tap 534 214;"
                + "tap 416 120; take; back;"
                + "go 228 205; use crockery; tap 394 208; use water; tap 396 295; use matches; tap 394 218;"
                + "use towel; tap 393 277; take; back;"
                + "go 182 151; go 548 205; use tea; tap 393 162; back; back;"
                + "go 64 131; tap 374 199; code 2 7 7 1; tap 374 199; take; back;"
                + "use key; tap 348 174");
        assertEnds(8, 348, 174);
    }

    @Test
    public void levelNine() throws Exception {
        startFromDoor(9);
        // "hummerMod" is the item the hummer scene hands back after its taps.
        play("go 161 200; tap 252 210; tap 313 77; take; back;"
                + "go 216 210; use tube; tap 369 328; tap 369 328; tap 291 318; take; back;"
                + "go 553 204; tap 666 162; code 7 3 9 9; tap 667 164; take; back;"
                + "go 504 120; use hummer; tap 453 237; tap 568 237; tap 568 237; take; back;"
                + "go 413 235; tap 398 249; use hummerMod; tap 398 249");
        assertEnds(9, 398, 249);
    }
}
