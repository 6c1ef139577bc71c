/*
 * Shows a four-page help slideshow as a group that starts hidden. The four slide images are
 * stacked in order, with pages 2 to 4 fully transparent at first, so page 1 is what shows. A top
 * layer of invisible hit areas acts as close, next and back buttons. Next fades in the page above
 * the current one. Back fades out the current page and fades in the one below. A single counter,
 * currentSlide, records which page is on top and is the only state the buttons share.
 */
package com.brivarix.prison_break.levels.menu;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Helper extends Group {

    private Image slide1;
    private Image slide2;
    private Image slide3;
    private Image slide4;
    /**
     * Top visible page, from 1 to 4; next does nothing past 4 and back does nothing below 1, since
     * their switches have no case beyond those ends.
     */
    private int currentSlide;

    /**
     * Returns a new action on every call, so each slide gets its own half-second fade.
     */
    private Action visibleAction() {
        return Actions.alpha(1, 0.5f);
    }

    private Action unVisibleAction() {
        return Actions.alpha(0, 0.5f);
    }

    /**
     * Queues all four slides and blocks until the game's asset manager has loaded them, so the get
     * calls in the constructor find them ready.
     */
    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/helper/1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/helper/2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/helper/3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/helper/4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public Helper() {
        // Starts hidden; the close area hides it again.
        setVisible(false);
        loadResources();
        // Slide images are added in page order, so each later page lies above the earlier ones and
        // covers them once its alpha reaches 1.
        slide1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/helper/1.png", Texture.class));
        currentSlide = 1;
        slide2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/helper/2.png", Texture.class));
        // An alpha action with no duration makes the page transparent on the first act, before the
        // helper is ever seen.
        slide2.addAction(Actions.alpha(0));
        slide3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/helper/3.png", Texture.class));
        slide3.addAction(Actions.alpha(0));
        slide4 = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/helper/4.png", Texture.class));
        slide4.addAction(Actions.alpha(0));
        addActor(slide1);
        addActor(slide2);
        addActor(slide3);
        addActor(slide4);
        // Added last so the hit areas sit above every slide and receive touches before them.
        addActor(new FinalLayer());
    }

    private void unVisible() {
        this.setVisible(false);
    }

    /**
     * Plain actors with fixed bounds serve as buttons over regions of the slide art; they draw
     * nothing and only catch clicks.
     */
    private class FinalLayer extends Group {
        private Actor closeArea;
        private Actor nextArea;
        private Actor backArea;

        public FinalLayer() {
            closeArea = new Actor();
            closeArea.setBounds(541, 300, 64, 62);
            closeArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    // Hides the whole helper but leaves currentSlide as it is, so the helper comes
                    // back on the page it was closed on.
                    unVisible();
                    super.clicked(event, x, y);
                }
            });
            nextArea = new Actor();
            // Next and back areas are both 85 by 52 along the bottom edge, with next to the right
            // of back.
            nextArea.setBounds(332, 2, 85, 52);
            nextArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    // Only the next page is faded in, and the current page stays opaque beneath
                    // it. For example, on page 2 a click fades page 3 over it and sets the counter
                    // to 3; on page 4 nothing happens.
                    switch (currentSlide) {
                        case 1:
                            slide2.addAction(visibleAction());
                            currentSlide = 2;
                            break;
                        case 2:
                            slide3.addAction(visibleAction());
                            currentSlide = 3;
                            break;
                        case 3:
                            slide4.addAction(visibleAction());
                            currentSlide = 4;
                            break;
                    }
                    super.clicked(event, x, y);
                }
            });
            backArea = new Actor();
            backArea.setBounds(189, 2, 85, 52);
            backArea.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    // Going back has to fade out the current page, because it lies above the
                    // previous one. For example, on page 3 a click fades page 3 to 0 and page 2 to
                    // 1, which sets the counter to 2.
                    switch (currentSlide) {
                        case 2:
                            slide2.addAction(unVisibleAction());
                            slide1.addAction(visibleAction());
                            currentSlide = 1;
                            break;
                        case 3:
                            slide3.addAction(unVisibleAction());
                            slide2.addAction(visibleAction());
                            currentSlide = 2;
                            break;
                        case 4:
                            slide4.addAction(unVisibleAction());
                            slide3.addAction(visibleAction());
                            currentSlide = 3;
                            break;
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(closeArea);
            addActor(nextArea);
            addActor(backArea);
        }
    }

}
