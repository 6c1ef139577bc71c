/*
 * Builds the level-2 table close-up, which chains several puzzles through shared fields. Clicking
 * the lamp lights the scene and notifies the main and bars scenes. Clicking the box opens a
 * four-line symbol Panel; setting it correctly opens the box, reveals the sigarets and enables
 * their pickup area. Other areas take the sigarets and the table item into the inventory, or go to
 * the paper scene. Images are created in the scene constructor and click areas in FinLayer, whose
 * handlers toggle those images and the shared area fields.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene {

	private Image lightOn;
	private Image numbers;
	private Image openedBox;
	private Image sigarets;
	private Image table;
	private Panel panel;
	/**
	 * boxArea and sigaretsArea are scene fields rather than FinLayer fields so that the panel's
	 * checkRightCombination can hide and show them. FinLayer's constructor assigns both.
	 */
	private Actor boxArea;
	private Actor sigaretsArea;

	@Override
	protected void loadResources() {
		// The background and overlay textures are fetched with get() in the constructor, and the
		// obj1 and obj6 paths are passed to the inventory on pickup. All of them must finish
		// loading before they are used.
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/2.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/2-1.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/2-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/2-3.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/2-4.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/2-5.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj6.png", Texture.class);
		super.loadResources();
	}

	public TableScene() {
		// back ground
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/2.jpg", Texture.class));
		// back button
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel2Items.backFromTableToMain();
				super.clicked(event, x, y);
			}
		});
		// light on
		lightOn = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/2-1.jpg", Texture.class));
		// Unlike the other overlays, lightOn starts at alpha 0 through Actions.alpha rather than
		// vis0().
		lightOn.addAction(Actions.alpha(0));
		// numbers light
		numbers = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/2-2.png", Texture.class));
		numbers.addAction(vis0());
		// opened box
		openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/2-4.png", Texture.class));
		openedBox.addAction(vis0());
		// sigarets
		sigarets = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/2-3.png", Texture.class));
		sigarets.addAction(vis0());
		// table
		table = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/2-5.png", Texture.class));

		// panel
		panel = new Panel("data/levels/level2/letters/", 2) {
			@Override
			protected void checkRightCombination() {
				// Solved only when all four lines show the required symbol at once: 7 on the
				// first, 6 on the second, 8 on the third and 4 on the fourth. The unqualified
				// fields and TableScene.this.panel name the same Panel instance.
				if (TableScene.this.panel.firstLineSymbol7.isVisible() 
						&& TableScene.this.panel.secondLineSymbol6.isVisible()
						&& thirdLineSymbol8.isVisible()
						&& fourthLineSymbol4.isVisible()) {
					// Mirrors the opened box in the main scene. Then the panel and the box trigger
					// are hidden, so the puzzle cannot be reopened and the sigarets area inside
					// the box bounds becomes reachable.
					AllLevel2Items.getMainScene().setOpenedBox1();
					TableScene.this.panel.setVisible(false);
					// boxArea and sigaretsArea are assigned by the FinLayer built at the end of
					// this constructor, before any click can reach the panel.
					boxArea.setVisible(false);
					openedBox.addAction(visible());
					sigarets.addAction(visible());
					sigaretsArea.setVisible(true);
					System.out.println("bingo");
				}
			}
		};

		addActor(backGround);
		addActor(lightOn);
		addActor(numbers);
		addActor(openedBox);
		addActor(sigarets);
		addActor(table);
		addActor(backButtons);
		// FinLayer is added last so its invisible areas, and later the panel, lie above every
		// image for hit detection.
		addActor(new FinLayer(false));

	}

	private class FinLayer extends FinalLayer {
		private Actor lampArea;
		private Actor paperArea;
		private Actor tableArea;

		public FinLayer(boolean main) {
			super(main);

			lampArea = new Actor();
			lampArea.setBounds(199, 56, 166, 250);
			lampArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					PrisonEscapeMain.getGame().getSoundManager().playLamp();
					// Hidden after one click so the sound, the overlays and the notifications to
					// the main and bars scenes happen only once.
					lampArea.setVisible(false);
					lightOn.addAction(visible());
					numbers.addAction(visible());
					AllLevel2Items.getMainScene().setLampOn();
					AllLevel2Items.getBarsScene().setBackGround2Visible();
					super.clicked(event, x, y);
				}
			});
			// box
			boxArea = new Actor();
			boxArea.setBounds(423, 51, 160, 117);
			boxArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					panel.setVisible(true);
					// The panel is added into FinLayer after all the areas, so it sits above them.
					// Adding it again re-parents it to the top rather than duplicating it.
					addActor(panel);
					super.clicked(event, x, y);
				}
			});
			// sigarets
			sigaretsArea = new Actor();
			// The area x 448–542, y 71–155 lies inside the box area. It starts hidden and is shown
			// only by a solved panel, which also hides boxArea.
			sigaretsArea.setBounds(448, 71, 94, 84);
			sigaretsArea.setVisible(false);
			sigaretsArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					sigaretsArea.setVisible(false);					
					sigarets.addAction(unVisible());
					// "sigarets" is the item name PrisonerScene checks for on its prisoner click.
					Inventory.addItemToInventory("data/levels/level2/levelItems/obj1.png", "sigarets", TableScene.this.getGroup());
					super.clicked(event, x, y);
				}
			});
			// paper
			paperArea = new Actor();
			paperArea.setBounds(0, 0, 225, 191);
			paperArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel2Items.goFromTableToPaper();
					super.clicked(event, x, y);
				}
			});
			// table
			tableArea = new Actor();
			// Overlaps paperArea (x 0–225, y 0–191). Added later, tableArea wins the overlap, so a
			// click at (100, 100) takes the table item first and reaches the paper only once
			// tableArea is hidden. A click at (10, 10) always goes to the paper.
			tableArea.setBounds(21, 35, 199, 217);
			tableArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					table.addAction(unVisible());
					tableArea.setVisible(false);
					Inventory.addItemToInventory("data/levels/level2/levelItems/obj6.png", "table", TableScene.this.getGroup());
					super.clicked(event, x, y);
				}
			});

			addActor(lampArea);
			addActor(boxArea);
			addActor(sigaretsArea);
			addActor(paperArea);
			addActor(tableArea);
		}

	}
}
