package com.brivarix.prison_break.basic;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A close-up of a level. It starts hidden at alpha 0; the level's go methods show it and fade it
 * in. Subclasses queue their textures in loadResources and then call super.
 */
public class Scene extends Group {

    protected Image backGround;
    protected BackButtons backButtons;

    public Scene() {
        loadResources();
        backButtons = new BackButtons();
        setVisible(false);
        getColor().a = 0;
    }

    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    protected Group getGroup() {
        return this;
    }

    public Action visible() {
        return Actions.alpha(1.0f, 0.5f);
    }

    public Action unVisible() {
        return Actions.alpha(0.0f, 0.5f);
    }

    public Action vis0() {
        return Actions.alpha(0.0f);
    }
}
