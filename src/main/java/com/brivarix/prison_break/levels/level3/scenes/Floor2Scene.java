/*
 * Shows the second floor view, where a key can be picked up only while the item named
 * magnetshoelace is selected in the inventory. A matching touch removes that item, adds the key to
 * the inventory, hides the key image and its area, and calls setKey on the floor scene. Any other
 * touch only passes the click on. The back area returns to the floor scene rather than to main.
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

public class Floor2Scene extends Scene {
	private Image key;
	
	@Override
	protected void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/9.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/9-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj6.png", Texture.class);
		
		super.loadResources();
	}
		
	public Floor2Scene() {
		backGround = new Image (PrisonEscapeMain.getGame().getManager()
				.get("data/levels/level3/levelItems/9.jpg", Texture.class));
		
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel3Items.backFromFloor2ToFloor();
				super.clicked(event, x, y);
			}
		});

		key = new Image (PrisonEscapeMain.getGame().getManager()
				.get("data/levels/level3/levelItems/9-1.png", Texture.class));
		
		addActor(backGround);
		addActor(key);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer {
		
		private Actor keyArea;
		
		public FinLayer(boolean main) {
			super(main);
			keyArea = new Actor();
			keyArea.setBounds(314, 105, 196, 187);
			keyArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The selected item's name must equal magnetshoelace exactly; with any other
					// item selected, the touch changes nothing.
					if (AllLevel3Items.getInventory().getSelectedItemName().equals("magnetshoelace")) {
						// The area is hidden first so the key cannot be taken twice, and the used
						// item is cleared before the key is added.
						keyArea.setVisible(false);
						AllLevel3Items.getFloorScene().setKey();
						key.addAction(unVisible());
						AllLevel3Items.getInventory().clearInventorySlot("magnetshoelace");
						Inventory.addItemToInventory("data/levels/level3/levelItems/obj6.png", "key", getGroup());
					}
					super.clicked(event, x, y);
				}
			});			
			addActor(keyArea);
		}
	}
}
