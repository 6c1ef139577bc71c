/*
 * Builds the level's menu button from two images at the same bounds and a bare Actor over them
 * that takes the touches. A press shows the pressed image and plays the tik sound. A release
 * restores the normal image and ends the level only if the pointer is still over the button. The
 * textures are loaded synchronously in the constructor before the images are made, so building a
 * PauseMenu needs the game's create() to have run.
 */
package com.brivarix.prison_break.basic;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The menu button of a level, in the top strip that the scenes and the inventory leave free. A
 * release over it brings the player back to the menu.
 */
public class PauseMenu extends Group {
    private Image menu;
    private Image menuPressed;
    private Actor menuArea;

    /**
     * finishLoading blocks, so the get calls in the constructor find both textures ready.
     */
    private void loadTextures() {
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/menu-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/menu-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public PauseMenu() {
        loadTextures();
        menu = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/menu-1.png", Texture.class));
        // It spans x 745 to 800 and y 425 to 480, the top-right corner of the 800x480 layout. The
        // other two actors use the same rectangle.
        menu.setBounds(745, 425, 55, 55);
        menuPressed = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/menu-2.png", Texture.class));
        menuPressed.setBounds(745, 425, 55, 55);
        menuPressed.setVisible(false);

        // A plain Actor draws nothing, so this is an invisible hit area laid over the images.
        menuArea = new Actor();
        menuArea.setBounds(745, 425, 55, 55);
        menuArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                PrisonEscapeMain.getGame().getSoundManager().playTik();
                menu.setVisible(false);
                menuPressed.setVisible(true);
                // ClickListener's touchDown returns true for the pointer it accepts, which keeps
                // this listener receiving the matching touchUp.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                menu.setVisible(true);
                menuPressed.setVisible(false);
                // isOver tests x and y in the area's own coordinates, so a press that is dragged
                // off the square restores the image without leaving the level.
                if (isOver(event.getListenerActor(), x, y)) PrisonEscapeMain.getGame().endLevel();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        addActor(menu);
        addActor(menuPressed);
        // Added last, it lies on top of both images, so it is what a hit test finds.
        addActor(menuArea);
    }
}
