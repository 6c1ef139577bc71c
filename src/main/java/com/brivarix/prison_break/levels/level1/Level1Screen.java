/*
 * Puts level one on the screen's stage; the field initializer runs right after super(batch), so
 * allLevel1Items exists by the time the constructor adds it.
 */
package com.brivarix.prison_break.levels.level1;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level1Screen extends GameScreen {

    public Level1Screen(SpriteBatch batch) {
        super(batch);
        stage.addActor(allLevel1Items);
    }

    private AllLevel1Items allLevel1Items = new AllLevel1Items();

}
