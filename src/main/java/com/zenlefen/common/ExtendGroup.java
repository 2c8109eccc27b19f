/*
 * A Group with transforms off, so its own scale and rotation are ignored.
 */
package com.zenlefen.common;

import com.badlogic.gdx.scenes.scene2d.Group;

public class ExtendGroup extends Group{
    public ExtendGroup(){
        this.setTransform(false);
    }
}
