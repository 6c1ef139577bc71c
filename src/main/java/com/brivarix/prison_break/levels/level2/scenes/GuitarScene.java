/*
 * Shows the guitar close-up with two pickups. A stone is taken with a plain click. The strings can
 * be taken only while pliers are selected, which swaps the pliers for a strings item in the
 * inventory, the item BarsScene checks for. Images are stacked as background, strings, stone and
 * back buttons, then the FinLayer with the click areas on top.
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

public class GuitarScene extends Scene {
	private Image strings, stone;

	@Override
	protected void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/6.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/6-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/6-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj4.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj7.png", Texture.class);
		super.loadResources();
	}

	public GuitarScene() {
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/6.jpg", Texture.class));
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel2Items.backFromGuitarToMain();
				super.clicked(event, x, y);
			}
		});

		strings = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/6-1.png", Texture.class));
		stone = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/6-2.png", Texture.class));

		addActor(backGround);
		addActor(strings);
		addActor(stone);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {
		/**
		 * Only stoneArea is initialised here; stringsArea is created in the constructor.
		 */
		private Actor stringsArea, stoneArea = new Actor();

		public FinLayer(boolean main) {
			super(main);

			// Covers x 485 to 595 and y 14 to 120.
			stoneArea.setBounds(485, 14, 110, 106);
			stoneArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Hiding the area keeps the stone from being added to the inventory twice.
					stoneArea.setVisible(false);
					stone.addAction(vis0());
					Inventory.addItemToInventory("data/levels/level2/levelItems/obj4.png", "stone", getGroup());
					super.clicked(event, x, y);
				}
			});

			stringsArea = new Actor();
			// Covers x 255 to 418 and y 19 to 361; it does not overlap stoneArea, whose x range
			// starts at 485.
			stringsArea.setBounds(255, 19, 163, 342);
			stringsArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Without pliers selected, the click gets only the base handling, so the
					// strings stay on the guitar.
					if (AllLevel2Items.getInventory().getSelectedItemName().equals("pliers")) {
						PrisonEscapeMain.getGame().getSoundManager().playStrings();
						stringsArea.setVisible(false);
						strings.addAction(unVisible());
						// The pliers slot is cleared and then the strings item is added, so the
						// inventory trades one item for the other.
						AllLevel2Items.getInventory().clearInventorySlot("pliers");
						Inventory.addItemToInventory("data/levels/level2/levelItems/obj7.png", "strings", getGroup());
					}
					super.clicked(event, x, y);
				}
			});

			addActor(stoneArea);
			addActor(stringsArea);
		}
	}
}
