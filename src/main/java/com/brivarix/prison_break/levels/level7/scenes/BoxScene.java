/*
 * Shows the box close-up. A click on the closed box adds and shows a symbol Panel. The Panel's
 * overridden checkRightCombination opens the box when the required symbols are visible: it reveals
 * the opened box and the pliers and sets boxIsOpened. After that, a click on the box region gives
 * the "pliers" item and disables the region.
 */
package com.brivarix.prison_break.levels.level7.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Panel;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level7.AllLevel7Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {
	private Actor boxArea;
	private Image openedBox;
	private Image pliers;
	private Panel panel;
	
	/**
	 * The panel callback sets this flag and the box click handler reads it. The handler uses it to
	 * choose between showing the panel and handing over the pliers.
	 */
	private boolean boxIsOpened;
	
    @Override
	protected void loadResources() {
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/4.jpg", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/4-1.png", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/4-2.png", Texture.class);
    	PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj5.png", Texture.class);
		super.loadResources();
	}
    
	public BoxScene() {
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel7Items.backFromBoxToMain();
				super.clicked(event, x, y);
			}
			
		});
		
		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/4.jpg", Texture.class)); 
		 
		openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/4-1.png", Texture.class));
		openedBox.addAction(vis0());
		
		pliers = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/4-2.png", Texture.class));
		pliers.addAction(vis0());
		
		panel = new Panel("data/level1/panel/", 1) {
    		@Override 
    		protected void checkRightCombination() {
    			// The box opens only when firstLineSymbol4, secondLineSymbol3, thirdLineSymbol1
    			// and fourthLineSymbol1 are all visible at the same time. Any other mix leaves the
    			// panel open.
    			if((panel.firstLineSymbol4.isVisible()) && (panel.secondLineSymbol3.isVisible()) && 
    					(panel.thirdLineSymbol1.isVisible()) && (panel.fourthLineSymbol1.isVisible())) {
    				panel.setVisible(false);
    				openedBox.addAction(visible());
    				pliers.addAction(visible());
    				
    				boxIsOpened = true; 
    			}
    			
    			// The superclass method runs in both cases, after the box state has been updated.
    			super.checkRightCombination();
    		}
    	}; 
		
		addActor(backGround);
		addActor(openedBox);
		addActor(pliers);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer {
		
		public FinLayer(boolean main) {
			super(main); 
			
			boxArea = new Actor();
			boxArea.setBounds(324, 27, 177, 211);
			boxArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!boxIsOpened) {
						panel.setVisible(true);
						// The panel is added to the FinLayer on every click while the box is
						// closed. scene2d removes an actor from its current parent before adding
						// it, so repeated clicks do not create duplicate children.
						addActor(panel);
					} else {
						// Hiding the region means the pliers can be collected only once, while
						// openedBox stays shown.
						boxArea.setVisible(false);
						pliers.addAction(unVisible());
						
						Inventory.addItemToInventory("data/levels/level7/levelItems/obj5.png", "pliers", getGroup());
					}
					
					super.clicked(event, x, y);
				}
				
			});
			 
			addActor(boxArea);
		}
		
	}
}
