/*
 * Screen for level 9 that builds all the level's scenes and puts them on the screen's stage.
 */
package com.brivarix.prison_break.levels.level9;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level9Screen extends GameScreen {

    private AllLevel9Items allLevel9Items;

    public Level9Screen(SpriteBatch batch) {
        super(batch);
        allLevel9Items = new AllLevel9Items();
        stage.addActor(allLevel9Items);
    }


}
