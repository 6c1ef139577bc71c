/*
 * Shows the level 3 table close-up. Here the player opens a bottle with the corkscrew, takes its
 * plug and a paper, and opens a box through a symbol panel to take money. The constructor builds
 * the overlay images and the Panel, then a FinLayer of click areas whose visibility enforces the
 * order. plugArea appears only after the bottle is opened, and moneyArea replaces boxArea only
 * when the panel's combination check passes. Items reach the inventory through
 * Inventory.addItemToInventory, and the main scene is told about the vine and the opened money
 * box. The "plug" item handed out here is the name SinkScene's plug area checks for.
 */
package com.brivarix.prison_break.levels.level3.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level3.AllLevel3Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TableScene extends Scene{

	private Image openedBottle, plug, vine, openedBox;
	private Panel panel;
	/**
	 * These are fields of the scene rather than of FinLayer because the panel's check toggles
	 * them. They are assigned when FinLayer is built at the end of the constructor, before any
	 * check can run.
	 */
	private Actor boxArea, moneyArea;

	@Override
	protected void loadResources(){
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/3.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/3-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/3-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/3-3.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/3-4.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj9.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj7.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj10.png", Texture.class);
		super.loadResources();
	}

	public TableScene(){
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/3.jpg", Texture.class));

			/*
			 * back Button hadling
			 */
		backButtons.findActor("backArea").addListener(new ClickListenerMod(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				AllLevel3Items.backFromTableToMain();
				super.clicked(event, x, y);
			}
		});

			/*
			 * Images
			 */
		openedBottle = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/3-1.png",
				Texture.class));
		openedBottle.addAction(vis0());
		plug = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/3-2.png", Texture.class));
		plug.addAction(vis0());
		vine = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/3-3.png", Texture.class));
		vine.addAction(vis0());
		openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/3-4.png", Texture.class));
		openedBox.addAction(vis0());

			/*
			 * Panel
			 */
		panel = new Panel("data/level1/panel/", 1){
			@Override
			protected void checkRightCombination(){
				// The box opens only when these four are all visible: line one symbol 1, line two
				// symbol 2, line three symbol 8 and line four symbol 7. The base check runs
				// afterwards in either case.
				if (panel.firstLineSymbol1.isVisible()
						&& panel.secondLineSymbol2.isVisible()
						&& panel.thirdLineSymbol8.isVisible()
						&& panel.fourthLineSymbol7.isVisible()) {
					// On success, boxArea is swapped for moneyArea, whose bounds lie inside
					// boxArea's. The next tap on the box then takes the money instead of reopening
					// the panel.
					panel.setVisible(false);
					openedBox.addAction(visible());
					boxArea.setVisible(false);
					moneyArea.setVisible(true);
				}
				super.checkRightCombination();
			}
		};

			/*
			 * Adding
			 */

		addActor(backGround);
		addActor(plug);
		addActor(vine);
		addActor(openedBottle);
		addActor(openedBox);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer{

		private Actor bottleArea, plugArea;
		/**
		 * Once true, bottle clicks no longer need an item and hand out the paper instead.
		 */
		private boolean bottleIsOpened;

		public FinLayer(boolean main){
			super(main);
			bottleArea = new Actor();
			// Spans x 181-356, y 172-236. boxArea starts at y 233 and is added later, so in the
			// strip y 233-236 the box takes the click.
			bottleArea.setBounds(181, 172, 175, 64);
			bottleArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					if (!bottleIsOpened) {
						// The corkscrew is used up, and the main scene is told through setVine,
						// only on this first successful click.
						if (AllLevel3Items.getInventory().getSelectedItemName().equals("corkscrew")) {
							openedBottle.addAction(visible());
							plug.addAction(visible());
							vine.addAction(visible());
							plugArea.setVisible(true);
							AllLevel3Items.getInventory().clearInventorySlot("corkscrew");
							bottleIsOpened = true;
							AllLevel3Items.getMainScene().setVine();
						}
					} else {
						// Any later click, whatever is selected, hides the area and adds
						// unVisible() to openedBottle, so the paper is given only once.
						bottleArea.setVisible(false);
						openedBottle.addAction(unVisible());
						Inventory.addItemToInventory("data/levels/level3/levelItems/obj10.png", "paper", TableScene.this.getGroup());
					}
					super.clicked(event, x, y);
				}
			});

			boxArea = new Actor();
			boxArea.setBounds(198, 233, 175, 104);
			boxArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					// In scene2d, addActor on an actor that already has a parent removes it from
					// that parent first. Repeated taps therefore move the same panel to the top of
					// FinLayer instead of stacking copies.
					panel.setVisible(true);
					addActor(panel);
					super.clicked(event, x, y);
				}
			});

			moneyArea = new Actor();
			moneyArea.setBounds(216, 246, 137, 82);
			// Kept hidden until the panel check succeeds, so it cannot be tapped before the box is
			// open.
			moneyArea.setVisible(false);
			moneyArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					// The area hides itself after one tap, so the money is added to the inventory
					// only once.
					AllLevel3Items.getMainScene().setOpenedMoneyBox();
					moneyArea.setVisible(false);
					Inventory.addItemToInventory("data/levels/level3/levelItems/obj9.png", "money", TableScene.this.getGroup());
					super.clicked(event, x, y);
				}
			});

			plugArea = new Actor();
			// Hidden until the corkscrew opens the bottle. Its bounds (x 388-453, y 201-268) sit
			// clear of bottleArea.
			plugArea.setVisible(false);
			plugArea.setBounds(388, 201, 65, 67);
			plugArea.addListener(new ClickListenerMod(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					plugArea.setVisible(false);
					plug.addAction(unVisible());
					Inventory.addItemToInventory("data/levels/level3/levelItems/obj7.png", "plug", TableScene.this.getGroup());
					super.clicked(event, x, y);
				}
			});

			addActor(bottleArea);
			addActor(boxArea);
			addActor(moneyArea);
			addActor(plugArea);
		}
	}
}
