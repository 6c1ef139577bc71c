/*
 * Shows the box close-up. Clicking the box opens a code panel, and entering the right combination
 * opens the box, shows a shoelace and marks the box as open on the main scene. Picking the
 * shoelace up hides it and puts it in the inventory. The panel callback uses boxArea and
 * shoelaceArea, which FinLayer creates during this constructor, so both exist before any click can
 * reach the panel.
 */
package com.brivarix.prison_break.levels.level2.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level2.AllLevel2Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {
	/**
	 * Created in the constructor, but added to the FinLayer only when the box is clicked.
	 */
	private Panel panel;
	/**
	 * These are outer fields so the panel callback can reach them; FinLayer assigns them.
	 */
	private Actor boxArea, shoelaceArea;
	private Image shoelace, openedBox;

	@Override
	protected void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/5.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/5-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/5-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj3.png", Texture.class);
		super.loadResources();
	}

	public BoxScene() {
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/5.jpg", Texture.class));
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			public void clicked(InputEvent event, float x, float y) {
				AllLevel2Items.backFromBoxToMain();
				super.clicked(event, x, y);
			}
		});

		panel = new Panel("data/level1/panel/", 1) {
			@Override
			protected void checkRightCombination() {
				// The panel is solved only when these four symbol images are visible at the same
				// time; any other state leaves it open. The callback reads the panel field, which
				// holds the panel once its constructor has returned.
				if (panel.firstLineSymbol4.isVisible() && panel.secondLineSymbol8.isVisible() && panel.thirdLineSymbol2.isVisible() && panel.fourthLineSymbol2.isVisible()) {
					System.out.println("bingo");
					panel.setVisible(false);
					// Hiding boxArea stops clicks from reopening the panel, and enabling
					// shoelaceArea makes the shoelace pickable only after the panel is solved.
					boxArea.setVisible(false);
					shoelace.addAction(visible());
					openedBox.addAction(visible());
					shoelaceArea.setVisible(true);
					AllLevel2Items.getMainScene().setOpenedBox2();
				}
			}
		};

		shoelace = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/5-2.png", Texture.class));
		shoelace.addAction(vis0());

		openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/5-1.png", Texture.class));
		openedBox.addAction(vis0());

		addActor(backGround);
		addActor(openedBox);
		addActor(shoelace);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {
		public FinLayer(boolean main) {
			super(main);

			boxArea = new Actor();
			// Spans x 306 to 519 and y 62 to 230. shoelaceArea, at x 345 to 482 and y 120 to 211,
			// lies inside it, but boxArea is already hidden by the time shoelaceArea is shown.
			boxArea.setBounds(306, 62, 213, 168);
			boxArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					panel.setVisible(true);
					// This addActor belongs to the layer, so the panel is placed after the click
					// areas and covers them while it is visible.
					addActor(panel);
					super.clicked(event, x, y);
				}
			});

			shoelaceArea = new Actor();
			shoelaceArea.setVisible(false);
			shoelaceArea.setBounds(345, 120, 137, 91);
			shoelaceArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Hiding the area first means the shoelace can be taken only once.
					shoelaceArea.setVisible(false);
					shoelace.addAction(unVisible());
					Inventory.addItemToInventory("data/levels/level2/levelItems/obj3.png", "shoelace", getGroup());
					super.clicked(event, x, y);
				}
			});

			addActor(boxArea);
			addActor(shoelaceArea);
		}
	}
}
