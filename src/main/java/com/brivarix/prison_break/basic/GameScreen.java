package com.brivarix.prison_break.basic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A level's screen: its stage is acted, drawn and given the input as the menu's is.
 */
public class GameScreen extends ScreenAdapter {

    protected GameStage stage;

    public GameScreen(SpriteBatch batch) {
        stage = new GameStage(new StretchViewport(800, 480), batch);
        stage.getCamera().position.set(400, 240, 0);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }
}
