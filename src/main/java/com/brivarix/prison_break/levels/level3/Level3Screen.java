/*
 * Screen for level 3 that builds the level's item group and adds it to the inherited stage.
 */
package com.brivarix.prison_break.levels.level3;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level3Screen extends GameScreen {
	
	private AllLevel3Items allLevel3Items;
	
	public Level3Screen(SpriteBatch sp) {
		super(sp);
		allLevel3Items = new AllLevel3Items();
		stage.addActor(allLevel3Items);
	}

}
