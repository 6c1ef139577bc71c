/*
 * Shows a close-up of the floor with a key image over the background, with a back button to the
 * main view and one click region that moves on to a second floor view. The constructor fetches its
 * two textures from the game's manager, so they must already be loaded by then; loadResources
 * queues them and then defers to the superclass. Children are added back to front, so the FinLayer
 * and its click region sit on top and get clicks before the images.
 */
package com.brivarix.prison_break.levels.level3.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level3.AllLevel3Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FloorScene extends Scene {
    private Image key;

    /**
     * Hides the key image. The scene starts with it visible, and nothing here shows it again.
     */
    public void setKey() {
        key.setVisible(false);
    }

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/8.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/8-1.png", Texture.class);
        super.loadResources();
    }

    public FloorScene() {
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/8.jpg", Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel3Items.backFromFloorToMain();
                super.clicked(event, x, y);
            }
        });

        key = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/8-1.png", Texture.class));

        addActor(backGround);
        addActor(key);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        private Actor floorArea;

        public FinLayer(boolean main) {
            super(main);

            floorArea = new Actor();
            // Invisible hit region covering x 373 to 517 and y 9 to 127 in the layer's
            // coordinates. A bare Actor draws nothing but still receives clicks inside its bounds.
            floorArea.setBounds(373, 9, 144, 118);
            floorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllLevel3Items.goFromFloorToFloor2();
                    super.clicked(event, x, y);
                }
            });

            addActor(floorArea);
        }
    }
}
