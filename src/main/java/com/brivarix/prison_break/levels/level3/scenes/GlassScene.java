/*
 * Shows a close-up of the glass, with a back button to the main view and an overlay image that
 * stays hidden until setGlass is called. Its textures are queued in loadResources and fetched in
 * the constructor, so loading must be done first. The FinLayer here adds no click regions of its
 * own, only what FinalLayer supplies.
 */
package com.brivarix.prison_break.levels.level3.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level3.AllLevel3Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GlassScene extends Scene{
    private Image glass;

    public void setGlass() {
        glass.setVisible(true);
    }

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/6.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level3/levelItems/6-1.png", Texture.class);

        super.loadResources();
    }

    public GlassScene() {
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/6.jpg", Texture.class));
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel3Items.backFromGlassToMain();
                super.clicked(event, x, y);
            }
        });

        glass = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level3/levelItems/6-1.png", Texture.class));
        // Starts hidden so the overlay appears only after setGlass, which is the only code here
        // that makes it visible.
        glass.setVisible(false);

        addActor(backGround);
        addActor(glass);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
        }
    }
}
