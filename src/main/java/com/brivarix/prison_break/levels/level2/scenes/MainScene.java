/*
 * Builds the level's main room view as a plain Group rather than a Scene. It loads and waits for
 * its own textures, registers an inventory combo, and stacks hidden overlay images over the
 * background. It ends with a layer of six click areas, each handing off to AllLevel2Items to open
 * a close-up. Other scenes turn the overlays on through the public setters, as BarsScene does with
 * setCutedBars and BoxScene with setOpenedBox2, so this room shows what was changed elsewhere.
 * After construction, nothing in this class hides an overlay again.
 */
package com.brivarix.prison_break.levels.level2.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level2.AllLevel2Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Group {
	/**
	 * Each overlay is drawn over the background at the same default origin and starts hidden; its
	 * setter reveals it.
	 */
	private Image backGround, openedBox1, cutedBars, brokenWindow, lampOn, openedBox2;

	public void setOpenedBox1() {
		openedBox1.setVisible(true);
	}

	public void setCutedBars() {
		cutedBars.setVisible(true);
	}

	public void setBrokenWindow() {
		brokenWindow.setVisible(true);
	}

	public void setLampOn() {
		lampOn.setVisible(true);
	}

	public void setOpenedBox2() {
		openedBox2.setVisible(true);
	}

	/**
	 * finishLoading blocks until every queued asset is loaded. The get calls in the constructor
	 * need those textures, so this must run before them.
	 */
	private void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/1.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/1-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/1-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/1-3.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/1-4.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/1-5.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level2/levelItems/obj8.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().finishLoading();
	}

	public MainScene() {
		loadResources();

		// Registers obj8 as the icon under the key clip-shoelace; the shoelace item comes from
		// BoxScene.
		Inventory.putCombo("clip-shoelace", "data/levels/level2/levelItems/obj8.png");

		backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/1.jpg", Texture.class));

		openedBox1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/1-1.png", Texture.class));
		openedBox1.setVisible(false);
		cutedBars = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/1-2.png", Texture.class));
		cutedBars.setVisible(false);
		brokenWindow = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/1-3.png", Texture.class));
		brokenWindow.setVisible(false);
		lampOn = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/1-4.png", Texture.class));
		lampOn.setVisible(false);
		openedBox2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level2/levelItems/1-5.png", Texture.class));
		openedBox2.setVisible(false);

		// Draw order follows add order, so the overlays sit above the background and the click
		// layer sits above everything, taking clicks first.
		addActor(backGround);
		addActor(openedBox1);
		addActor(cutedBars);
		addActor(brokenWindow);
		addActor(lampOn);
		addActor(openedBox2);
		// Passes true here, while every close-up scene constructs its FinLayer with false.
		addActor(new FinLayer(true));
	}

	private class FinLayer extends FinalLayer {
		/**
		 * Only tableArea is initialised here; the other five areas are created in the constructor.
		 */
		private Actor boxArea, prisonerArea, guitarArea, windowArea, barsArea, tableArea = new Actor();

		public FinLayer(boolean main) {
			super(main);

			// Covers x 329 to 456 and y 141 to 223.
			tableArea.setBounds(329, 141, 127, 82);
			tableArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel2Items.goFromMainToTable();
					super.clicked(event, x, y);
				}
			});

			boxArea = new Actor();
			boxArea.setBounds(171, 6, 115, 97);
			boxArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel2Items.goFromMainToBox();
					super.clicked(event, x, y);
				}
			});

			prisonerArea = new Actor();
			prisonerArea.setBounds(529, 70, 94, 163);
			prisonerArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel2Items.goFromMainToPrisoner();
					super.clicked(event, x, y);
				}
			});

			guitarArea = new Actor();
			guitarArea.setBounds(629, 50, 97, 161);
			guitarArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel2Items.goFromMainToGuitar();
					super.clicked(event, x, y);
				}
			});

			windowArea = new Actor();
			windowArea.setBounds(163, 296, 133, 102);
			windowArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel2Items.goFromMainToWindow();
					super.clicked(event, x, y);
				}
			});

			
			barsArea = new Actor();
			// barsArea (x 463 to 547, y 98 to 281) overlaps prisonerArea (x 529 to 623, y 70 to
			// 233) in the region x 529 to 547, y 98 to 233. It is added later, so clicks there
			// open the bars.
			barsArea.setBounds(463, 98, 84, 183);
			barsArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AllLevel2Items.goFromMainToBars();
					super.clicked(event, x, y);
				}
			});

			// Add order matters only where areas overlap, as it does with barsArea over
			// prisonerArea.
			addActor(tableArea);
			addActor(boxArea);
			addActor(prisonerArea);
			addActor(guitarArea);
			addActor(windowArea);
			addActor(barsArea);
			
			// Prints the local x of each drag over the layer to standard output, then defers to
			// the base handler; it triggers no navigation.
			addListener(new ClickListenerMod() {
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					System.out.println(x);
					super.touchDragged(event, x, y, pointer);
				}
			});
		}
	}
}
