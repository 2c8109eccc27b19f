/*
 * Light grey backdrop made from a single patch texture image, stretched by scale factors 200 and
 * 120.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenlefen.noteguy.T;

public class Bg extends Image {

    public Bg(){
        super(T.patch4_4);
        setColor(0.91015625f,0.91015625f,0.91015625f,1);
        setScale(200,120);
    }

}
