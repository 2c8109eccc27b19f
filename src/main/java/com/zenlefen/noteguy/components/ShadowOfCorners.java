/*
 * Places four copies of the corner shadow image at the corners of an 800 by 480 area, scaled to
 * double size. Negative scales mirror each copy toward its corner. The group is untouchable, so
 * input passes through it.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.T;

public class ShadowOfCorners extends ExtendGroup {

	public ShadowOfCorners() {
		Image image;
		setTouchable(Touchable.disabled);
		
		addActor(image=new Image(T.corner_shadow));
		image.setPosition(0, 0);
		image.setScale(2, 2);

		addActor(image=new Image(T.corner_shadow));
		image.setPosition(0, 480);
		image.setScale(2, -2);
		
		addActor(image=new Image(T.corner_shadow));
		image.setPosition(800, 0);
		image.setScale(-2, 2);
		addActor(image=new Image(T.corner_shadow));
		image.setPosition(800, 480);
		image.setScale(-2, -2);
	}
}
