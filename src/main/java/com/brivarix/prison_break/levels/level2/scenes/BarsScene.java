/*
 * Shows the close-up of the cell bars and lets the player cut them with the strings item. Cutting
 * the bars also reveals the cut bars on the main scene and saves level progress, and a later click
 * on the bars ends the level. Textures are queued in loadResources and fetched with get in the
 * constructor, so they must be loaded by then. The images are stacked bottom to top, with the
 * FinLayer click area added last so it sits above them.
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

public class BarsScene extends Scene {

	/**
	 * backGround2 starts hidden and is shown only through setBackGround2Visible; cutedBars gets
	 * the vis0 action here and the visible action once the bars are cut.
	 */
	private Image backGround2, cutedBars;

	public void setBackGround2Visible() {
		backGround2.setVisible(true);
	}

	@Override
	protected void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/8.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/9.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/9-1.jpg", Texture.class);
		super.loadResources();
	}

	public BarsScene() {
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/8.jpg", Texture.class));
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			public void clicked(InputEvent event, float x, float y) {
				AllLevel2Items.backFromBarsToMain();
				super.clicked(event, x, y);
			}
		});

		backGround2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/9.jpg", Texture.class));
		backGround2.setVisible(false);

		cutedBars = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/9-1.jpg", Texture.class));
		cutedBars.addAction(vis0());

		// In scene2d, actors added later draw on top and are hit first, so this order sets both
		// the layering and which actor takes a click.
		addActor(backGround);
		addActor(backGround2);
		addActor(cutedBars);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {
		/**
		 * This flag is held only in this layer, not in preferences. It switches a click on the
		 * bars from cutting them to ending the level.
		 */
		private boolean barsIsCuted;
		private Actor barsArea = new Actor();

		public FinLayer(boolean main) {
			super(main);

			// Covers x 118 to 726 and y 69 to 378 of the layer.
			barsArea.setBounds(118, 69, 608, 309);
			barsArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// With strings selected, the bars are cut. Otherwise, if they were already
					// cut, the click ends the level. With neither, the click gets only the base
					// handling.
					if (AllLevel2Items.getInventory().getSelectedItemName().equals("strings")) {
						PrisonEscapeMain.getGame().getSoundManager().playCutBars();
						cutedBars.addAction(visible());
						AllLevel2Items.getMainScene().setCutedBars();
						AllLevel2Items.getInventory().clearInventorySlot("strings");
						// Raises the saved level only upward: a stored 2 becomes 3 and is flushed,
						// while a stored 4 stays 4.
						if (PrisonEscapeMain.getPreferences().getInteger("current level") < 3) {
							PrisonEscapeMain.getPreferences().putInteger("current level", 3);
							PrisonEscapeMain.getPreferences().flush();
						}
						barsIsCuted = true;
					} else if (barsIsCuted) PrisonEscapeMain.getGame().endLevel();
					super.clicked(event, x, y);
				}
			});

			addActor(barsArea);
		}
	}
}
