/*
 * Screen for level six: it builds a fresh AllLevel6Items, which resets the shared level state, and
 * adds it to the inherited stage.
 */
package com.brivarix.prison_break.levels.level6;

import com.brivarix.prison_break.basic.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Level6Screen  extends GameScreen {


	AllLevel6Items allLevel6Items;

	public Level6Screen(SpriteBatch batch) {
		super(batch);
		
		allLevel6Items = new AllLevel6Items();
	
		stage.addActor(allLevel6Items);
	
	}

	

}
