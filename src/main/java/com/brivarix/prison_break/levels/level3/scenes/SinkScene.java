/*
 * Shows the level 3 sink close-up, where the player fits a tap and a plug from the inventory and
 * then runs water. Textures are queued in loadResources and fetched by the constructor, which
 * stacks the images, the back button and a FinLayer of click areas over them. FinLayer keeps two
 * flags that pick what a tap click does. Before the tap is placed, the tap area only accepts the
 * "tap" item. After that, a click plays the water sound and either flashes water0 or, once the
 * plug is in, steps through water1 to water4 on a timer and updates the main and glass scenes.
 */
package com.brivarix.prison_break.levels.level3.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level3.AllLevel3Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class SinkScene extends Scene{

	/**
	 * tap and plug are the placed-item overlays. water0 is shown only while no plug is in, and
	 * water1 to water4 are shown in turn once it is.
	 */
	private Image tap, plug, water0, water1, water2, water3, water4;

	@Override
	protected void loadResources(){
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5-3.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5-4.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5-5.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5-6.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/5-7.jpg", Texture.class);
		super.loadResources();
	}

	public SinkScene(){
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5.jpg", Texture.class));

			/*
			 * back Button hadling
			 */
		backButtons.findActor("backArea").addListener(new ClickListenerMod(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				AllLevel3Items.backFromSinkToMain();
				super.clicked(event, x, y);
			}
		});

			/*
			 * Images
			 */

		tap = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5-1.png", Texture.class));
		tap.addAction(vis0());
		plug = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5-2.png", Texture.class));
		plug.addAction(vis0());
		water0 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5-7.jpg", Texture.class));
		water1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5-3.jpg", Texture.class));
		water2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5-4.jpg", Texture.class));
		water3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5-5.jpg", Texture.class));
		water4 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/5-6.jpg", Texture.class));
		water0.addAction(unVisible());
		water1.addAction(unVisible());
		water2.addAction(unVisible());
		water3.addAction(unVisible());
		water4.addAction(unVisible());

			/*
			 * Adding
			 */

		addActor(backGround);
		// Actors draw in add order and are hit-tested last to first, so FinLayer, added last, gets
		// clicks before the images beneath it.
		addActor(tap);
		addActor(plug);
		addActor(water0);
		addActor(water1);
		addActor(water2);
		addActor(water3);
		addActor(water4);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer{

		/**
		 * A single Timer runs all the delayed water steps. libGDX Timer tasks run on the main
		 * loop, so they can change actors directly.
		 */
		private Timer timer = new Timer();
		private Actor tapArea, plugArea;
		/**
		 * tapPutted switches the tap area from taking the item to running water. plugPutted picks
		 * which water sequence runs. The plug can be fitted before or after the tap.
		 */
		private boolean tapPutted, plugPutted;

		public FinLayer(boolean main){
			super(main);
			tapArea = new Actor();
			// Covers x 401-499, y 282-374. It does not overlap plugArea (x 383-470, y 196-264), so
			// a click reaches only one of the two handlers.
			tapArea.setBounds(401, 282, 98, 92);
			tapArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					// Until the tap is placed, a click with any other item selected does nothing
					// beyond the base click handling.
					if(!tapPutted){
						if (AllLevel3Items.getInventory().getSelectedItemName().equals("tap")) {
							tap.addAction(visible());
							AllLevel3Items.getInventory().clearInventorySlot("tap");
							tapPutted = true;
						}
					}else{
						PrisonEscapeMain.getGame().getSoundManager().playWater1();
						// Without the plug, each click shows water0 and schedules its removal one
						// second later.
						if(!plugPutted){
							water0.addAction(visible());
							timer.scheduleTask(new Timer.Task() {
								@Override
								public void run() {
									water0.addAction(unVisible());
								}
							}, 1);
						}else{
							// Running water with the plug in is final. The main and glass scenes
							// are updated, and tapArea is hidden so this sequence runs only once.
							AllLevel3Items.getMainScene().setSink();
							AllLevel3Items.getGlassScene().setGlass();
							tapArea.setVisible(false);
							// Stages are 0.5 s apart: water1 at the click, water2 at 0.5 s, water3
							// at 1 s and water4 at 1.5 s, each added above the one before.
							water1.addAction(visible());
							timer.scheduleTask(new Timer.Task() {
								@Override
								public void run() {
									water2.addAction(visible());
								}
							}, 0.5f);
							timer.scheduleTask(new Timer.Task() {
								@Override
								public void run() {
									water3.addAction(visible());
								}
							}, 1f);
							timer.scheduleTask(new Timer.Task() {
								@Override
								public void run() {
									water4.addAction(visible());
								}
							}, 1.5f);
						}
					}
					super.clicked(event, x, y);
				}
			});

			plugArea = new Actor();
			plugArea.setBounds(383, 196, 87, 68);
			plugArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					// The plug can be fitted at any time, whatever the tap state. Hiding plugArea
					// is what stops it being fitted twice.
					if (AllLevel3Items.getInventory().getSelectedItemName().equals("plug")) {
						plugArea.setVisible(false);
						plug.addAction(visible());
						plugPutted = true;
						AllLevel3Items.getInventory().clearInventorySlot("plug");
					}
					super.clicked(event, x, y);
				}
			});

			addActor(tapArea);
			addActor(plugArea);
		}
	}
}
