/*
 * Shows a close-up of the paper with an overlay image that is hidden at build time and revealed
 * when the player clicks the paper while "pencil" is the selected inventory item. loadResources
 * queues both textures, and the constructor fetches them by the same paths. A FinLayer added last
 * holds the clickable area. The back area returns to the table scene through AllLevel7Items.
 */
package com.brivarix.prison_break.levels.level7.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level7.AllLevel7Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PaperScene extends Scene {

    private Image paper;

    @Override
    protected void loadResources() {
        // The constructor gets these exact paths from the manager, so a path changed here must be
        // changed there too.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/3.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/3-1.png", Texture.class);
        super.loadResources();
    }

    public PaperScene(){
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel7Items.backFromPaperToTable();
                super.clicked(event, x, y);
            }
        });
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/3.jpg", Texture.class));
        paper = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/3-1.png", Texture.class));
        // vis0() is applied at build time so the overlay is not shown until the pencil has been
        // used on the paper.
        paper.addAction(vis0());
        addActor(backGround);
        addActor(paper);
        addActor(backButtons);
        // Added last so its hit area sits above the images and back buttons, because scene2d hit
        // tests a group's children from last to first.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer{

        private Actor paperArea;

        public FinLayer(boolean main){
            super(main);
            paperArea = new Actor();
            // Covers x 317 to 481 and y 119 to 340 in scene coordinates.
            paperArea.setBounds(317, 119, 164, 221);
            paperArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With any other item selected, the click does nothing beyond the super call.
                    if(AllLevel7Items.getInventory().getSelectedItemName().equals("pencil")){
                        paper.addAction(visible());
                        // Hiding the area makes the reveal happen once, and clearing the pencil
                        // slot uses up the item.
                        paperArea.setVisible(false);
                        AllLevel7Items.getInventory().clearInventorySlot("pencil");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(paperArea);
        }



    }
}
