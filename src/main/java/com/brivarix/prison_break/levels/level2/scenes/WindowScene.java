/*
 * Builds the level-2 window close-up, a two-step puzzle handled by one click area over the window.
 * Using "stone" breaks the window, reveals the broken glass and pliers, tells the main scene and
 * sets a flag. After that, using the combined clip-and-shoelace item takes the pliers. The flag
 * lives in FinLayer and is the only state linking the two steps.
 */
package com.brivarix.prison_break.levels.level2.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level2.AllLevel2Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class WindowScene extends Scene {

	private Image brokenWindow;
	private Image pliers;

	@Override
	protected void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/7.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/7-1.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/7-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj5.png", Texture.class);
		super.loadResources();
	}

	public WindowScene() {
		// back ground
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/7.jpg", Texture.class));
		// back button
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel2Items.backFromWindowToMain();
				super.clicked(event, x, y);
			}
		});
		// broken window
		brokenWindow = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/7-1.jpg", Texture.class));
		// Both overlays start with vis0() and are switched only by the window click handler below.
		brokenWindow.addAction(vis0());
		// pliers
		pliers = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/7-2.png", Texture.class));
		pliers.addAction(vis0());

		addActor(backGround);
		addActor(brokenWindow);
		addActor(pliers);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {
		private Actor windowArea;
		/**
		 * Defaults to false and is set only by the stone branch, so the pliers branch does nothing
		 * until the window is broken.
		 */
		private boolean windowIsBroken;
		private String combo;

		public FinLayer(boolean main) {
			super(main);

			windowArea = new Actor();
			// Covers x 137–630, y 124–331. Both steps share this one area and are told apart by
			// the selected item name.
			windowArea.setBounds(137, 124, 493, 207);
			windowArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (AllLevel2Items.getInventory().getSelectedItemName().equals("stone")) {
						PrisonEscapeMain.getGame().getSoundManager().playBreakGlass();
						AllLevel2Items.getMainScene().setBrokenWindow();
						brokenWindow.addAction(visible());
						pliers.addAction(visible());
						windowIsBroken = true;
						Inventory.clearInventorySlot("stone");
					}
					// Both names a combination can produce, "clipshoelace" and "shoelaceclip", are
					// accepted. The selection is read again here, so a click with "stone" selected
					// cannot also run this branch.
					if ((AllLevel2Items.getInventory().getSelectedItemName().equals("clipshoelace") || AllLevel2Items.getInventory().getSelectedItemName().equals("shoelaceclip")) && windowIsBroken) {
						// The selected name is kept so that the slot holding the combined item can
						// be cleared after the pliers are added.
						combo = AllLevel2Items.getInventory().getSelectedItemName();
						// Hiding the area ends all interaction with the window once the pliers are
						// taken.
						windowArea.setVisible(false);
						pliers.addAction(unVisible());
						Inventory.addItemToInventory("data/levels/level2/levelItems/obj5.png", "pliers", WindowScene.this.getGroup());
						Inventory.clearInventorySlot(combo);
					}
					super.clicked(event, x, y);
				}
			});

			addActor(windowArea);
		}

	}
}
