/*
 * Screen for level 4; after the base screen is set up it builds the level's items group and adds
 * it to the stage.
 */
package com.brivarix.prison_break.levels.level4;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level4Screen extends GameScreen {

    private AllLevel4Items allLevel4Items;

    public Level4Screen(SpriteBatch spriteBatch) {
        super(spriteBatch);
        allLevel4Items = new AllLevel4Items();
        stage.addActor(allLevel4Items);
    }
}
