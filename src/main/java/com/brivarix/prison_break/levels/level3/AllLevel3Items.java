/*
 * Builds every level-3 scene and stacks them in one group with the shared inventory, menu and exit
 * window. It then moves the player between scenes by cross-fading the new scene in and the old one
 * out. The constructor fills the static scene fields, so the static transition methods and getters
 * return null or throw a NullPointerException until an instance exists. Scenes call these static
 * methods from their back-area and hot-spot listeners. Every transition is guarded by the
 * inherited go flag: it is set before the fades start, and while it stays set any other transition
 * call does nothing.
 */
package com.brivarix.prison_break.levels.level3;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.levels.level3.scenes.BoxScene;
import com.brivarix.prison_break.levels.level3.scenes.Floor2Scene;
import com.brivarix.prison_break.levels.level3.scenes.FloorScene;
import com.brivarix.prison_break.levels.level3.scenes.GlassScene;
import com.brivarix.prison_break.levels.level3.scenes.MagnetScene;
import com.brivarix.prison_break.levels.level3.scenes.MainScene;
import com.brivarix.prison_break.levels.level3.scenes.ShoesScene;
import com.brivarix.prison_break.levels.level3.scenes.SinkScene;
import com.brivarix.prison_break.levels.level3.scenes.TableScene;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Timer;

public class AllLevel3Items extends AllLevelItems {
	
	/**
	 * There is one instance per scene, held statically so scene listeners can reach their siblings
	 * without a reference to this group; a second construction replaces all nine.
	 */
	private static MainScene mainScene;
	private static TableScene tableScene;
	private static ShoesScene shoesScene;
	private static MagnetScene magnetScene;
	private static BoxScene boxScene;
	private static SinkScene sinkScene;
	private static GlassScene glassScene;
	private static FloorScene floorScene;
	private static Floor2Scene floor2Scene;
	
	/**
	 * Only the glass, floor and main scenes get getters; the other scenes are reached only through
	 * the transition methods below.
	 */
	public static GlassScene getGlassScene() {
		return glassScene;
	}

	public static FloorScene getFloorScene() {
		return floorScene;
	}
	
	public static MainScene getMainScene() {
		return mainScene;
	}

	public AllLevel3Items() {
		PrisonEscapeMain.getGame().getSoundManager().initLevel3Sounds();
		mainScene = new MainScene();
		tableScene = new TableScene();
		shoesScene = new ShoesScene();
		magnetScene = new MagnetScene();
		boxScene = new BoxScene();
		sinkScene = new SinkScene();
		glassScene = new GlassScene();
		floorScene = new FloorScene();
		floor2Scene = new Floor2Scene();
		
		// Registers the image shown for the combined magnet and shoelace item, under the key
		// magnet-shoelace.
		Inventory.putCombo("magnet-shoelace", "data/levels/level3/levelItems/obj2.png");
		
		// In scene2d the add order is the draw order, so later scenes lie on top of earlier ones;
		// which scene shows therefore depends on the visibility and alpha set by the transitions.
		addActor(mainScene);
		addActor(tableScene);
		addActor(shoesScene);
		addActor(magnetScene);
		addActor(boxScene);
		addActor(sinkScene);
		addActor(glassScene);
		addActor(floorScene);
		addActor(floor2Scene);

		// The inventory, menu and exit window are added after all scenes, so they draw above
		// whichever scene is showing and get touches before it.
		addActor(inventory);
		addActor(menu);
		addActor(exitWindow);
		
		// The black-out overlay is added last and covers everything. After 1.5 s it fades to alpha
		// 0 over 2 s and is then made invisible, so it stops drawing and catching touches about
		// 3.5 s after construction.
		addActor(PrisonEscapeMain.blackOut);
		timer.scheduleTask(new Timer.Task() {
			
			@Override
			public void run() {
				PrisonEscapeMain.blackOut.addAction(new SequenceAction(Actions.alpha(0f,2f), Actions
						.visible(false)));
			}
		}, 1.5f);
	}
	
	/**
	 * Every method below uses this cross-fade. The target is made visible and fades to alpha 1
	 * over 0.5 s while the source fades to 0 over the same 0.5 s and is then hidden, so both draw
	 * during the fade and only the target remains. The going task is scheduled at 0.5 s, the
	 * length of the fade.
	 */
	public static void goFromMainToTable() {
		// A second call while go is set, such as a double tap during a fade, is ignored, which
		// keeps it from starting another fade on top of this one.
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			// The target must be visible before its alpha action can show anything; if an earlier
			// fade-out left it at alpha 0, it fades back in from there.
			tableScene.setVisible(true);
			tableScene.addAction(Actions.alpha(1f,0.5f));
			 // visible(false) runs only after the fade ends, so the source stays on screen during
			 // the cross-fade and afterwards no longer takes clicks meant for the target.
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 mainScene.addAction(action);
		}
	}
	
	/**
	 * Each back method mirrors its go method, which makes main the hub that every scene except
	 * Floor2 is entered from and returns to.
	 */
	public static void backFromTableToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 tableScene.addAction(action);
		}
	}
	
	public static void goFromMainToShoes() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			shoesScene.setVisible(true);
			shoesScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 mainScene.addAction(action);
		}
	}
	
	public static void backFromShoesToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 shoesScene.addAction(action);
		}
	}
	
	public static void goFromMainToMagnet() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			magnetScene.setVisible(true);
			magnetScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 mainScene.addAction(action);
		}
	}
	
	public static void backFromMagnetToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 magnetScene.addAction(action);
		}
	}
	
	public static void goFromMainToBox() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			boxScene.setVisible(true);
			boxScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 mainScene.addAction(action);
		}
	}
	
	/**
	 * This is called by the back area of BoxScene.
	 */
	public static void backFromBoxToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 boxScene.addAction(action);
		}
	}
	
	public static void goFromMainToSink() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			sinkScene.setVisible(true);
			sinkScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 mainScene.addAction(action);
		}
	}
	
	public static void backFromSinkToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 sinkScene.addAction(action);
		}
	}
	
	public static void goFromMainToGlass() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			glassScene.setVisible(true);
			glassScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 mainScene.addAction(action);
		}
	}
	
	public static void backFromGlassToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 glassScene.addAction(action);
		}
	}
	
	public static void goFromMainToFloor() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			floorScene.setVisible(true);
			floorScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 mainScene.addAction(action);
		}
	}
	
	public static void backFromFloorToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 floorScene.addAction(action);
		}
	}
	
	/**
	 * Floor2 is the only scene not reached from main; it hangs off the floor scene, so leaving it
	 * goes back to floor, and main is reached from there.
	 */
	public static void goFromFloorToFloor2() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			floor2Scene.setVisible(true);
			floor2Scene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 floorScene.addAction(action);
		}
	}
	
	/**
	 * Called by the back area in Floor2Scene; here the floor scene, not main, fades back in.
	 */
	public static void backFromFloor2ToFloor() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			PrisonEscapeMain.getGame().getSoundManager().playWalk();
			floorScene.setVisible(true);
			floorScene.addAction(Actions.alpha(1f,0.5f));
			 SequenceAction action = new SequenceAction(Actions.
					 alpha(0f,0.5f), Actions.visible(false));
			 floor2Scene.addAction(action);
		}
	}
}
