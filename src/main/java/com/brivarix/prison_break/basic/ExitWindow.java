/*
 * Shows an exit dialog with cancel, exit and rate buttons over a dimming layer. It starts hidden
 * at alpha 0 and has no show method, so the caller sets it visible and fades its alpha up, as
 * GameStage does on BACK. Each button plays a tick and swaps to its pressed image on touchDown. On
 * touchUp, cancel fades the dialog out through visibleOff, and exit quits the app if released over
 * its area. Invisible hit areas in the inner FinalLayer, added last, sit on top of the images.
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

public class ExitWindow extends Group {
    private boolean loaded;
    private Image backGround;
    private Image cancel1;
    private Image cancel2;
    private Image exit1;
    private Image exit2;
    private Image rate1;
    private Image rate2;
    private Image blackOut;

    /**
     * finishLoading blocks until all queued textures are ready, so the get calls in the
     * constructor find them.
     */
    private void loadTextures() {
        PrisonEscapeMain.getGame().getManager().load("data/mainMenu/exitWindow/backGround.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/mainMenu/exitWindow/cancel-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/mainMenu/exitWindow/cancel-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/mainMenu/exitWindow/exit-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/mainMenu/exitWindow/exit-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/mainMenu/exitWindow/rate-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/mainMenu/exitWindow/rate-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public ExitWindow() {

        loadTextures();
        // Hidden and transparent at the start. Making it visible alone would draw nothing until
        // its alpha is raised.
        addAction(Actions.alpha(0f));
        setVisible(false);
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/mainMenu/exitWindow/backGround.png", Texture.class));
        cancel1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/mainMenu/exitWindow/cancel-1.png", Texture.class));
        cancel2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/mainMenu/exitWindow/cancel-2.png", Texture.class));
        cancel2.setVisible(false);
        exit1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/mainMenu/exitWindow/exit-1.png", Texture.class));
        exit2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/mainMenu/exitWindow/exit-2.png", Texture.class));
        exit2.setVisible(false);
        rate1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/mainMenu/exitWindow/rate-1.png", Texture.class));
        rate2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/mainMenu/exitWindow/rate-2.png", Texture.class));

        blackOut = new Image(PrisonEscapeMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        // Fixed at 0.4. The group's alpha multiplies it when drawn, so the dimming fades in and
        // out together with the dialog.
        blackOut.addAction(Actions.alpha(0.4f));

        rate2.setVisible(false);
        addActor(blackOut);
        addActor(backGround);
        addActor(cancel1);
        addActor(cancel2);
        addActor(exit1);
        addActor(exit2);
        addActor(rate1);
        addActor(rate2);
        addActor(new FinalLayer());

    }

    /**
     * Inside ExitWindow this name means this private inner class, not the top-level FinalLayer of
     * the same package.
     */
    private class FinalLayer extends Group {
        private Actor cancel;
        private Actor exit;
        private Actor rate;

        public FinalLayer() {
            cancel = new Actor();
                    // cancel spans x 152 to 327, exit x 328 to 499 and rate x 499 to 670, all at y
                    // 135 to 206. At exactly x 499, rate is added later and so is hit first.
                    cancel.setBounds(152, 135, 175, 71);
                    cancel.addListener(new ClickListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            PrisonEscapeMain.getGame().getSoundManager().playTik();
                            cancel1.setVisible(false);
                            cancel2.setVisible(true);
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            cancel1.setVisible(true);
                            cancel2.setVisible(false);
                            // Dismisses on any release, even one dragged off the area.
                            visibleOff();
                            super.touchUp(event, x, y, pointer, button);
                        }
                    });

            exit = new Actor();
                    exit.setBounds(328, 135, 171, 71);
                    exit.addListener(new ClickListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            PrisonEscapeMain.getGame().getSoundManager().playTik();
                            exit1.setVisible(false);
                            exit2.setVisible(true);
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            exit1.setVisible(true);
                            exit2.setVisible(false);
                            // Unlike cancel, this runs only on a release over the area.
                            if (isOver(event.getListenerActor(), x, y)) Gdx.app.exit();
                            super.touchUp(event, x, y, pointer, button);
                        }
                    });

            rate = new Actor();
                    rate.setBounds(499, 135, 171, 71);
                    rate.addListener(new ClickListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            PrisonEscapeMain.getGame().getSoundManager().playTik();
                            rate1.setVisible(false);
                            rate2.setVisible(true);
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            rate1.setVisible(true);
                            rate2.setVisible(false);
                            super.touchUp(event, x, y, pointer, button);
                        }
                    });

            addActor(cancel);
            addActor(exit);
            addActor(rate);
        }
    }

    /**
     * Fades to 0 over 0.2s and only then hides, so the dialog stays touchable during the fade.
     * Leaving alpha at 0 means the next show has to fade it back to 1.
     */
    private void visibleOff() {
        addAction(new SequenceAction(Actions.alpha(0f,0.2f), Actions.visible(false)));
    }
}
