/*
 * A scene2d action that does nothing and finishes on its first act call.
 */
package com.zenlefen.common.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class EmptyAction extends Action {
	public boolean act(float delta) {
		return true;
	}
}
