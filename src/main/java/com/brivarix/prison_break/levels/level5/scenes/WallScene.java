/*
 * Shows a wall close-up where a single click takes the poster off the wall into the inventory and
 * swaps the background for a second picture. The FinLayer holds one click area whose handler hides
 * itself, so the step runs once without any flag, and it tells the main scene through setPoster.
 */
package com.brivarix.prison_break.levels.level5.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level5.AllLevel5Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class WallScene extends Scene {

    private Image bg2;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/6.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/6-1.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level5/levelItems/obj5.png", Texture.class);
        super.loadResources();
    }
    public WallScene() {
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel5Items.backFromWallToMain();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/6.jpg", Texture.class));
        bg2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level5/levelItems/6-1.jpg", Texture.class));
        // bg2 starts with unVisible() applied and becomes the shown picture once the poster is
        // taken.
        bg2.addAction(unVisible());
        addActor(backGround);
        addActor(bg2);
        addActor(backButtons);
        addActor(new FinLayer(false));

    }

    private class FinLayer extends FinalLayer {

        private Actor posterArea;

        public FinLayer(boolean main) {
            super(main);
            posterArea = new Actor();
            // Click rectangle spanning x 392 to 703 and y 169 to 381 (392+311, 169+212).
            posterArea.setBounds(392, 169, 311, 212);
            posterArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding the area first makes this handler single-shot, since a hidden actor
                    // no longer receives clicks.
                    posterArea.setVisible(false);
                    bg2.addAction(WallScene.this.visible());
                    // The old background waits one second, then gets unVisible() and finally
                    // Actions.visible(false), so it ends hidden and bg2 is left as the view.
                    WallScene.this.backGround.addAction(new SequenceAction(Actions.delay(1), WallScene.this.unVisible(), Actions.visible(false)));
                    // The item is added under the name "poster", the same name TableScene's
                    // handler later checks for when placing it on the table.
                    Inventory.addItemToInventory("data/levels/level5/levelItems/obj5.png", "poster", WallScene.this.getGroup());
                    AllLevel5Items.getMainScene().setPoster();
                    super.clicked(event, x, y);

                }
            });
            addActor(posterArea);
        }
    }
}
