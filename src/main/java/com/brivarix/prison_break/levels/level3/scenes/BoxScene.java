/*
 * Shows a box scene with a corkscrew to pick up and a six-button combination lock that opens a
 * box. Touching the box area adds a lock panel to the hit-area layer, lazily on the first touch.
 * Each button click moves that button one step down its track, wrapping from the sixth step back
 * to the first, and then checks all six. When the positions read 1, 3, 1, 6, 4, 6, the panel
 * hides, the opened box and its item appear, and an item area replaces the box area and gives the
 * tap to the inventory.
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
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class BoxScene extends Scene {
	
	/**
	 * Each button is its own group so it can slide vertically with moveTo while its image keeps a
	 * fixed x; currentPosition is the step it is on, from 1 to 6.
	 */
	private class Button extends Group {
		
		private Image button;
		private int currentPosition;
		
		public Button(int position) {
			
			button = new Image(PrisonEscapeMain.getGame().getManager()
					.get("data/levels/level3/panel/button.png", Texture.class));
			
			// Button n starts on step n, with the group at the matching offset: 0, -50, -100,
			// -150, -200, then -244 for step 6. Any other position leaves currentPosition at 0,
			// and a click on such a button moves nothing.
			switch (position) {
			case 1:
				button.setPosition(160, 282);
				currentPosition = 1;
				setY(0);
				break;
			case 2:
				button.setPosition(234, 282);
				currentPosition = 2;
				setY(-50);
				break;
			case 3:
				button.setPosition(308, 282);
				currentPosition = 3;
				setY(-100);
				break;
			case 4:
				button.setPosition(384, 282);
				currentPosition = 4;
				setY(-150);
				break;
			case 5:
				button.setPosition(460, 282);
				currentPosition = 5;
				setY(-200);
				break;
			case 6:
				button.setPosition(538, 282);
				currentPosition = 6;
				setY(-244);
				break;
			}
			
			addListener(new ClickListener() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					// Each click advances one step. For example, button 5 starts on step 5 and
					// needs five clicks (6, 1, 2, 3, 4) to reach the step 4 the combination wants.
					switch (currentPosition) {
					case 1:
						set2Position();
						break;
					case 2:
						set3Position();
						break;
					case 3:
						set4Position();
						break;
					case 4:
						set5Position();
						break;
					case 5:
						set6Position();
						break;
					case 6:
						set1Position();
						break;
					}
					
					// The check runs after every click and reads currentPosition, which is already
					// updated while the move animation is still running.
					checkRightCombination();
					
					super.clicked(event, x, y);
				}
			});
			addActor(button);
		}
		
		/**
		 * These y values must match those in the constructor, or a button's start offset and its
		 * animated offset for the same step will differ.
		 */
		private void set1Position() {
			addAction(Actions.moveTo(0, 0, 0.5f));
			currentPosition = 1;
		}
		
		private void set2Position() {
			addAction(Actions.moveTo(0, -50, 0.5f));
			currentPosition = 2;
		}
		
		private void set3Position() {
			addAction(Actions.moveTo(0, -100, 0.5f));
			currentPosition = 3;
		}
		
		private void set4Position() {
			addAction(Actions.moveTo(0, -150, 0.5f));
			currentPosition = 4;
		}
		
		private void set5Position() {
			addAction(Actions.moveTo(0, -200, 0.5f));
			currentPosition = 5;
		}
		
		private void set6Position() {
			addAction(Actions.moveTo(0, -244, 0.5f));
			currentPosition = 6;
		}
		
		private void checkRightCombination() {
			 // Reads the outer scene's six button fields, so a click on any button checks the
			 // whole lock, not only itself.
			 if (button1.currentPosition == 1 && button2.currentPosition == 3 &&
					 button3.currentPosition == 1 && button4.currentPosition == 6 &&
					 button5.currentPosition == 4 && button6.currentPosition == 6) {
				 // Hiding the panel and the box area, and showing the item area, keeps the solved
				 // lock from being reopened and moves the click target to the revealed item.
				 box.setVisible(false);
				 openedBox.addAction(visible());
				 boxItem.addAction(visible());
				 gameArea.setVisible(false);
				 itemArea.setVisible(true);
				 // Removes the paper item from the inventory and calls setOpenedBox on the main
				 // scene.
				 AllLevel3Items.getInventory().clearInventorySlot("paper");
				 AllLevel3Items.getMainScene().setOpenedBox();
				 System.out.println("bingo");
			 }
		}
	}
	
	private class Box extends Group {
		private Image bg;
		private Image closeButton;
		
		public Box() {
			
			// The buttons are created here and stored in the outer fields that
			// checkRightCombination reads, so those fields are null until a Box exists.
			button1 = new Button(1);
			button2 = new Button(2);
			button3 = new Button(3);
			button4 = new Button(4);
			button5 = new Button(5);
			button6 = new Button(6);
			
			bg = new Image(PrisonEscapeMain.getGame().getManager()
					.get("data/levels/level3/panel/fon-.png", Texture.class));
			closeButton = new Image(PrisonEscapeMain.getGame().getManager()
					.get("data/levels/level3/panel/x.png", Texture.class));
			
			addActor(bg);
			addActor(closeButton);
			addActor(button1);
			addActor(button2);
			addActor(button3);
			addActor(button4);
			addActor(button5);
			addActor(button6);
			// Added last so its close area lies above the buttons and background and gets touches
			// in that corner first.
			addActor(new FinBoxLayer());
		}
	}
	
	private class FinBoxLayer extends Group {
		private Actor closeArea;
		
		public FinBoxLayer() {
			
			closeArea = new Actor();
			closeArea.setBounds(608, 304, 68, 64);
			closeArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					// Closing only hides the panel and keeps the button positions, so reopening
					// shows the lock as it was left.
					box.setVisible(false);
					
					super.clicked(event, x, y);
				}
			});
			
			addActor(closeArea);
		}
	}

	private Box box;
	
	private Image corkscrew;
	private Image openedBox;
	private Image boxItem;
	
	private Actor gameArea;
	private Actor itemArea;
	
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	
	/**
	 * The box panel is created in the constructor but is added to the hit-area layer only on the
	 * first touch of the box area; this flag records that it has been added.
	 */
	private boolean boxAdded;
	
	/**
	 * Queues the textures by path. The constructor and inner groups fetch the same paths with get,
	 * which fails for a path that was not loaded, so any new image needs an entry here too.
	 */
	@Override
	protected void loadResources() {
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/2.jpg", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/2-1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/2-2.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/2-3.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj1.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/obj5.png", Texture.class);
		
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/panel/fon-.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/panel/x.png", Texture.class);
		PrisonEscapeMain.getGame().getManager().load("data/levels/level3/panel/button.png", Texture.class);
		super.loadResources();
	}

	public BoxScene() {
		backGround = new Image (PrisonEscapeMain.getGame().getManager()
				.get("data/levels/level3/levelItems/2.jpg", Texture.class));
		
		backButtons.findActor("backArea").addListener(new ClickListenerMod() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				AllLevel3Items.backFromBoxToMain();
				super.clicked(event, x, y);
			}
		});
		
		corkscrew = new Image (PrisonEscapeMain.getGame().getManager()
				.get("data/levels/level3/levelItems/2-1.png", Texture.class));
		openedBox = new Image (PrisonEscapeMain.getGame().getManager()
				.get("data/levels/level3/levelItems/2-2.png", Texture.class));
		// The opened box and its item start hidden and are shown only when the lock is solved.
		openedBox.addAction(vis0());
		boxItem = new Image (PrisonEscapeMain.getGame().getManager()
				.get("data/levels/level3/levelItems/2-3.png", Texture.class));
		boxItem.addAction(vis0());
		
		box = new Box();
		
		// The background is added first and FinLayer last, so the hit areas lie above every image.
		addActor(backGround);
		addActor(corkscrew);
		addActor(openedBox);
		addActor(boxItem);
		addActor(backButtons);
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer {
		
		private Actor corkscrewArea;
		
		public FinLayer(boolean main) {
			super(main);
			corkscrewArea = new Actor();
			corkscrewArea.setBounds(315, 79, 95, 71);
			corkscrewArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The hit area is hidden along with the image so the corkscrew can be taken
					// only once.
					corkscrewArea.setVisible(false);
					corkscrew.addAction(unVisible());
					Inventory.addItemToInventory("data/levels/level3/levelItems/obj1.png", "corkscrew", getGroup());
					super.clicked(event, x, y);
				}
			});
			gameArea  = new Actor();
			gameArea.setBounds(278, 162, 206, 166);
			gameArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					// On the first touch the panel is added to this layer, above its own hit
					// areas; after that it is only shown again.
					if (!boxAdded) {
						addActor(box);
						boxAdded = true;
					} else
						box.setVisible(true);
					
					super.clicked(event, x, y);
				}
			});
			
			itemArea = new Actor();
			// Stays hidden, and so takes no touches, until the lock is solved.
			itemArea.setVisible(false);
			itemArea.setBounds(320, 198, 128, 125);
			itemArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					itemArea.setVisible(false);
					boxItem.addAction(unVisible());
					Inventory.addItemToInventory("data/levels/level3/levelItems/obj5.png", "tap", getGroup());
					super.clicked(event, x, y);
				}
			});
			
			addActor(corkscrewArea);
			addActor(gameArea);
			addActor(itemArea);
		}
	}
}
