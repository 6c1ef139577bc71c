/*
 * Builds the level-2 close-up of the prisoner: a background with two overlay images and a back
 * button, topped by a FinLayer of invisible click areas. Clicking the prisoner while "sigarets" is
 * selected reveals the open hand and clip, uses up the item and swaps in a smaller hand area.
 * Clicking that hand area takes the clip into the inventory.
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

public class PrisonerScene extends Scene {

	private Image openedHand;
	private Image clip;

	@Override
	protected void loadResources() {
		// Each path queued here is fetched with get() in the constructor or handed to the
		// inventory later. AssetManager refuses get() for assets that are not yet loaded, so
		// loading must finish before the scene is constructed.
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/4.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/4-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/4-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj2.png", Texture.class);
		super.loadResources();
	}

	public PrisonerScene() {
		// back ground
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/4.jpg", Texture.class));
		// back button
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel2Items.backFromPrisonerToMain();
				super.clicked(event, x, y);
			}
		});
		// hand
		openedHand = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/4-1.png", Texture.class));
		openedHand.addAction(vis0());
		// clip
		clip = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/4-2.png", Texture.class));
		clip.addAction(vis0());

		// Adding order sets drawing and hit order: later actors sit on top, so the FinLayer added
		// last receives clicks before the images beneath it.
		addActor(backGround);
		addActor(openedHand);
		addActor(clip);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {
		private Actor prisonerArea;
		private Actor handArea;

		public FinLayer(boolean main) {
			super(main);
			// prisoner
			prisonerArea = new Actor();
			// Covers x 268–588, y 52–383, which contains the hand area. The two areas never
			// compete, because the hand area stays hidden until this one is hidden.
			prisonerArea.setBounds(268, 52, 320, 331);
			prisonerArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Only an exact match on the selected item name counts. Any other selection
					// falls through without changing state, so the prisoner can be clicked again.
					if (AllLevel2Items.getInventory().getSelectedItemName().equals("sigarets")) {
						// Hiding the area makes the trade one-time, since scene2d hit detection
						// skips hidden actors.
						prisonerArea.setVisible(false);
						openedHand.addAction(visible());
						clip.addAction(visible());
						handArea.setVisible(true);
						Inventory.clearInventorySlot("sigarets");
					}
					super.clicked(event, x, y);
				}
			});
			// hand
			handArea = new Actor();
			handArea.setVisible(false);
			handArea.setBounds(327, 129, 91, 88);
			handArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Hiding handArea first stops a second click from adding another clip.
					handArea.setVisible(false);
					clip.addAction(unVisible());
					Inventory.addItemToInventory("data/levels/level2/levelItems/obj2.png", "clip", PrisonerScene.this.getGroup());
					super.clicked(event, x, y);
				}
			});

			addActor(prisonerArea);
			addActor(handArea);
		}
	}
}
