/*
 * Sets the log level at startup and, each frame, computes elapsed seconds from
 * System.currentTimeMillis and passes them to the current screen; the first frame gets zero.
 */
package com.zenlefen.common.game;

import com.badlogic.gdx.Game;
import com.zenlefen.common.LogUtil;

public class BaseGame extends Game{
	protected long lastTimeMili;

	@Override
	public void create() {
		LogUtil.setLogLevel(3);
	}
	
	@Override
	public void render() {
		float delta = 0;
		long cur = System.currentTimeMillis();
		if (lastTimeMili != 0) {
			delta = (cur - lastTimeMili) / 1000f;
		}
		lastTimeMili = cur;
		if(getScreen()!=null){
			this.getScreen().render(delta);
		}
	}
}
