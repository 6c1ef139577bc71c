/*
 * Creates the level-7 actor group, which builds every scene and starts the opening fade, and adds
 * it to the inherited stage.
 */
package com.brivarix.prison_break.levels.level7;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level7Screen extends GameScreen {
    AllLevel7Items allLevel7Items;

    public Level7Screen(SpriteBatch sb) {
        super(sb);

        allLevel7Items = new AllLevel7Items();
        stage.addActor(allLevel7Items);
    }

}
