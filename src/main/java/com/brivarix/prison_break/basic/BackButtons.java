/*
 * Builds a back button from two stacked images, normal and pressed, with an invisible square hit
 * area over them. Touching the area shows the pressed image, and releasing shows the normal one
 * again. This group only gives press feedback. The area is named backArea so a holder can look it
 * up by name and attach the actual action.
 */
package com.brivarix.prison_break.basic;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class BackButtons extends Group {
    private Image back;
    private Image backPressed;
    private Actor backArea;

    private void loadTextures() {
        // Only back-1 is checked. If it is already present, both textures are taken as loaded.
        // Otherwise finishLoading blocks until both are ready, so the get calls in the constructor
        // find them.
        if (!PrisonEscapeMain.getGame().getManager().containsAsset("data/menuItems/back-1.png")) {
            PrisonEscapeMain.getGame().getManager().load("data/menuItems/back-2.png", Texture.class);
            PrisonEscapeMain.getGame().getManager().load("data/menuItems/back-1.png", Texture.class);
            PrisonEscapeMain.getGame().getManager().finishLoading();
        }
    }

    public BackButtons() {

        loadTextures();
        back = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/back-2.png", Texture.class));
        backPressed = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/back-1.png", Texture.class));
        backPressed.setVisible(false);

        backArea = new Actor();
        backArea.setName("backArea");
        // The area spans x 719 to 800 and y 0 to 81, the square that the non-main FinalLayer
        // leaves uncovered.
        backArea.setPosition(719f, 0f);
        backArea.setSize(81f, 81f);
        backArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back.setVisible(false);
                backPressed.setVisible(true);
                // Calling super keeps ClickListener's press tracking, which is what makes the
                // matching touchUp arrive here.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                back.setVisible(true);
                backPressed.setVisible(false);
                super.touchUp(event, x, y, pointer, button);
            }
        });

        addActor(back);
        addActor(backPressed);
        // Added last so it sits on top of both images and receives the touches.
        addActor(backArea);
    }
}
