/*
 * Builds the level-8 item group and adds it to this screen's stage for drawing and input.
 */
package com.brivarix.prison_break.levels.level8;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level8Screen extends GameScreen {

    private AllLevel8Items allLevel8Items;

    public Level8Screen(SpriteBatch batch) {
        super(batch);
        allLevel8Items =  new AllLevel8Items();
        stage.addActor(allLevel8Items);
    }

}
