/*
 * Rating prompt covering the full 800 by 480 area. It has a touch-blocking 60% black backdrop and
 * a centred panel with text. The OK button hides the dialog and calls PlatformHelper.rate; the
 * close button only hides it.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.PlatformHelper;
import com.zenlefen.noteguy.T;

public class RateDialog extends ExtendGroup {

    public RateDialog(){


        setBounds(0,0,800,480);

        Bg b=new Bg();
        // Touchable, so taps outside the panel hit this backdrop instead of the scene below.
        b.setTouchable(Touchable.enabled);
        b.setColor(0,0,0,0.6f);
        addActor(b);

        Image bg=new Image(T.bg_setting);
        bg.setPosition(400-bg.getWidth()/2,240-bg.getHeight()/2);

        addActor(bg);

        Image text=new Image(T.rate_text);
        text.setPosition(400-text.getWidth()/2,275-text.getHeight()/2);
        addActor(text);

        // Centred horizontally on 400, with its middle at y 135, below the text centred at 275.
        ImageButton ok=new ImageButton(T.ok_button);
        ok.setPosition(400-ok.getWidth()/2,135-ok.getHeight()/2);
        ok.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisible(false);
                PlatformHelper.rate();
            }
        });
        addActor(ok);

        ImageButton close=new ImageButton(T.close_setting);
        close.setPosition(580,340);
        close.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisible(false);
            }
        });
        addActor(close);

    }
}
