/*
 * Narrows getGame to TheGame; the cast holds because the constructor only accepts a TheGame.
 */
package com.zenlefen.common.screen;

import com.zenlefen.common.game.TheGame;

public abstract class TheScreen extends SingleStageAndDialogableScreen{
	public TheScreen(TheGame game) {
		super(game);
	}
	@Override
	public TheGame getGame(){
		return (TheGame)super.getGame();
	}

}
