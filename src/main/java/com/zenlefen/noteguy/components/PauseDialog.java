/*
 * Pause overlay with a back button that returns to the enter screen and a central continue button
 * that runs the Runnable given to set_goon_run. Showing the dialog shows the platform bottom bars
 * and hiding it shuts them. Because both buttons hide through that override, either click also
 * shuts the bars.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.ADO;
import com.zenlefen.noteguy.Eighth;
import com.zenlefen.noteguy.PlatformHelper;
import com.zenlefen.noteguy.T;

public class PauseDialog extends ExtendGroup{

    private Runnable goon_run;

    public PauseDialog(){
        ImageButton back=new ImageButton(T.back_button);
        back.setPosition(20,400);
        back.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ADO.PlaySound(ADO.button);
                setVisible(false);
                Eighth.getGame().enterEnterScreen();
            }
        });
        addActor(back);

        ImageButton goon=new ImageButton(T.goon_super_button);
        goon.setPosition(400- goon.getWidth()/2,240- goon.getHeight()/2);
        goon.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ADO.PlaySound(ADO.button);
                setVisible(false);
                // goon_run is called without a null check, so set_goon_run must be called before
                // this button can be clicked.
                goon_run.run();
            }
        });
        addActor(goon);
    }

    public void set_goon_run(Runnable r){
        goon_run=r;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if(visible){
            PlatformHelper.show_bottom_bars();
        }else{
            PlatformHelper.shut_bottom_bars();
        }
    }
}
