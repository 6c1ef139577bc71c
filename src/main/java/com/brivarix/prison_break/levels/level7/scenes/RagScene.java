/*
 * Shows the rag close-up, where a single click on the rag removes its image, disables the click
 * area and adds a "rag" item to the inventory. The back area returns to the main scene.
 * loadResources queues the scene images plus the item icon obj7.png, and the constructor fetches
 * only the two scene images.
 */
package com.brivarix.prison_break.levels.level7.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level7.AllLevel7Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class RagScene extends Scene {

    private Image rag;

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/6.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/6-1.png", Texture.class);
        // The constructor does not fetch this icon; it is queued here because the pickup handler
        // passes this path to Inventory.addItemToInventory.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj7.png", Texture.class);
        super.loadResources();
    }

    public RagScene(){
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel7Items.backFromRagToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/6.jpg", Texture.class));
        rag = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/6-1.png", Texture.class));
        addActor(backGround);
        addActor(rag);
        addActor(backButtons);
        // FinLayer goes on top so its area catches clicks before the images beneath it.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer{

        private Actor ragArea;

        public FinLayer(boolean main){
            super(main);
            ragArea = new Actor();
            // Covers x 276 to 469 and y 93 to 261.
            ragArea.setBounds(276,93,193,168);
            ragArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding the area first limits the pickup to one click; unlike the other
                    // scenes, no selected item is required.
                    ragArea.setVisible(false);
                    rag.addAction(unVisible());
                    // RagScene.this.getGroup() is the outer scene's group, not the FinLayer's own.
                    Inventory.addItemToInventory("data/levels/level7/levelItems/obj7.png","rag", RagScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });
            addActor(ragArea);
        }



    }
}
