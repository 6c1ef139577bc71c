/*
 * Builds the bed close-up, which works in stages. The first click on the bed region reveals bg2
 * and the plug image. It then hides the bed region and shows two regions that start hidden: a plug
 * region that gives the "plug" item, and a pliers region that, with "pliers" selected, shows the
 * cut wire and gives the "wire" item. Pliers uses are counted in AllLevel7Items, so the pliers
 * leave the inventory on the second counted use.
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

public class BedScene extends Scene {
    private Image bg2;
    private Image plug;
	private Image cutedWire;
	
    @Override
	protected void loadResources() {
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/5.jpg", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/5-1.jpg", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/5-2.png", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/5-3.png", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj3.png", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj6.png", Texture.class);
		super.loadResources();
	}
    
	public BedScene() {
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel7Items.backFromBedToMain();
				super.clicked(event, x, y);
			}
			
		});
		
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/5.jpg", Texture.class)); 
		 
		bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/5-1.jpg", Texture.class));
		bg2.addAction(vis0());
		
		plug = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/5-2.png", Texture.class));
		plug.addAction(vis0());
		
		cutedWire = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/5-3.png", Texture.class));
		cutedWire.addAction(vis0());
		
		addActor(backGround);
		addActor(bg2);
		addActor(plug);
		addActor(cutedWire);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer {
		/**
		 * Unlike the other two regions, this one is created at its declaration. The bed listener
		 * refers to pliersArea and plugArea, but it only runs on a click, after the constructor
		 * has assigned both, so neither is null by then.
		 */
		private Actor bedArea = new Actor();
		private Actor pliersArea;
		private Actor plugArea;
		
		public FinLayer(boolean main) {
			super(main); 
			
			// These are the same bounds as plugArea, so hiding this region and showing plugArea
			// keeps the same spot clickable with new behaviour.
			bedArea.setBounds(135, 0, 416, 358);
			bedArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					bg2.addAction(visible());
					plug.addAction(visible());
					// Hiding the bed region makes this reveal run only once.
					bedArea.setVisible(false);
					plugArea.setVisible(true);
					pliersArea.setVisible(true);
					super.clicked(event, x, y);
				}
				
			});
			 
		    pliersArea = new Actor();
			pliersArea.setVisible(false);
			pliersArea.setBounds(280, 0, 324, 277);
			pliersArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (AllLevel7Items.getInventory().getSelectedItemName().equals("pliers")) {
						AllLevel7Items.countOfUsePliers++;
						
						// The counter is a field of AllLevel7Items and is not reset here. Only the
						// click that makes it exactly 2 clears the slot. For example, going from 0
						// to 1 keeps the pliers, and going from 1 to 2 removes them.
						if (AllLevel7Items.countOfUsePliers == 2) {
							Inventory.clearInventorySlot("pliers");
						}
						
						// Hiding the region means the wire can be taken only once.
						pliersArea.setVisible(false);
						cutedWire.addAction(visible());
						PrisonEscapeMain.getGame().getSoundManager().playWire();
						
						Inventory.addItemToInventory("data/levels/level7/levelItems/obj6.png", "wire", getGroup());
					}
					
					super.clicked(event, x, y);
				}
				
			});
			 
			plugArea = new Actor();
			plugArea.setVisible(false);
			// plugArea is added after pliersArea, and scene2d hit-testing tries later children
			// first. Where the rectangles overlap (x 280 to 551), the plug must therefore be
			// taken, which hides plugArea, before pliersArea receives clicks there.
			plugArea.setBounds(135, 0, 416, 358);
			plugArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The region hides itself so the plug is given only once.
					plugArea.setVisible(false);
					plug.addAction(unVisible());
					
					Inventory.addItemToInventory("data/levels/level7/levelItems/obj3.png", "plug", getGroup());
					
					super.clicked(event, x, y);
				}
				
			});
			 
			addActor(bedArea);
			addActor(pliersArea);
			addActor(plugArea);
		}
	}
}
