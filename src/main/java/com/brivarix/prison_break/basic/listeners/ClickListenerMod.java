package com.brivarix.prison_break.basic.listeners;

import com.brivarix.prison_break.basic.Inventory;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click listener that also closes an open inventory strip.
 */
public class ClickListenerMod extends ClickListener {

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Inventory.checkInventoryVisible();
        super.clicked(event, x, y);
    }
}
