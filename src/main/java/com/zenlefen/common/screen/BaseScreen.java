/*
 * Implements each Screen callback except render by logging the concrete class name and the event
 * at debug level. Subclasses override only what they need and call super to keep the log.
 */
package com.zenlefen.common.screen;

import com.badlogic.gdx.Screen;
import com.zenlefen.common.LogUtil;

public abstract class BaseScreen implements Screen{
	@Override
	public void resize(int width,int height){
		LogUtil.debug("screen: " + getClass().getName() + " resize");
	}
	@Override
	public void show(){
		LogUtil.debug("screen: " + getClass().getName() + " show");
	}
	@Override
	public void pause() {
		LogUtil.debug("screen: " + getClass().getName() + " pause");
	}
	@Override
	public void resume() {
		LogUtil.debug("screen: " + getClass().getName() + " resume");
	}
	@Override
	public void hide() {
		LogUtil.debug("screen: " + getClass().getName() + " hide");
	}
	@Override
	public void dispose() {
		LogUtil.debug("screen: " + getClass().getName() + " dispse");
	}
}
