/*
 * Shows a quit confirmation with yes and no buttons over a dimming layer. The group starts hidden
 * at alpha 0. visible() fades it in and raises the dimming to 0.4. Releasing yes over its area
 * quits the app, and releasing no hides the dialog through unVisible. Children are stacked so the
 * dimming is drawn first, then the background, then the pressed and released button images, with
 * the invisible hit areas of FinLayer on top.
 */
package com.brivarix.prison_break.basic;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ExitFromMenu extends Group {
    private Image backGround;
    private Image yes1;
    private Image yes2;
    private Image no1;
    private Image no2;
    private Image blackOut;

    /**
     * The group hides at once, so the 0.5s blackOut fade is not seen. It still returns the group
     * and blackOut to alpha 0, so the next visible() fades the dialog and the dimming in from 0
     * again.
     */
    private void unVisible() {
        setVisible(false);
        addAction(Actions.alpha(0));
        blackOut.addAction(Actions.alpha(0, 0.5f));
    }

    /**
     * Queues every texture the dialog uses, then finishLoading blocks until they are ready, so
     * each get in the constructor finds its asset.
     */
    private void loadResources () {
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/menuExit/background.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/menuExit/yes-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/menuExit/yes-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/menuExit/no-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/menuExit/no-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public ExitFromMenu () {
        loadResources();

        // Starts transparent and hidden, which is the state visible() fades from.
        addAction(Actions.alpha(0));
        setVisible(false);

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/menuExit/background.png", Texture.class));
        yes1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/menuExit/yes-1.png", Texture.class));
        yes2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/menuExit/yes-2.png", Texture.class));
        // Only the released images show at first. Each pressed image is swapped in on touchDown
        // and swapped out on touchUp.
        yes2.setVisible(false);
        no1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/menuExit/no-1.png", Texture.class));
        no2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/menuExit/no-2.png", Texture.class));
        no2.setVisible(false);

        blackOut = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        // Transparent and sized to the full 800×480 area. Its alpha is raised only by visible().
        blackOut.addAction(Actions.alpha(0));
        blackOut.setBounds(0,0,800,480);

        addActor(blackOut);
        addActor(backGround);
        addActor(yes1);
        addActor(yes2);
        addActor(no1);
        addActor(no2);
        // Added last so the hit areas lie above every image and take the touches.
        addActor(new FinLayer());

    }

    /**
     * Holds the invisible hit areas over the two buttons. As an inner class it toggles the outer
     * images and calls unVisible directly.
     */
    private class FinLayer extends Group {
        private Actor yesArea;
        private Actor noArea;

        public FinLayer () {
            yesArea = new Actor();
            // yes spans x 254 to 406 and no spans x 454 to 606, both at y 142 to 204.
            yesArea.setBounds(254, 142, 152, 62);
            yesArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    yes1.setVisible(false);
                    yes2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    yes2.setVisible(false);
                    yes1.setVisible(true);
                    // A release with the finger moved off the area cancels the exit.
                    if (isOver(event.getListenerActor(), x, y)) Gdx.app.exit();
                    super.touchUp(event, x, y, pointer, button);
                }
             });

            noArea = new Actor();
            noArea.setBounds(454, 142, 152, 62);
            noArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    no1.setVisible(false);
                    no2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Unlike yes, no hides the dialog on any release, even one off the area.
                    no2.setVisible(false);
                    no1.setVisible(true);
                    unVisible();
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            addActor(yesArea);
            addActor(noArea);
        }
    }

    /**
     * visible(true) runs first in the sequence, so the group is drawn while its alpha rises from 0
     * to 1 over 0.5s. The dimming rises to 0.4 in parallel. Calling this while shown replays the
     * fades toward the same targets.
     */
    public void visible () {
        addAction(new SequenceAction(Actions.visible(true), Actions.alpha(1.0f, 0.5f)));
        blackOut.addAction(Actions.alpha(0.4f, 0.5f));

    }


}
