/*
 * Actor that draws one texture stretched over its bounds. Its size starts as the texture's pixel
 * size, so a later setSize scales the drawn image instead of cropping it.
 */
package com.brivarix.prison_break.basic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws its texture over its bounds.
 */
public class TextureActor extends Actor {
    private Texture texture;

    public TextureActor(Texture texture) {
        this.texture = texture;
        setSize(texture.getWidth(), texture.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
