/*
 * Builds level six as one group of eight scenes plus the inherited inventory, menu, exit window
 * and blackout overlay, then moves the player between the scenes with cross-fades. Every static
 * transition method follows one pattern: check and set the shared go flag, schedule the inherited
 * going task after 0.5 seconds, play a walking sound, fade the target scene in and fade the source
 * scene out over 0.5 seconds. The scenes live in static fields that the constructor fills, so the
 * static methods act on the most recently built level and need a constructor call first. BarsScene
 * and BedScene call the back methods from their back buttons.
 */
package com.brivarix.prison_break.levels.level6;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.levels.level6.scenes.BarsScene;
import com.brivarix.prison_break.levels.level6.scenes.BedScene;
import com.brivarix.prison_break.levels.level6.scenes.MainScene;
import com.brivarix.prison_break.levels.level6.scenes.PanScene;
import com.brivarix.prison_break.levels.level6.scenes.ShaverScene;
import com.brivarix.prison_break.levels.level6.scenes.SinkScene;
import com.brivarix.prison_break.levels.level6.scenes.TableScene;
import com.brivarix.prison_break.levels.level6.scenes.WallScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel6Items extends AllLevelItems {

	/**
	 * Shared by all static transition methods; each constructor call replaces them, so older scene
	 * instances are no longer reached from here.
	 */
	private static MainScene mainScene;
	private static WallScene wallScene;
	private static TableScene tableScene;
	private static ShaverScene shaverScene;
	private static PanScene panScene;
	private static BedScene bedScene;
	private static SinkScene sinkScene;
	private static BarsScene barsScene;

	/**
	 * Counts pliers uses for BedScene. It is static, so each new level sets it back to 0.
	 */
	public static int countOfUsePliers = 0;

	/**
	 * Returns null until the first AllLevel6Items is built.
	 */
	public static MainScene getMainScene() {
		return mainScene;
	}

	public AllLevel6Items() {
		countOfUsePliers = 0;

		// Level six sounds are set up before any scene exists, because scene click handlers, such
		// as the pliers cut in BedScene, play them.
		PrisonEscapeMain.getGame().getSoundManager().initLevel6Sounds();
		mainScene = new MainScene();
		wallScene = new WallScene();
		tableScene = new TableScene();
		shaverScene = new ShaverScene();
		panScene = new PanScene();
		bedScene = new BedScene();
		sinkScene = new SinkScene();
		barsScene = new BarsScene();

		// In a scene2d group, later children draw on top and get hit-tested first, so the
		// inventory, menu, exit window and blackout stay above every scene, and the blackout
		// covers all of them at start.
		addActor(mainScene);
		addActor(wallScene);
		addActor(tableScene);
		addActor(shaverScene);
		addActor(panScene);
		addActor(bedScene);
		addActor(sinkScene);
		addActor(barsScene);
		addActor(inventory);
		addActor(menu);
		addActor(exitWindow);
		addActor(PrisonEscapeMain.blackOut);

		// After 1.5 seconds the blackout fades to transparent over 2 seconds and is then hidden,
		// so the level is fully visible about 3.5 seconds after construction, and the hidden
		// overlay no longer takes touches.
		timer.scheduleTask(new Timer.Task() {

			@Override
			public void run() {

				PrisonEscapeMain.blackOut.addAction(new SequenceAction(
						Actions.alpha(0, 2), Actions.visible(false)));

			}
		}, 1.5f);
	}

	/**
	 * Template for every transition below: setVisible(true) comes before the fade-in because an
	 * invisible actor is not drawn, and the source is hidden only after its 0.5 second fade so the
	 * two scenes overlap during the cross-fade.
	 */
	public static void goFromMainToWall() {

		// While go is true, any further transition call returns without effect, so two fast clicks
		// cannot start two cross-fades at once.
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			wallScene.setVisible(true);
			// A scene left earlier ends at alpha 0 through the sequence below, so a return visit
			// fades in from transparent.
			wallScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(sequenceAction);
		}
	}

	public static void backFromWallToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			wallScene.addAction(sequenceAction);
		}
	}

	/**
	 * Same cross-fade as goFromMainToWall, with the table scene as the target.
	 */
	public static void goFromMainToTable() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			tableScene.setVisible(true);
			tableScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction1 = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(sequenceAction1);
		}
	}

	public static void backFromTableToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);

			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction1 = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			tableScene.addAction(sequenceAction1);
		}
	}

	/**
	 * The shaver scene is reached from the table scene rather than from the main scene, and
	 * backFromShaverToTable returns there.
	 */
	public static void goFromTableToShaver() {

		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			shaverScene.setVisible(true);
			shaverScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			tableScene.addAction(sequenceAction);
		}
	}

	public static void backFromShaverToTable() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);

			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			tableScene.setVisible(true);
			tableScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction1 = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));
			shaverScene.addAction(sequenceAction1);
		}
	}

	public static void goFromMainToPan() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			panScene.setVisible(true);
			panScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			mainScene.addAction(sequenceAction);
		}
	}

	public static void backFromPanToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);

			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction1 = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			panScene.addAction(sequenceAction1);
		}
	}

	public static void goFromMainToBed() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			bedScene.setVisible(true);
			bedScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			mainScene.addAction(sequenceAction);
		}
	}

	public static void backFromBedToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);

			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction1 = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			bedScene.addAction(sequenceAction1);
		}
	}

	public static void goFromMainToSink() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			sinkScene.setVisible(true);
			sinkScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			mainScene.addAction(sequenceAction);
		}
	}

	/**
	 * Besides the usual cross-fade back, this applies the sink puzzle's result once.
	 */
	public static void backFromSinkToMain() {
		if (!go) {
			// When water has left the sink, the main scene gets the fallen guard and the bars
			// scene switches to its second background, which exposes the key. The flag is cleared
			// so this runs only once, and it happens before the fade-in so the main scene already
			// shows the guard.
			if (sinkScene.waterOutSink) {
				mainScene.setFallenGuard();
				sinkScene.waterOutSink = false;
				barsScene.setBackGround2();
			}
			go = true;

			timer.scheduleTask(going, 0.5f);

			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction1 = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			sinkScene.addAction(sequenceAction1);

		}
	}

	/**
	 * Same cross-fade pattern, with the bars scene as the target; what the bars scene shows
	 * depends on whether backFromSinkToMain has already called setBackGround2.
	 */
	public static void goFromMainToBars() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			barsScene.setVisible(true);
			barsScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			mainScene.addAction(sequenceAction);
		}
	}

	public static void backFromBarsToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);

			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));

			SequenceAction sequenceAction1 = new SequenceAction(
					Actions.alpha(0, 0.5f), Actions.visible(false));

			barsScene.addAction(sequenceAction1);
		}
	}

}
