package com.brivarix.prison_break.basic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * An item shown large in the middle of the screen. The found-item window goes away when touched
 * (Inventory's own listener adds the item); the preview (pickUp false) takes no touches and is
 * hidden by a tap on the inventory's main window.
 */
public class PickUpItemWindow extends Group {

    public PickUpItemWindow(Texture texture) {
        this(texture, true);
    }

    public PickUpItemWindow(Texture texture, boolean pickUp) {
        setBounds(280, 120, 240, 240);
        Image item = new Image(texture);
        item.setSize(240, 240);
        item.setTouchable(Touchable.disabled);
        addActor(item);
        if (pickUp) {
            addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        } else {
            setTouchable(Touchable.disabled);
        }
    }
}
