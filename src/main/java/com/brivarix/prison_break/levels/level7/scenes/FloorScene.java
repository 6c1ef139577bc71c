/*
 * Shows the floor close-up, whose aquarium region works in two stages. Using the "aquarium2" item
 * there consumes the item, reveals bg2 and the pencil, sets aquariumIsEmpty and shows water on the
 * main scene. The next click on the region gives the "pencil" item and disables the region. Clicks
 * before the item is used do nothing beyond the superclass handling.
 */
package com.brivarix.prison_break.levels.level7.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level7.AllLevel7Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FloorScene extends Scene {
	private Image bg2;
	private Image pencil;
	
    @Override
	protected void loadResources() {
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/8.jpg", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/8-1.jpg", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/8-2.png", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj4.png", Texture.class);
		super.loadResources();
	}
    
	public FloorScene() {
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel7Items.backFromFloorToMain();
				super.clicked(event, x, y);
			}
			
		});
		
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/8.jpg", Texture.class)); 
		
		bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/8-1.jpg", Texture.class));
		bg2.addAction(vis0());
		
		pencil = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/8-2.png", Texture.class));
		pencil.addAction(vis0());
		
		addActor(backGround);
		addActor(bg2);
		addActor(pencil);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer {
		private Actor aquariumArea;
		
		/**
		 * This flag is held in FinLayer and never reset, so the two stages happen in order, once
		 * per scene instance.
		 */
		private boolean aquariumIsEmpty;
		
		public FinLayer(boolean main) {
			super(main); 
			aquariumArea = new Actor();
			aquariumArea.setBounds(251, 72, 340, 263);
			aquariumArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!aquariumIsEmpty) {
						// Any other selected item is ignored while the aquarium still holds water.
						if (AllLevel7Items.getInventory().getSelectedItemName().equals("aquarium2")) {
							PrisonEscapeMain.getGame().getSoundManager().playWater2();
							Inventory.clearInventorySlot("aquarium2");
							bg2.addAction(visible());
							pencil.addAction(visible());
							aquariumIsEmpty = true; 
							AllLevel7Items.getMainScene().setWater();
						}
					} else {
						// This branch is reached on any click after the aquarium is emptied,
						// whatever item is selected.
						Inventory.addItemToInventory("data/levels/level7/levelItems/obj4.png", "pencil", getGroup());
						pencil.addAction(unVisible());
						removeActor(pencil);
						// Disabling the region stops any further pencils from being added.
						aquariumArea.setVisible(false);
					}
					
					super.clicked(event, x, y);
				}
				
			});
			 
			addActor(aquariumArea);
		}
	}
}
