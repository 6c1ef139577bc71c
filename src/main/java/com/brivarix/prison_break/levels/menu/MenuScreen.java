/*
 * Runs the menu on an 800 by 480 stage stretched to the window, clearing, updating and drawing it
 * each frame. One constructor adds the menu group at once. The other first shows a splash image
 * and adds the menu group on top of it after three seconds. Each constructor replaces the static
 * stage returned by getStage. The stage takes input while the screen is shown and is released when
 * the screen is hidden.
 */
package com.brivarix.prison_break.levels.menu;

import com.brivarix.prison_break.basic.GameStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MenuScreen implements Screen {

    // viewport
    protected final float STAGE_WIDTH = 800;
    protected final float STAGE_HEIGHT = 480;

    private AllMenuItems allMenuItems;
    private Texture splash;

    /**
     * Each constructor resets this to zero.
     */
    public static int moveBy;

    protected static GameStage stage;

    public static GameStage getStage() {
        return stage;
    }

    @Override
    public void render(float delta) {
        // clear frame
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act all actors in stage
        stage.act(delta);
        // draw all actors in stage
        stage.draw();
    }

    public MenuScreen() {
        moveBy = 0;
        stage = new GameStage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT)) {
            @Override
            public boolean keyUp(int keyCode) {
                // A release of back or space opens the exit prompt, then the key goes on to the
                // stage's usual handling.
                if (keyCode == Keys.BACK || keyCode == Keys.SPACE) {
                    AllMenuItems.exitFromMenu.visible();
                }
                return super.keyUp(keyCode);
            }
        };
        // Centres the camera at half the virtual size, so stage point 0,0 falls on the bottom-left
        // corner.
        stage.getCamera().position.set(400, 240, 0);
        allMenuItems = new AllMenuItems();
        stage.addActor(allMenuItems);
    }

    public MenuScreen(boolean withSplash) {
        moveBy = 0;
        stage = new GameStage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT)) {
            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == Keys.BACK || keyCode == Keys.SPACE) {
                    AllMenuItems.exitFromMenu.visible();
                }
                return super.keyUp(keyCode);
            }
        };

        stage.getCamera().position.set(400, 240, 0);
        // This screen loads and owns the splash texture and frees it in dispose; the menu-only
        // constructor leaves it null, so dispose checks for null.
        splash = new Texture(Gdx.files.internal("data/amp.jpg"));
        stage.addActor(new Image(splash));
        allMenuItems = new AllMenuItems();
        // The menu group is built now, so its static fields are set at once, but it is added after
        // three seconds, which places it above the splash image.
        Timer timer = new Timer();
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                stage.addActor(allMenuItems);
            }
        }, 3f);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // The stage gets input only while this screen is shown.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * A menu screen is never shown again: the game builds a new one each time, and Game calls
     * hide when it quits, so hiding releases this one.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Slides loaded through the game's asset manager are not freed here; only the splash,
        // which this screen created itself, is.
        stage.dispose();
        if (splash != null) splash.dispose();
    }
}
