/*
 * Distance readout near the top of the screen: go adds distance divided by 100 to a float total
 * and shows the truncated value, so 250 units gives "2 m".
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.T;

public class MilesCount extends ExtendGroup {

    private float count_f;

    public MilesCount(){

    }
    private Label count=new Label("0 m",new Label.LabelStyle(T.font, Color.BLACK));



    {
        // Zero width with centre alignment keeps the text centred on x 400 as it grows.
        count.setWidth(0);
        count.setPosition( 400,  420);
        count.setAlignment(Align.center);
        count.layout();
        addActor(count);
    }

    public void reset(){
        count_f=0;
        count.setText("0 m");
        count.layout();
    }

    public void go(float distance){
        count_f+=distance/100f;

        count.setText(((int)count_f)+ " m");
        count.layout();
    }

    public int getCount(){
        return (int)count_f;
    }
}
