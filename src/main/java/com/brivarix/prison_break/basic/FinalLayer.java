/*
 * Covers the play area with invisible actors whose clicks call Inventory.checkInventoryVisible.
 * When main is true, a single 800×425 area is used. Otherwise two areas cover the same rectangle
 * except the 81×81 square at x 719, y 0, where BackButtons places its hit area, so clicks there
 * reach the back button instead.
 */
package com.brivarix.prison_break.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class FinalLayer extends Group{
    private Actor firstMain;
    private Actor first;
    private Actor sec;

    /**
     * A static pass-through, so the anonymous listeners share one call site.
     */
    protected static void checkInventoryVisible () {
        Inventory.checkInventoryVisible();
    }

    public FinalLayer(boolean main) {
        if (main) {
            firstMain = new Actor();
            // Reaches only y 425, leaving the top 55 pixels of an 800×480 screen uncovered.
            firstMain.setBounds(0, 0, 800, 425);
            firstMain.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    super.clicked(event, x, y);
                }
            });
            addActor(firstMain);
        }else{
            first = new Actor();
            first.setBounds(0, 0, 719, 425);
            first.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    super.clicked(event, x, y);
                }
            });
            sec = new Actor();
            // Spans x 719 to 800 and y 81 to 425. Together with first, this is the main rectangle
            // minus the bottom-right square.
            sec.setBounds(719, 81, 81, 344);

            sec.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkInventoryVisible();
                    super.clicked(event, x, y);
                }
            });
            addActor(first);
            addActor(sec);
        }
    }


}
