/*
 * Shows the paper close-up, which is reached from the table view and returns to it. Using the
 * table item on the marked area reveals the table image and spends the item. The image sits under
 * the back buttons, and the FinLayer with its click area is added on top.
 */
package com.brivarix.prison_break.levels.level2.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level2.AllLevel2Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PaperScene extends Scene {
	/**
	 * Holds the 3-1 overlay, which gets the vis0 action at construction and the visible action
	 * once the table item is used.
	 */
	private Image table;

	@Override
	protected void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/3.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/3-1.png", Texture.class);
		super.loadResources();
	}

	public PaperScene() {
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/3.jpg", Texture.class));

		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			public void clicked(InputEvent event, float x, float y) {
				AllLevel2Items.backFromPaperToTable();
				super.clicked(event, x, y);
			}
		});

		table = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/3-1.png", Texture.class));
		table.addAction(vis0());

		addActor(backGround);
		addActor(table);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {
		private Actor tableArea = new Actor();

		public FinLayer(boolean main) {
			super(main);

			// Covers x 251 to 599 and y 88 to 361.
			tableArea.setBounds(251, 88, 348, 273);
			tableArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Any other selection leaves the scene unchanged. This branch can succeed only
					// once, because the area is then hidden and the table slot cleared.
					if (AllLevel2Items.getInventory().getSelectedItemName().equals("table")) {
						table.addAction(visible());
						tableArea.setVisible(false);
						AllLevel2Items.getInventory().clearInventorySlot("table");
					}
					super.clicked(event, x, y);
				}
			});

			addActor(tableArea);
		}
	}
}
