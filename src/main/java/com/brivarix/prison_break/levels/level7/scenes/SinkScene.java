/*
 * Runs a sink puzzle in three steps: placing the "plug" item, turning the tap to fill the basin,
 * then using "aquarium" on the water to swap it for "aquarium2". The outer scene owns six overlay
 * images, each hidden with vis0() at build time. The inner FinLayer owns three click areas plus
 * the tapIsPuted flag that links them. A tap click before the plug is placed shows only a brief
 * splash. After the plug is placed, the fill images appear in a timed order and the fish area is
 * enabled. The back area returns to the main scene.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SinkScene extends Scene {

    /**
     * Splash image shown briefly when the tap is clicked without the plug.
     */
    private Image water1;
    private Image plug;
    private Image water2;
    private Image water3;
    private Image water4;
    private Image water5;



    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/7.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/7-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/7-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/7-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/7-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/7-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/7-6.png", Texture.class);
        // Icon passed to addItemToInventory when the aquarium is swapped; the constructor itself
        // does not fetch it.
        PrisonEscapeMain.getGame().getManager().load("data/levels/level7/levelItems/obj2.png", Texture.class);
        super.loadResources();
    }

    public SinkScene(){
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel7Items.backFromSinkToMain();
                super.clicked(event, x, y);
            }
        });

        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/7.jpg", Texture.class));
        water1 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/7-1.png", Texture.class));
        water1.addAction(vis0());
        plug = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/7-2.png", Texture.class));
        plug.addAction(vis0());
        water2 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/7-3.png", Texture.class));
        water2.addAction(vis0());
        water3 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/7-4.png", Texture.class));
        water3.addAction(vis0());
        water4 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/7-5.png", Texture.class));
        water4.addAction(vis0());
        water5 = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level7/levelItems/7-6.png", Texture.class));
        water5.addAction(vis0());
        // Add order is draw order: water2 to water5 are drawn over the plug and water1, and
        // everything here is drawn under the back buttons and FinLayer.
        addActor(backGround);
        addActor(water1);
        addActor(plug);
        addActor(water2);
        addActor(water3);
        addActor(water4);
        addActor(water5);
        addActor(backButtons);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer{

        private Actor tapArea;
        private Actor plugArea;
        private Actor fishArea;
        /**
         * Stays false until the plug is placed; the tap handler reads it to choose between the
         * splash and the fill branch.
         */
        private boolean tapIsPuted;

        public FinLayer(boolean main){
            super(main);
            tapArea = new Actor();
            tapArea.setBounds(386,248,86,81);
            tapArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The sound plays on every tap click, in either branch.
                    PrisonEscapeMain.getGame().getSoundManager().playWater1();
                    if(!tapIsPuted) {
                        water1.addAction(visible());
                        // Both actions run side by side: the image shows at once and the sequence
                        // hides it after 1.5 seconds, so each click shows the splash again and
                        // schedules another hide.
                        water1.addAction(new SequenceAction(Actions.delay( 1.5f), unVisible()));
                    } else {
                        // Hiding the tap area makes filling happen only once.
                        tapArea.setVisible(false);
                        water2.addAction(visible());
                        // The staggered delays give the order water2 at 0 s, water3 at 0.5 s,
                        // water4 at 1.0 s.
                        water3.addAction(new SequenceAction(Actions.delay( 0.5f), visible()));
                        water4.addAction(new SequenceAction(Actions.delay( 1.0f), visible()));
                        // fishArea is assigned further down in this constructor; it is set by the
                        // time this runs because clicks can only arrive after construction ends.
                        fishArea.setVisible(true);
                    }
                    super.clicked(event, x, y);
                }
            });

            plugArea = new Actor();
            plugArea.setBounds(353,161,86,81);
            plugArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With any other item selected, the click does nothing beyond the super call.
                    if(AllLevel7Items.getInventory().getSelectedItemName().equals("plug")){
                        AllLevel7Items.getInventory().clearInventorySlot("plug");
                        // Set before the area is hidden so the next tap click takes the fill
                        // branch.
                        tapIsPuted = true;
                        plugArea.setVisible(false);
                        plug.addAction(visible());
                    }
                    super.clicked(event, x, y);
                }
            });

            fishArea = new Actor();
            // Hidden at start so the aquarium cannot be used before the basin is filled.
            fishArea.setVisible(false);
            // Covers x 258 to 546 and y 173 to 280, a much wider area than the tap or plug.
            fishArea.setBounds(258,173,288,107);
            fishArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(AllLevel7Items.getInventory().getSelectedItemName().equals("aquarium")){
                        water5.addAction(visible());
                        AllLevel7Items.getInventory().clearInventorySlot("aquarium");
                        // fishArea stays visible after the swap, so it still takes clicks
                        // afterwards.
                        Inventory.addItemToInventory("data/levels/level7/levelItems/obj2.png","aquarium2", SinkScene.this.getGroup());
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(tapArea);
            addActor(plugArea);
            addActor(fishArea);
        }



    }
}
