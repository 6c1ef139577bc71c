/*
 * Builds a four-column code lock as a scene2d `Group`: a background, a two-state close button and,
 * for each column, a stack of symbol images of which only one is visible at a time. The
 * constructor first loads every texture synchronously through the game's asset manager, then wraps
 * each texture in an `Image` and adds them all as children. Last it adds an overlay of invisible
 * hit areas on top. Clicking a column area hides that column's visible symbol and shows the next
 * one. After each such change it calls the overridable `checkRightCombination` hook. `mod` decides
 * whether columns cycle through ten symbols (0 to 9) or nine (0 to 8) with shifted positions, and
 * it must be set before `loadResources` and image creation, which both branch on it.
 */
package com.brivarix.prison_break.basic;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Panel extends Group {
    /**
     * The pressed image sits on the same spot as the normal close image, and the two are swapped
     * while a touch is held on the close area.
     */
    private Image panelBackGround, closeButton, closeButtonPressed;
    /**
     * These are public so other code can read which symbol is showing in each column. In a column,
     * the one visible image is the current value. The `Symbol9` fields are only assigned when
     * `mod` is 1 and stay null otherwise, so any code reading them must check `mod` first.
     */
    public Image firstLineSymbol0, firstLineSymbol1, firstLineSymbol2, firstLineSymbol3, firstLineSymbol4,
            firstLineSymbol5, firstLineSymbol6, firstLineSymbol7, firstLineSymbol8, secondLineSymbol0,
            secondLineSymbol1, secondLineSymbol2, secondLineSymbol3, secondLineSymbol4,
            secondLineSymbol5, secondLineSymbol6, secondLineSymbol7, secondLineSymbol8, thirdLineSymbol0,
            thirdLineSymbol1, thirdLineSymbol2, thirdLineSymbol3, thirdLineSymbol4, thirdLineSymbol5,
            thirdLineSymbol6, thirdLineSymbol7, thirdLineSymbol8, fourthLineSymbol0, fourthLineSymbol1,
            fourthLineSymbol2, fourthLineSymbol3, fourthLineSymbol4, fourthLineSymbol5, fourthLineSymbol6,
            fourthLineSymbol7, fourthLineSymbol8, fourthLineSymbol9, thirdLineSymbol9, secondLineSymbol9,
            firstLineSymbol9;
    /**
     * This is a prefix glued directly in front of every texture file name such as `fon.png` or
     * `3-2.png`. No separator is added, so it has to end with whatever the asset paths need.
     */
    private String path;
    // 1: символы 0-9 в каждой строке, 2: символы 0-8 со смещёнными позициями
    private int mod;

    /**
     * This is a transparent layer of input-only actors laid over the images. It is added as the
     * panel's last child, and scene2d hit-tests children from last to first, so these areas
     * receive touches before any image beneath them.
     */
    private class FinalPanelLayer extends FinalLayer {

        /**
         * These are plain `Actor` instances with no drawing, used only for their bounds and
         * listeners. The close area handles press and release separately; the four symbol areas
         * each react to a full click on one column.
         */
        private Actor closeButtonArea, firstSymbolArea, secondSymbolArea, thirdSymbolArea,
                fourthSymbolArea;

        public FinalPanelLayer() {
            super(false);
            closeButtonArea = new Actor();
            // The bounds are in the layer's coordinates inside the panel, so the panel's 0.6 scale
            // shrinks this 100 by 100 square to 60 by 60 on the stage.
            closeButtonArea.setBounds(650, 340, 100, 100);
            closeButtonArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    checkInventoryVisible();
                    closeButton.setVisible(false);
                    closeButtonPressed.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    closeButton.setVisible(true);
                    closeButtonPressed.setVisible(false);
                    setPanelVisible();
                    super.touchUp(event, x, y, pointer, button);
                }

            });
            firstSymbolArea = new Actor();
            // The four column areas share a size of 118 by 156 and a row at y 190. They differ
            // only in x: 124, 252, 388 and 524.
            firstSymbolArea.setBounds(124, 190, 118, 156);
            firstSymbolArea.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    if (firstLineSymbol0.isVisible()) {
                        firstLineSymbol0.setVisible(false);
                        firstLineSymbol1.setVisible(true);
                    } else if (firstLineSymbol1.isVisible()) {
                        firstLineSymbol1.setVisible(false);
                        firstLineSymbol2.setVisible(true);
                    } else if (firstLineSymbol2.isVisible()) {
                        firstLineSymbol2.setVisible(false);
                        firstLineSymbol3.setVisible(true);
                    } else if (firstLineSymbol3.isVisible()) {
                        firstLineSymbol3.setVisible(false);
                        firstLineSymbol4.setVisible(true);
                    } else if (firstLineSymbol4.isVisible()) {
                        firstLineSymbol4.setVisible(false);
                        firstLineSymbol5.setVisible(true);
                    } else if (firstLineSymbol5.isVisible()) {
                        firstLineSymbol5.setVisible(false);
                        firstLineSymbol6.setVisible(true);
                    } else if (firstLineSymbol6.isVisible()) {
                        firstLineSymbol6.setVisible(false);
                        firstLineSymbol7.setVisible(true);
                    } else if (firstLineSymbol7.isVisible()) {
                        firstLineSymbol7.setVisible(false);
                        firstLineSymbol8.setVisible(true);
                    } else if (mod == 1) {
                        if (firstLineSymbol8.isVisible()) {
                            firstLineSymbol8.setVisible(false);
                            firstLineSymbol9.setVisible(true);
                        } else if (firstLineSymbol9.isVisible()) {
                            firstLineSymbol9.setVisible(false);
                            firstLineSymbol0.setVisible(true);
                        }
                    } else if (firstLineSymbol8.isVisible() && mod == 2) {
                        firstLineSymbol8.setVisible(false);
                        firstLineSymbol0.setVisible(true);
                    }
                    // The hook runs after the visibility swap, so an override sees the value the
                    // player just selected rather than the previous one.
                    checkRightCombination();
                    // The base `ClickListener.clicked` does nothing. The call only keeps the
                    // listener chain in the usual form.
                    super.clicked(event, x, y);
                }
            });
            secondSymbolArea = new Actor();
            secondSymbolArea.setBounds(252, 190, 118, 156);
            secondSymbolArea.addListener(new ClickListener() {

                // Same cycle as the first column, applied to the second column's images. Changes
                // to one column's stepping have to be copied to all four listeners to keep the
                // columns consistent.
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The inventory check and the tick sound come before the swap here, as in the
                    // first and third columns.
                    checkInventoryVisible();
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    if (secondLineSymbol0.isVisible()) {
                        secondLineSymbol0.setVisible(false);
                        secondLineSymbol1.setVisible(true);
                    } else if (secondLineSymbol1.isVisible()) {
                        secondLineSymbol1.setVisible(false);
                        secondLineSymbol2.setVisible(true);
                    } else if (secondLineSymbol2.isVisible()) {
                        secondLineSymbol2.setVisible(false);
                        secondLineSymbol3.setVisible(true);
                    } else if (secondLineSymbol3.isVisible()) {
                        secondLineSymbol3.setVisible(false);
                        secondLineSymbol4.setVisible(true);
                    } else if (secondLineSymbol4.isVisible()) {
                        secondLineSymbol4.setVisible(false);
                        secondLineSymbol5.setVisible(true);
                    } else if (secondLineSymbol5.isVisible()) {
                        secondLineSymbol5.setVisible(false);
                        secondLineSymbol6.setVisible(true);
                    } else if (secondLineSymbol6.isVisible()) {
                        secondLineSymbol6.setVisible(false);
                        secondLineSymbol7.setVisible(true);
                    } else if (secondLineSymbol7.isVisible()) {
                        secondLineSymbol7.setVisible(false);
                        secondLineSymbol8.setVisible(true);
                    } else if (mod == 1) {
                        if (secondLineSymbol8.isVisible()) {
                            secondLineSymbol8.setVisible(false);
                            secondLineSymbol9.setVisible(true);
                        } else if (secondLineSymbol9.isVisible()) {
                            secondLineSymbol9.setVisible(false);
                            secondLineSymbol0.setVisible(true);
                        }
                    } else if (secondLineSymbol8.isVisible() && mod == 2) {
                        secondLineSymbol8.setVisible(false);
                        secondLineSymbol0.setVisible(true);
                    }
                    // The hook is called on every click, not only when the value wraps, so the
                    // combination is checked after each single step.
                    checkRightCombination();
                    super.clicked(event, x, y);
                }
            });
            thirdSymbolArea = new Actor();
            thirdSymbolArea.setBounds(388, 190, 118, 156);
            thirdSymbolArea.addListener(new ClickListener() {

                // Third column, same stepping and wrap rules, tied to the area at x 388.
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    if (thirdLineSymbol0.isVisible()) {
                        thirdLineSymbol0.setVisible(false);
                        thirdLineSymbol1.setVisible(true);
                    } else if (thirdLineSymbol1.isVisible()) {
                        thirdLineSymbol1.setVisible(false);
                        thirdLineSymbol2.setVisible(true);
                    } else if (thirdLineSymbol2.isVisible()) {
                        thirdLineSymbol2.setVisible(false);
                        thirdLineSymbol3.setVisible(true);
                    } else if (thirdLineSymbol3.isVisible()) {
                        thirdLineSymbol3.setVisible(false);
                        thirdLineSymbol4.setVisible(true);
                    } else if (thirdLineSymbol4.isVisible()) {
                        thirdLineSymbol4.setVisible(false);
                        thirdLineSymbol5.setVisible(true);
                    } else if (thirdLineSymbol5.isVisible()) {
                        thirdLineSymbol5.setVisible(false);
                        thirdLineSymbol6.setVisible(true);
                    } else if (thirdLineSymbol6.isVisible()) {
                        thirdLineSymbol6.setVisible(false);
                        thirdLineSymbol7.setVisible(true);
                    } else if (thirdLineSymbol7.isVisible()) {
                        thirdLineSymbol7.setVisible(false);
                        thirdLineSymbol8.setVisible(true);
                    } else if (mod == 1) {
                        if (thirdLineSymbol8.isVisible()) {
                            thirdLineSymbol8.setVisible(false);
                            thirdLineSymbol9.setVisible(true);
                        } else if (thirdLineSymbol9.isVisible()) {
                            thirdLineSymbol9.setVisible(false);
                            thirdLineSymbol0.setVisible(true);
                        }
                    } else if (thirdLineSymbol8.isVisible() && mod == 2) {
                        thirdLineSymbol8.setVisible(false);
                        thirdLineSymbol0.setVisible(true);
                    }
                    // The hook runs after the third column changes, matching the other columns.
                    checkRightCombination();
                    super.clicked(event, x, y);
                }
            });
            fourthSymbolArea = new Actor();
            fourthSymbolArea.setBounds(524, 190, 118, 156);
            fourthSymbolArea.addListener(new ClickListener() {
                // Fourth column, same stepping rules. Here the sound plays before
                // `checkInventoryVisible`, the reverse of columns one to three.
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    PrisonEscapeMain.getGame().getSoundManager().playTik();
                    checkInventoryVisible();
                    if (fourthLineSymbol0.isVisible()) {
                        fourthLineSymbol0.setVisible(false);
                        fourthLineSymbol1.setVisible(true);
                    } else if (fourthLineSymbol1.isVisible()) {
                        fourthLineSymbol1.setVisible(false);
                        fourthLineSymbol2.setVisible(true);
                    } else if (fourthLineSymbol2.isVisible()) {
                        fourthLineSymbol2.setVisible(false);
                        fourthLineSymbol3.setVisible(true);
                    } else if (fourthLineSymbol3.isVisible()) {
                        fourthLineSymbol3.setVisible(false);
                        fourthLineSymbol4.setVisible(true);
                    } else if (fourthLineSymbol4.isVisible()) {
                        fourthLineSymbol4.setVisible(false);
                        fourthLineSymbol5.setVisible(true);
                    } else if (fourthLineSymbol5.isVisible()) {
                        fourthLineSymbol5.setVisible(false);
                        fourthLineSymbol6.setVisible(true);
                    } else if (fourthLineSymbol6.isVisible()) {
                        fourthLineSymbol6.setVisible(false);
                        fourthLineSymbol7.setVisible(true);
                    } else if (fourthLineSymbol7.isVisible()) {
                        fourthLineSymbol7.setVisible(false);
                        fourthLineSymbol8.setVisible(true);
                    } else if (mod == 1) {
                        if (fourthLineSymbol8.isVisible()) {
                            fourthLineSymbol8.setVisible(false);
                            fourthLineSymbol9.setVisible(true);
                        } else if (fourthLineSymbol9.isVisible()) {
                            fourthLineSymbol9.setVisible(false);
                            fourthLineSymbol0.setVisible(true);
                        }
                    } else if (fourthLineSymbol8.isVisible() && mod == 2) {
                        fourthLineSymbol8.setVisible(false);
                        fourthLineSymbol0.setVisible(true);
                    }
                    // The hook runs after the fourth column changes, so every column triggers the
                    // check the same way.
                    checkRightCombination();
                    super.clicked(event, x, y);
                }
            });
            // All five areas are children of this layer, not of the panel directly. They therefore
            // move, scale and hide together with the layer whenever the panel is hidden.
            addActor(closeButtonArea);
            addActor(firstSymbolArea);
            addActor(secondSymbolArea);
            addActor(thirdSymbolArea);
            addActor(fourthSymbolArea);
        }
    }

    /**
     * Despite its name, this only hides the panel. Nothing in this class shows it again, so
     * reopening it is left to callers calling `setVisible(true)`.
     */
    private void setPanelVisible() {
        this.setVisible(false);
    }

    /**
     * This is an empty hook called after every column click. A subclass can override it to read
     * the public symbol fields, compare the visible images against a target code and react. Here a
     * click only changes visibility.
     */
    protected void checkRightCombination() {

    }

    /**
     * Queues the background, both close-button states and the symbol textures, named
     * `<symbol>-<column>.png`, then blocks until all are loaded. That is 39 files when `mod` is
     * not 1 and 43 when it is. The constructor calls `get` right after this, which works only
     * because loading has already finished.
     */
    private void loadResources() {
        PrisonEscapeMain.getGame().getManager().load(path + "fon.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "k-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "k-2.png", Texture.class);

        PrisonEscapeMain.getGame().getManager().load(path + "0-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "1-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "2-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "3-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "4-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "5-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "6-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "7-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "8-1.png", Texture.class);

        PrisonEscapeMain.getGame().getManager().load(path + "0-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "1-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "2-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "3-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "4-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "5-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "6-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "7-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "8-2.png", Texture.class);

        PrisonEscapeMain.getGame().getManager().load(path + "0-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "1-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "2-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "3-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "4-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "5-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "6-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "7-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "8-3.png", Texture.class);

        PrisonEscapeMain.getGame().getManager().load(path + "0-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "1-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "2-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "3-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "4-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "5-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "6-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "7-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load(path + "8-4.png", Texture.class);
        // The four `9-N` textures are only queued in `mod` 1, matching the only case where the
        // `Symbol9` images are built. Building them in another mode without queuing them here
        // would make `get` fail.
        if (mod == 1) {
            PrisonEscapeMain.getGame().getManager().load(path + "9-1.png", Texture.class);
            PrisonEscapeMain.getGame().getManager().load(path + "9-2.png", Texture.class);
            PrisonEscapeMain.getGame().getManager().load(path + "9-3.png", Texture.class);
            PrisonEscapeMain.getGame().getManager().load(path + "9-4.png", Texture.class);
        }
        // `finishLoading` blocks the calling thread until every queued asset is ready, so
        // constructing a panel stalls for the full load time.
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    /**
     * `mod` and `path` are stored before `loadResources` because that method reads both. `mod` is
     * expected to be 1 or 2: only those two values get wrap-around in the click handlers and
     * special setup below.
     */
    public Panel(String path, int mod) {
        this.mod = mod;
        this.path = path;
        loadResources();
        // The panel starts hidden, and the close handler hides it again. Something outside this
        // class has to make it visible for it to be seen or clicked.
        this.setVisible(false);
        // Scaling the group scales every child, including the hit areas, so all coordinates below
        // are in unscaled panel units. The panel origin is placed at 172, 92 in the parent.
        this.setScale(0.6f);
        this.setPosition(172, 92);
        panelBackGround = new Image(PrisonEscapeMain.getGame().getManager().get(path + "fon.png", Texture.class));

        // Both close images are placed at 25, 40, so swapping their visibility looks like one
        // button being pressed.
        closeButton = new Image(PrisonEscapeMain.getGame().getManager().get(path + "k-1.png", Texture.class));
        closeButton.setPosition(25, 40);

        closeButtonPressed = new Image(PrisonEscapeMain.getGame().getManager().get(path + "k-2.png", Texture.class));
        closeButtonPressed.setVisible(false);
        closeButtonPressed.setPosition(25, 40);

        // первая строка символов
        firstLineSymbol0 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "0-1.png", Texture.class));

        // `Symbol0` above is left visible, so every column starts at 0. Every other symbol image
        // is hidden, which keeps the one-visible-per-column rule the click handlers depend on.
        firstLineSymbol1 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "1-1.png", Texture.class));
        firstLineSymbol1.setVisible(false);

        firstLineSymbol2 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "2-1.png", Texture.class));
        firstLineSymbol2.setVisible(false);

        firstLineSymbol3 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "3-1.png", Texture.class));
        firstLineSymbol3.setVisible(false);

        firstLineSymbol4 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "4-1.png", Texture.class));
        firstLineSymbol4.setVisible(false);

        firstLineSymbol5 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "5-1.png", Texture.class));
        firstLineSymbol5.setVisible(false);

        firstLineSymbol6 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "6-1.png", Texture.class));
        firstLineSymbol6.setVisible(false);

        firstLineSymbol7 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "7-1.png", Texture.class));
        firstLineSymbol7.setVisible(false);

        firstLineSymbol8 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "8-1.png", Texture.class));
        firstLineSymbol8.setVisible(false);

        // вторая
        secondLineSymbol0 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "0-2.png", Texture.class));

        secondLineSymbol1 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "1-2.png", Texture.class));
        secondLineSymbol1.setVisible(false);

        secondLineSymbol2 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "2-2.png", Texture.class));
        secondLineSymbol2.setVisible(false);

        secondLineSymbol3 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "3-2.png", Texture.class));
        secondLineSymbol3.setVisible(false);

        secondLineSymbol4 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "4-2.png", Texture.class));
        secondLineSymbol4.setVisible(false);

        secondLineSymbol5 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "5-2.png", Texture.class));
        secondLineSymbol5.setVisible(false);

        secondLineSymbol6 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "6-2.png", Texture.class));
        secondLineSymbol6.setVisible(false);

        secondLineSymbol7 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "7-2.png", Texture.class));
        secondLineSymbol7.setVisible(false);

        secondLineSymbol8 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "8-2.png", Texture.class));
        secondLineSymbol8.setVisible(false);

        // третья
        thirdLineSymbol0 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "0-3.png", Texture.class));

        thirdLineSymbol1 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "1-3.png", Texture.class));
        thirdLineSymbol1.setVisible(false);

        thirdLineSymbol2 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "2-3.png", Texture.class));
        thirdLineSymbol2.setVisible(false);

        thirdLineSymbol3 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "3-3.png", Texture.class));
        thirdLineSymbol3.setVisible(false);

        thirdLineSymbol4 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "4-3.png", Texture.class));
        thirdLineSymbol4.setVisible(false);

        thirdLineSymbol5 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "5-3.png", Texture.class));
        thirdLineSymbol5.setVisible(false);

        thirdLineSymbol6 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "6-3.png", Texture.class));
        thirdLineSymbol6.setVisible(false);

        thirdLineSymbol7 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "7-3.png", Texture.class));
        thirdLineSymbol7.setVisible(false);

        thirdLineSymbol8 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "8-3.png", Texture.class));
        thirdLineSymbol8.setVisible(false);

        // четвертая
        fourthLineSymbol0 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "0-4.png", Texture.class));

        fourthLineSymbol1 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "1-4.png", Texture.class));
        fourthLineSymbol1.setVisible(false);

        fourthLineSymbol2 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "2-4.png", Texture.class));
        fourthLineSymbol2.setVisible(false);

        fourthLineSymbol3 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "3-4.png", Texture.class));
        fourthLineSymbol3.setVisible(false);

        fourthLineSymbol4 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "4-4.png", Texture.class));
        fourthLineSymbol4.setVisible(false);

        fourthLineSymbol5 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "5-4.png", Texture.class));
        fourthLineSymbol5.setVisible(false);

        fourthLineSymbol6 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "6-4.png", Texture.class));
        fourthLineSymbol6.setVisible(false);

        fourthLineSymbol7 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "7-4.png", Texture.class));
        fourthLineSymbol7.setVisible(false);

        fourthLineSymbol8 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "8-4.png", Texture.class));
        fourthLineSymbol8.setVisible(false);

        // The 9 images exist only in `mod` 1 and start hidden, so the column still opens at 0. In
        // `mod` 2 these fields stay null.
        if (mod == 1) {
            // символ 9 для каждой строки
            fourthLineSymbol9 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "9-4.png", Texture.class));
            fourthLineSymbol9.setVisible(false);

            thirdLineSymbol9 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "9-3.png", Texture.class));
            thirdLineSymbol9.setVisible(false);

            secondLineSymbol9 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "9-2.png", Texture.class));
            secondLineSymbol9.setVisible(false);

            firstLineSymbol9 = new Image(PrisonEscapeMain.getGame().getManager().get(path + "9-1.png", Texture.class));
            firstLineSymbol9.setVisible(false);
        }
        // In `mod` 1 every symbol image stays at the group origin, 0, 0. In `mod` 2 each column's
        // images are moved by a shared offset: x of -22, -12, 6 and 18 for columns one to four,
        // all raised by 24. Symbols 9 are not touched because they do not exist in this mode.
        if (mod == 2) {
            firstLineSymbol0.setPosition(-22, 24);
            firstLineSymbol1.setPosition(-22, 24);
            firstLineSymbol2.setPosition(-22, 24);
            firstLineSymbol3.setPosition(-22, 24);
            firstLineSymbol4.setPosition(-22, 24);
            firstLineSymbol5.setPosition(-22, 24);
            firstLineSymbol6.setPosition(-22, 24);
            firstLineSymbol7.setPosition(-22, 24);
            firstLineSymbol8.setPosition(-22, 24);

            secondLineSymbol0.setPosition(-12, 24);
            secondLineSymbol1.setPosition(-12, 24);
            secondLineSymbol2.setPosition(-12, 24);
            secondLineSymbol3.setPosition(-12, 24);
            secondLineSymbol4.setPosition(-12, 24);
            secondLineSymbol5.setPosition(-12, 24);
            secondLineSymbol6.setPosition(-12, 24);
            secondLineSymbol7.setPosition(-12, 24);
            secondLineSymbol8.setPosition(-12, 24);

            thirdLineSymbol0.setPosition(6, 24);
            thirdLineSymbol1.setPosition(6, 24);
            thirdLineSymbol2.setPosition(6, 24);
            thirdLineSymbol3.setPosition(6, 24);
            thirdLineSymbol4.setPosition(6, 24);
            thirdLineSymbol5.setPosition(6, 24);
            thirdLineSymbol6.setPosition(6, 24);
            thirdLineSymbol7.setPosition(6, 24);
            thirdLineSymbol8.setPosition(6, 24);

            fourthLineSymbol0.setPosition(18, 24);
            fourthLineSymbol1.setPosition(18, 24);
            fourthLineSymbol2.setPosition(18, 24);
            fourthLineSymbol3.setPosition(18, 24);
            fourthLineSymbol4.setPosition(18, 24);
            fourthLineSymbol5.setPosition(18, 24);
            fourthLineSymbol6.setPosition(18, 24);
            fourthLineSymbol7.setPosition(18, 24);
            fourthLineSymbol8.setPosition(18, 24);

        }

        // Children are drawn in insertion order, so the background is added first and ends up
        // under the buttons and symbols.
        this.addActor(panelBackGround);
        this.addActor(closeButton);
        this.addActor(closeButtonPressed);

        this.addActor(firstLineSymbol0);
        this.addActor(firstLineSymbol1);
        this.addActor(firstLineSymbol2);
        this.addActor(firstLineSymbol3);
        this.addActor(firstLineSymbol4);
        this.addActor(firstLineSymbol5);
        this.addActor(firstLineSymbol6);
        this.addActor(firstLineSymbol7);
        this.addActor(firstLineSymbol8);

        this.addActor(secondLineSymbol0);
        this.addActor(secondLineSymbol1);
        this.addActor(secondLineSymbol2);
        this.addActor(secondLineSymbol3);
        this.addActor(secondLineSymbol4);
        this.addActor(secondLineSymbol5);
        this.addActor(secondLineSymbol6);
        this.addActor(secondLineSymbol7);
        this.addActor(secondLineSymbol8);

        this.addActor(thirdLineSymbol0);
        this.addActor(thirdLineSymbol1);
        this.addActor(thirdLineSymbol2);
        this.addActor(thirdLineSymbol3);
        this.addActor(thirdLineSymbol4);
        this.addActor(thirdLineSymbol5);
        this.addActor(thirdLineSymbol6);
        this.addActor(thirdLineSymbol7);
        this.addActor(thirdLineSymbol8);

        this.addActor(fourthLineSymbol0);
        this.addActor(fourthLineSymbol1);
        this.addActor(fourthLineSymbol2);
        this.addActor(fourthLineSymbol3);
        this.addActor(fourthLineSymbol4);
        this.addActor(fourthLineSymbol5);
        this.addActor(fourthLineSymbol6);
        this.addActor(fourthLineSymbol7);
        this.addActor(fourthLineSymbol8);
        // The 9 images are added after all 0 to 8 images, only in `mod` 1, because in any other
        // mode these fields are null.
        if (mod == 1) {
            this.addActor(fourthLineSymbol9);
            this.addActor(thirdLineSymbol9);
            this.addActor(firstLineSymbol9);
            this.addActor(secondLineSymbol9);
        }
        // The input layer is added last so it is drawn on top and hit-tested first. Adding a new
        // image after this line would put it above the hit areas, and it could take clicks meant
        // for them if it were made touchable.
        this.addActor(new FinalPanelLayer());
    }

}
