/*
 * Screen for level five that builds the level's item group and adds it to the stage inherited from
 * GameScreen, which draws it and routes input to it.
 */
package com.brivarix.prison_break.levels.level5;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level5Screen extends GameScreen {

    private AllLevel5Items allLevel5Items;

    public Level5Screen(SpriteBatch batch) {
        super(batch);
        allLevel5Items = new AllLevel5Items();
        stage.addActor(allLevel5Items);
    }

}
