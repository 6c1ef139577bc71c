/*
 * Builds the bars close-up from two background images, the back button group and a FinLayer with
 * one clickable bars region. Clicking the bars with the combined "pliersrulerragwire" item
 * selected consumes that item, reveals the second image, tells the main scene to show cut bars and
 * records level progress. Once that has happened, later clicks on the same region call endLevel().
 * The back area returns to the main scene through AllLevel7Items.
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

public class BarsScene extends Scene {
	private Image bg2;
	
    @Override
	protected void loadResources() {
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/81.jpg", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/82.jpg", Texture.class);
		super.loadResources();
	}
    
	public BarsScene() {
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel7Items.backFromBarsToMain();
				super.clicked(event, x, y);
			}
			
		});
		
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/81.jpg", Texture.class));
		 
		bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/82.jpg", Texture.class));
		// bg2 is added above backGround and only receives visible() when the bars are cut.
		bg2.addAction(unVisible());
		
		addActor(backGround);
		addActor(bg2);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer {
		/**
		 * Stays false until the cut succeeds, which switches this region from trying the item to
		 * leaving the level.
		 */
		private boolean doorIsOpened;
		private Actor barsArea;
		
		public FinLayer(boolean main) {
			super(main); 
			 
			barsArea = new Actor();
			// Bounds are x, y, width and height in scene2d's coordinates, which have their origin
			// at the bottom left.
			barsArea.setBounds(257, 11, 324, 367);
			barsArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (AllLevel7Items.getInventory().getSelectedItemName().equals("pliersrulerragwire")) {
						Inventory.clearInventorySlot("pliersrulerragwire");
						PrisonEscapeMain.getGame().getSoundManager().playCutBars();
						bg2.addAction(visible());
						AllLevel7Items.getMainScene().setCutedBars();
						// Progress only rises. For example, a stored 5 becomes 8 and is flushed,
						// while a stored 8 or 9 is left alone.
						if (PrisonEscapeMain.getPreferences().getInteger("current level") < 8) {
							PrisonEscapeMain.getPreferences().putInteger("current level", 8);
							PrisonEscapeMain.getPreferences().flush(); 
                         }
						doorIsOpened = true;		
					} else if (doorIsOpened)  {
						PrisonEscapeMain.getGame().endLevel();
					}
					
					// This check comes after the branch above, so the cutting click, which has
					// just set doorIsOpened, does not also play the closed-door sound. Every click
					// before the cut plays it.
					if (!doorIsOpened) PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
					
					super.clicked(event, x, y);
				}
				
			});
			addActor(barsArea);
		}
	}
}
