/*
 * Builds the main cell room: a background with hidden overlays for the opened door and two stages
 * of broken glass, under a top layer of click areas. Four areas start moves to the close-up scenes
 * through AllLevel1Items. The door area opens the door with the key, records level two as unlocked
 * and, on a later click, ends the level. The glassVisible methods let the glass scene reveal the
 * broken-glass overlays here.
 */
package com.brivarix.prison_break.levels.level1.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.levels.level1.AllLevel1Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainScene extends Group {

    private Image backGround, openedDoor, brokenGlass1, brokenGlass2;
    /**
     * Set once the key is used; decides whether a door click ends the level or plays the
     * closed-door sound.
     */
    private boolean doorIsOpened;

    /**
     * Shows the first broken-glass overlay at once, with no fade.
     */
    public void glassVisible1() {
        brokenGlass1.addAction(Actions.alpha(1.0f));
    }

    public void glassVisible2() {
        brokenGlass2.addAction(Actions.alpha(1.0f));
    }

    /**
     * Unlike the close-up scenes, this class extends Group, so it queues its own textures and
     * blocks in finishLoading until they are loaded; the constructor calls it before any get.
     */
    public void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/main.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/openedDoor.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/brokenGlass1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/level1/levelItems/brokenGlass2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public MainScene() {
        loadResources();
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/main.jpg", Texture.class));
        openedDoor = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/openedDoor.png", Texture.class));
        // The overlays start transparent and are revealed by the door and glass events.
        openedDoor.addAction(Actions.alpha(0.0f));
        brokenGlass1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/brokenGlass1.png", Texture.class));
        brokenGlass1.addAction(Actions.alpha(0.0f));
        brokenGlass2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/level1/levelItems/brokenGlass2.png", Texture.class));
        brokenGlass2.addAction(Actions.alpha(0.0f));
        addActor(backGround);
        addActor(openedDoor);
        addActor(brokenGlass1);
        addActor(brokenGlass2);
        // The click layer is added last so it lies above all images.
        addActor(new FinLayer());
    }

    private class FinLayer extends FinalLayer {

        private Actor boxArea, posterArea, glassArea, pillowArea, doorArea;

        public FinLayer() {
            super(true);
            boxArea = new Actor();
            boxArea.setBounds(461, 137, 99, 62);
            boxArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel1Items.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });
            posterArea = new Actor();
            posterArea.setBounds(120, 127, 80, 120);
            posterArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel1Items.goFromMainToPoster();
                    super.clicked(event, x, y);
                }
            });
            glassArea = new Actor();
            glassArea.setBounds(610, 181, 79, 114);
            glassArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel1Items.goFromMainToGlass();
                    super.clicked(event, x, y);
                }
            });
            pillowArea = new Actor();
            pillowArea.setBounds(202, 109, 122, 70);
            pillowArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel1Items.goFromMainToPillow();
                    super.clicked(event, x, y);
                }
            });
            doorArea = new Actor();
            // Covers x 346 to 450 and y 129 to 299. It falls between the pillow area (202 to 324)
            // and the box area (461 to 560), so none of the five areas overlap horizontally.
            doorArea.setBounds(346, 129, 104, 170);
            doorArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    // Trace: on a closed door without the key, only the closed-door sound plays.
                    // With the key, the door fades in over 0.5 s, the key slot is cleared and
                    // doorIsOpened is set, so the last check stays silent. A later click without
                    // the key selected takes the else branch and ends the level, which the opening
                    // click never reaches.
                    if (AllLevel1Items.getInventory().getSelectedItemName().equals("key")) {
                        openedDoor.addAction(Actions.alpha(1.0f, 0.5f));
                        PrisonEscapeMain.getGame().getSoundManager().playOpenDoor();
                        doorIsOpened = true;
                        AllLevel1Items.getInventory().clearInventorySlot("key");
                        // unlock the next level
                        if (PrisonEscapeMain.getPreferences().getInteger("current level") < 2) {
                            PrisonEscapeMain.getPreferences().putInteger("current level", 2);
                            PrisonEscapeMain.getPreferences().flush();
                        }
                    } else if (doorIsOpened) {
                        PrisonEscapeMain.getGame().endLevel();
                    }
                    if (!doorIsOpened)PrisonEscapeMain.getGame().getSoundManager().playClosedDoor();
                    super.clicked(event, x, y);
                }
            });
            addActor(boxArea);
            addActor(posterArea);
            addActor(glassArea);
            addActor(pillowArea);
            addActor(doorArea);
        }
    }
}
