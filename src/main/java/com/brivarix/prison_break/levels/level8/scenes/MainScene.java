/*
 * Builds the level's main room from stacked images, with a layer of invisible clickable regions on
 * top. The constructor loads seven textures synchronously, then layers the background, the state
 * overlays and the door image, and adds the hotspot layer last. Other scenes change how the room
 * looks through the public setters, each of which moves one overlay's visibility in one direction
 * only. Most hotspots pass their click on to an AllLevel8Items navigation call. The door region
 * checks the selected inventory item: with the key it opens the door and saves progress, and a
 * later click ends the level.
 */
package com.brivarix.prison_break.levels.level8.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.AllLevelItems;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level8.AllLevel8Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Group holding the room's images and its hotspot layer; children are drawn in the order they are
 * added.
 */
public class MainScene extends Group {

    /**
     * crockery and towel start shown; openedBox, shelf and openedBox2 start hidden; openedDoor
     * starts fully transparent so it can fade in later.
     */
    private Image bg;
    private Image crockery;
    private Image openedBox;
    private Image shelf;
    private Image openedBox2;
    private Image openedDoor;
    private Image towel;

    /**
     * Hides the crockery overlay; no code in this class shows it again.
     */
    public void setCrockery() {
        crockery.setVisible(false);
    }

    /**
     * Reveals an overlay hidden in the constructor; a second call has no further effect.
     */
    public void setOpenedBox() {
        openedBox.setVisible(true);
    }

    /**
     * ShelfScene calls this once its jar puzzle is solved, so the main room shows the changed
     * shelf.
     */
    public void setShelf() {
        shelf.setVisible(true);
    }

    public void setOpenedBox2() {
        openedBox2.setVisible(true);
    }

    /**
     * Hides the towel overlay that sits above the door image.
     */
    public void setTowel() {
        towel.setVisible(false);
    }

    /**
     * finishLoading blocks until every queued asset is loaded, so the get calls in the constructor
     * find their textures.
     */
    private void loadResources() {

        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/1-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/1-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/1-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/1-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/1-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/1-6.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public MainScene() {
        // This must run before the get calls, because AssetManager.get throws for an asset that is
        // not loaded.
        loadResources();
        bg = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/1.jpg", Texture.class));
        crockery = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/1-1.png", Texture.class));
        openedBox = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/1-2.png", Texture.class));
        openedBox.setVisible(false);
        shelf = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/1-3.png", Texture.class));
        shelf.setVisible(false);
        openedBox2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/1-4.png", Texture.class));
        openedBox2.setVisible(false);
        openedDoor = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/1-5.png", Texture.class));
        // Uses alpha rather than setVisible so the door can later fade from 0 to 1; an action with
        // no duration completes on the stage's first act.
        openedDoor.addAction(Actions.alpha(0));
        towel = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/1-6.png", Texture.class));
        // Add order is draw order: the background goes first, the overlays over it, and the towel
        // over the opened door.
        addActor(bg);
        addActor(crockery);
        addActor(openedBox);
        addActor(shelf);
        addActor(openedBox2);
        addActor(openedDoor);
        addActor(towel);
        // Added last, so it is drawn on top and is hit-tested before the images under it.
        addActor(new FinLayer(true));
    }

    /**
     * Layer of invisible Actors that draw nothing and exist only for their bounds and click
     * listeners.
     */
    private class FinLayer extends FinalLayer {

        private Actor floorArea, tableArea, bedArea, shelfArea, stoolArea, boxArea, doorArea;
        private Actor towelArea = new Actor();
        /**
         * Set once when the key is used; after that, a door click ends the level instead of
         * playing the closed-door sound.
         */
        private boolean doorIsOpened;

        public FinLayer(boolean main) {
            super(main);

            // Bounds are x, y, width, height in layer coordinates; this region spans x 621 to 688
            // and y 76 to 201.
            towelArea.setBounds(621, 76, 67, 125);
            towelArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel8Items.goFromMainToTowel();
                    super.clicked(event, x, y);
                }
            });


            floorArea = new Actor();
            // Overlaps bedArea; at point (500, 70) both match, and bedArea wins because it is
            // added later.
            floorArea.setBounds(451, 0, 160, 90);
            floorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel8Items.goFromMainToFloor();
                    super.clicked(event, x, y);
                }
            });

            tableArea = new Actor();
            tableArea.setBounds(101, 122, 161, 58);
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel8Items.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });

            bedArea = new Actor();
            bedArea.setBounds(423, 53, 175, 113);
            bedArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel8Items.goFromMainToBed();
                    super.clicked(event, x, y);
                }
            });

            shelfArea = new Actor();
            shelfArea.setBounds(142, 236, 79, 110);
            shelfArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel8Items.goFromMainToShelf();
                    super.clicked(event, x, y);
                }
            });

            stoolArea = new Actor();
            // Overlaps tableArea, which is added after it and so takes clicks in the shared area.
            stoolArea.setBounds(165, 63, 126, 166);
            stoolArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel8Items.goFromMainToStool();
                    super.clicked(event, x, y);
                }
            });

            boxArea = new Actor();
            boxArea.setBounds(17, 82, 94, 97);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel8Items.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            doorArea.setBounds(292, 62, 111, 223);
            doorArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // The key opens the door only while it is the selected inventory item.
                    if (AllLevelItems.getInventory().getSelectedItemName().equals("key")) {
                        // Fades the door image from transparent to opaque over half a second.
                        openedDoor.addAction(Actions.alpha(1, 0.5f));
                        PrisonEscapeMain.getGame().getSoundManager().playOpenDoor();
                        doorIsOpened = true;
                        // Removing the key means the next door click takes the else branch, which
                        // ends the level.
                        AllLevelItems.getInventory().clearInventorySlot("key");
                        // Saved progress only ever rises: a stored 5 becomes 9, a stored 12 stays
                        // 12; flush writes the change to storage.
                        if (PrisonEscapeMain.getPreferences().getInteger("current level") < 9) {
                            PrisonEscapeMain.getPreferences().putInteger("current level", 9);
                            PrisonEscapeMain.getPreferences().flush();
                        }
                    }
                    else {
                        // Once the door is open, a click with any other item or no item ends the
                        // level.
                        if (doorIsOpened) {
                            PrisonEscapeMain.getGame().endLevel();
                        }
                    }
                    // Runs after both branches; on the key click doorIsOpened has just turned
                    // true, so the closed-door sound is skipped.
                    if (!doorIsOpened){
                        PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });

            // scene2d hit-tests children from last to first, so where regions overlap, the later
            // one here takes the click.
            addActor(stoolArea);
            addActor(towelArea);
            addActor(floorArea);
            addActor(tableArea);
            addActor(bedArea);
            addActor(shelfArea);
            addActor(boxArea);
            addActor(doorArea);
        }
    }


}
