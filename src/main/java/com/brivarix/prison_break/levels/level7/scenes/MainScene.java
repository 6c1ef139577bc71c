/*
 * Builds the level 7 overview room as a plain Group. It loads its textures synchronously and
 * stacks the room background with water, cut-bars, ruler and aquarium overlays. A FinLayer on top
 * holds seven clickable regions, each of which hands off to an AllLevel7Items navigation method.
 * The four setters let the close-up scenes change this view: water and cut bars start hidden and
 * get shown, while ruler and aquarium start shown and get hidden.
 */
package com.brivarix.prison_break.levels.level7.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level7.AllLevel7Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Group {
	private Image bg;
	
	/**
	 * The overlays are drawn in the order they are added. Water and cutedBars start hidden, while
	 * ruler and aquarium start visible.
	 */
	private Image water;
	private Image cutedBars;
	private Image ruler;
	private Image aquarium;
	
	/**
	 * FloorScene calls this after the aquarium is emptied.
	 */
	public void setWater() {
		water.setVisible(true);
	}
	
	/**
	 * BarsScene calls this after the bars are cut.
	 */
	public void setCutedBars() {
		cutedBars.setVisible(true);
	}
	
	/**
	 * This method hides the ruler overlay; it does not show it.
	 */
	public void setRuler() {
		ruler.setVisible(false);
	}
	
	public void setAquarium() {
		aquarium.setVisible(false);
	}

	/**
	 * This Group has no superclass loading step, so it queues its own textures and calls
	 * finishLoading(). That call blocks until every queued asset is loaded, and the get() calls in
	 * the constructor depend on it.
	 */
	private void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/1.jpg", Texture.class);	
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/1-2.png", Texture.class);	
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/1-3.png", Texture.class);		
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/1-4.png", Texture.class);		
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/1-5.png", Texture.class);		
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj9.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj10.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj8.png", Texture.class);		
		PrisonEscapeMain.getGame().getManager().finishLoading();
	}
	
	public MainScene() {
		// This must run before any get() below, because AssetManager.get throws for assets that
		// are not loaded.
		loadResources();
		
		bg = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/1.jpg", Texture.class));

		water = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/1-2.png", Texture.class));
		water.setVisible(false);

		cutedBars = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/1-3.png", Texture.class));
		cutedBars.setVisible(false);

		ruler = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/1-4.png", Texture.class));
		
		aquarium = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/1-5.png", Texture.class));

		addActor(bg);
		addActor(water);
		addActor(cutedBars);
		addActor(ruler);
		addActor(aquarium);
		// The layer is added last so its regions sit above every image and receive clicks. It is
		// given true here, while the close-up scenes pass false.
		addActor(new FinLayer(true));
	}
	
	private class FinLayer extends FinalLayer {
		private Actor tableArea;
		private Actor boxArea;
		private Actor bedArea;
		private Actor ragArea;
		private Actor sinkArea;
		private Actor floorArea;
		private Actor barsArea;
		
		public FinLayer(boolean main) {
			super(main);
			tableArea = new Actor();
			// Bounds are x, y, width and height with a bottom-left origin. tableArea (y 95 to 194)
			// and boxArea (y 0 to 99) share the strip y 95 to 99 for x 543 to 768. boxArea wins
			// there because it is added later and scene2d tests the last child first.
			tableArea.setBounds(543, 95, 233, 99);
			tableArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel7Items.goFromMainToTable();
					super.clicked(event, x, y);
				}
				
			});
			 
			boxArea = new Actor();
			boxArea.setBounds(513, 0, 255, 99);
			boxArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel7Items.goFromMainToBox();
					super.clicked(event, x, y);
				}
				
			});
			 
			bedArea = new Actor();
			// bedArea spans x 375 to 551 and y 60 to 181. It overlaps floorArea at x 375 to 409,
			// where floorArea wins because it is added later. It also overlaps tableArea at x 543
			// to 551, where bedArea wins.
			bedArea.setBounds(375, 60, 176, 121);
			bedArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel7Items.goFromMainToBed();
					super.clicked(event, x, y);
				}
				
			});
			 
			ragArea = new Actor();
			ragArea.setBounds(62, 0, 95, 175);
			ragArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel7Items.goFromMainToRag();
					super.clicked(event, x, y);
				}
				
			});
			 
			sinkArea = new Actor();
			// sinkArea covers x 166 to 276, which meets barsArea's x 259 to 309 for 17 pixels.
			// barsArea, added last, takes the clicks in that strip.
			sinkArea.setBounds(166, 94, 110, 110);
			sinkArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel7Items.goFromMainToSink();
					super.clicked(event, x, y);
				}
				
			});
			 
			floorArea = new Actor();
			floorArea.setBounds(320, 68, 89, 100);
			floorArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel7Items.goFromMainToFloor();
					super.clicked(event, x, y);
				}
				
			});
			 
			barsArea = new Actor();
			// This narrow column (x 259 to 309) stops short of floorArea, which starts at x 320.
			barsArea.setBounds(259, 69, 50, 262);
			barsArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel7Items.goFromMainToBars();
					super.clicked(event, x, y);
				}
				
			});
			 
			// The order in which these regions are added decides which one wins where rectangles
			// overlap. Reordering these lines changes which close-up opens.
			addActor(tableArea);
			addActor(boxArea);
			addActor(bedArea);
			addActor(ragArea);
			addActor(sinkArea);
			addActor(floorArea);
			addActor(barsArea);
		}
	}
}
