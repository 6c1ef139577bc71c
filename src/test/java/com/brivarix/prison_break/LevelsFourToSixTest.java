/*
 * Plays levels four to six through scripted command strings run by play(), then checks the end
 * with assertEnds. TO_PLIERS is the level-six route up to holding the pliers. LEVEL_SIX continues
 * it to the exit, and openShaverTakesNoMorePliers reuses the prefix. levelFour also checks the
 * flies driven by ActionMoveCircular before and after they are destroyed.
 */
package com.brivarix.prison_break;

import com.brivarix.prison_break.levels.level4.ActionMoveCircular;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LevelsFourToSixTest extends PlayHarness {

    /**
     * The parts are joined without spaces, so each one ends with ";" to keep the commands apart.
     */
    private static final String TO_PLIERS = "go 485 123; tap 342 266; tap 305 309; take; back;"
            + "go 51 238; use toothbrush; tap 412 219; back;"
            + "go 151 137; tap 352 178; code 0 0 1 5; tap 352 178; take; back;"
            + "go 485 123; use boxItem; tap 391 212; tap 367 117; tap 305 309; take; back;";

    private static final String LEVEL_SIX = TO_PLIERS
            + "go 151 137; go 520 164; use pliers; tap 350 200; tap 335 176; take; back; back;"
            + "go 324 141; tap 530 158; use pliers; tap 424 150; take; use blade; tap 467 250; take; back;"
            + "go 586 161; use rag; tap 351 129; tap 333 255; back;"
            + "go 688 115; use wire; tap 370 169; take; back;"
            + "use key; tap 700 246";

    @Test
    public void levelFour() throws Exception {
        startFromDoor(4);
        play("go 189 130");
        // A fly is recognised by its first action: a RepeatAction whose inner action is an
        // ActionMoveCircular.
        List<Actor> flies = actors(actor -> actor.getActions().notEmpty() && actor.getActions().first() instanceof RepeatAction
                && ((RepeatAction) actor.getActions().first()).getAction() instanceof ActionMoveCircular);
        assertEquals(3, flies.size());
        List<Vector2> before = new ArrayList<>();
        for (Actor fly : flies) before.add(new Vector2(fly.getX(), fly.getY()));
        wait(0.3f);
        // All three flies move within 0.3 s, so each orbit is running.
        for (int i = 0; i < 3; i++) assertNotEquals(before.get(i), new Vector2(flies.get(i).getX(), flies.get(i).getY()));
        // A circular orbit keeps its actor exactly its radius from the centre, so one fly sits 100
        // from 250,200, within 0.5.
        assertTrue(before.stream().anyMatch(at -> Math.abs(at.dst(250, 200) - 100) < 0.5f));
        play("tap 446 206; take; back;"
                + "go 209 186; tap 223 234; code 3 4 2 7; tap 227 258; take; back;"
                + "go 189 130; use flyDestroyer; tap 394 238; tap 435 157; take; back;"
                + "go 415 131; use fly; tap 384 242; tap 367 195; tap 367 195; take; tap 367 195; take; back;"
                + "go 209 186; use cookies; tap 500 239; tap 488 321; take; back;"
                + "go 418 272; use glue; tap 587 226; use tap; tap 550 342; tap 550 342; use cage; tap 528 158;"
                + "tap 444 114; take; back;"
                + "use key; tap 695 197");
        // After the fly destroyer scene every fly has faded to alpha 0.
        for (Actor fly : flies) assertEquals(0f, fly.getColor().a, 0.01f);
        assertEnds(4, 695, 197);
    }

    @Test
    public void levelFive() throws Exception {
        startFromDoor(5);
        play("go 745 269; tap 504 206; tap 504 206; take; back;"
                + "go 503 116; tap 589 112; take; back;"
                + "go 683 115; use stone; tap 390 201; tap 390 201; take; back;"
                + "go 503 116; use knife; tap 423 205; tap 423 205; take; back;"
                + "go 609 182; use player; tap 393 222; tap 393 222; take; back;"
                + "go 388 307; tap 547 275; take; back;"
                + "go 360 185; use poster; tap 473 193; use glass; tap 473 193; back;"
                + "use pipe; tap 451 178; wait 1");
        assertEnds(5, 111, 250);
    }

    @Test
    public void levelSixTwiceInOneRun() throws Exception {
        startFromDoor(6);
        play(LEVEL_SIX);
        assertEnds(6, 700, 246);
        // From the level's end this goes back through the menu's page and door taps and plays the
        // level again in the same run. This checks that a second start rebuilds the level's state.
        play("tap 393 175; wait 1.1; tap 55 424; wait 1.1; tap 650 175; wait 3.6;" + LEVEL_SIX);
        assertEnds(6, 700, 246);
    }

    @Test
    public void openShaverTakesNoMorePliers() throws Exception {
        startFromDoor(6);
        // After the pliers are used on the shaver, a tap on another spot leaves them held.
        play(TO_PLIERS + "go 151 137; go 520 164; use pliers; tap 350 200; tap 500 280");
        assertTrue(held("pliers"));
    }
}
