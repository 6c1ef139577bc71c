/*
 * Creates level 2's scene group for this screen and adds it to the stage inherited from
 * GameScreen, which receives the batch.
 */
package com.brivarix.prison_break.levels.level2;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level2Screen extends GameScreen {

    private AllLevel2Items allLevel2Items;

    public Level2Screen(SpriteBatch batch) {
        super(batch);
        allLevel2Items = new AllLevel2Items();
        stage.addActor(allLevel2Items);
    }
}
