/*
 * Spreads a screen switch over several frames. Frame 0 only draws the next screen's loading, frame
 * 1 disposes the screen that was current when this one was built, and later frames run
 * processLoading until it reports done, then postLoading, and switch to the next screen.
 */
package com.zenlefen.common.screen;

import com.badlogic.gdx.Screen;

public class TransientScreen extends BadInputScreen {
	private int frame;
	private LoadingScreen nextScreen;
	private Screen lastScreen=getGame().getScreen();

	public TransientScreen(LoadingScreen nextScreen){
		super(nextScreen.getGame());
		this.nextScreen=nextScreen;
	}

	public void show() {
		nextScreen.prepareLoading();
	}
	
	public void render(float delta) {
		if(frame==0){//frame==0, only draw
		}else if(frame==1){//frame==1, dispose the previous screen
			if(lastScreen!=null){
				lastScreen.dispose();
			}
		}else{ //frame>=2
			if(nextScreen.processLoading()){
				nextScreen.postLoading();
				getGame().setScreen(nextScreen);
			}
		}
		nextScreen.drawLoading(frame,delta);
		frame++;
	}

	@Override
	public boolean onBackKeyClicked() {
		return false;
	}

	
}
