/*
 * Builds a horizontal slider centered on the group's origin, which is placed at (650, 50). A touch
 * or drag on the background image is turned into a clamped 0 to 1 fraction of its width. That
 * fraction is passed to the tunable callback, and the knob image is moved to the touched point. A
 * label image sits below the knob.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.T;

public class SensitivityBar extends ExtendGroup {
	/**
	 * Receives the slider fraction, which is always clamped to the range 0 to 1.
	 */
	interface SensitivityBarTunable{
		void tune_by_sensitivity_bar(float percent);
	}
	
	private SensitivityBarTunable tunable;
	
	private Image bar;
	
	public SensitivityBar(SensitivityBarTunable tunable) {
		this.tunable = tunable;
		
		bar=new Image(T.sensitiviy2);
		bar.setTouchable(Touchable.disabled);
		
		final Image bg;
		addActor(bg=new Image(T.sensitiviy1){
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				// Any touch below local y 100, including touches below the image itself, is tested
				// as if it were at the bottom edge, so the touch area reaches downward.
				if(y<100)y=0;
				return super.hit(x, y, touchable);
			}
		});
		bg.setPosition(-bg.getWidth()/2, -bg.getHeight()/2);
		bg.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// X is local to bg. For example, width 200 and x 50 give 0.25, and a drag past
				// either end clamps to 0 or 1.
				float sensitivity=x/bg.getWidth();
				if(sensitivity<=0)sensitivity=0;
				if(sensitivity>=1)sensitivity=1;
				SensitivityBar.this.tunable.tune_by_sensitivity_bar(sensitivity);
				// Centers the knob on the chosen point. With bg at x -100 and width 200, a
				// fraction of 0.25 puts the knob's center at -50.
				bar.setX(bg.getX()+sensitivity*bg.getWidth()-bar.getWidth()/2);
				// Returning true claims the pointer, so this listener also receives the
				// touchDragged events that follow.
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				float sensitivity= x/bg.getWidth();
				if(sensitivity<=0)sensitivity=0;
				if(sensitivity>=1)sensitivity=1;
				SensitivityBar.this.tunable.tune_by_sensitivity_bar(sensitivity);
				bar.setX(bg.getX()+sensitivity*bg.getWidth()-bar.getWidth()/2);
				super.touchDragged(event, x, y, pointer);
			}
		});

		
		// The knob starts centered on the middle of the track, and the tunable is not called until
		// the first touch.
		bar.setPosition(-bar.getWidth()/2, -bar.getHeight()/2);
		addActor(bar);
		
		Image label;
		addActor(label=new Image(T.sensitiviy3));
		// Places the label 4 pixels below the bottom of the knob.
		label.setPosition(-label.getWidth()/2, -bar.getHeight()/2-label.getHeight()-4);
		
		setPosition(650,50);
	}
}
