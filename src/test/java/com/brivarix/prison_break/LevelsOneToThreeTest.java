/*
 * Plays levels one to three from their menu door through to the exit, each as one scripted command
 * string passed to play(). assertEnds then checks the level finished after the final tap on the
 * given point.
 */
package com.brivarix.prison_break;

import org.junit.Test;

public class LevelsOneToThreeTest extends PlayHarness {

    @Test
    public void levelOne() throws Exception {
        startFromDoor(1);
        play("go 510 168; tap 404 127; code 3 0 4 1; tap 400 133; take; back;"
                + "go 160 187; tap 447 199; use spoon; tap 447 199; tap 447 199; take; back;"
                + "go 649 238; use brick; tap 400 222; tap 400 222; take; back;"
                + "go 263 144; use glass; tap 451 209; tap 446 219; take; back;"
                + "use key; tap 398 214");
        assertEnds(1, 398, 214);
    }

    @Test
    public void levelTwo() throws Exception {
        startFromDoor(2);
        // The codes 7 6 8 4 and 4 8 2 2 are the ones the panel test reaches by stepping. "combine
        // clip shoelace" makes the "clipshoelace" used later at 229,347.
        play("go 392 182; tap 120 143; take; tap 503 110; code 7 6 8 4; tap 495 113; take; back;"
                + "go 228 55; tap 412 146; code 4 8 2 2; tap 413 165; take; back;"
                + "go 576 151; use sigarets; tap 428 217; tap 372 173; take; back;"
                + "combine clip shoelace;"
                + "go 677 130; tap 540 67; take; back;"
                + "go 229 347; use stone; tap 383 227; use clipshoelace; tap 383 227; take; back;"
                + "go 677 130; use pliers; tap 336 190; take; back;"
                + "go 505 189; use strings; tap 422 223");
        assertEnds(2, 422, 223);
    }

    @Test
    public void levelThree() throws Exception {
        startFromDoor(3);
        // Two go commands enter a nested scene, so two backs are needed to return. magnetshoelace
        // comes from combining magnet with shoelace.
        play("go 274 156; tap 285 285; code 1 2 8 7; tap 284 287; take; back;"
                + "go 236 310; use money; tap 369 196; tap 369 196; tap 409 118; take; back;"
                + "go 551 94; tap 376 115; take; back;"
                + "combine magnet shoelace;"
                + "go 401 125; go 445 68; use magnetshoelace; tap 412 198; take; back; back;"
                + "use key; tap 460 238");
        assertEnds(3, 460, 238);
    }
}
