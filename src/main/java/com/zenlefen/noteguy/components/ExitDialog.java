/*
 * Quit confirmation overlay stacking a dark touch-blocking backdrop, a panel, a title and three
 * buttons that quit the app, open more games, or dismiss. Showing it picks one of two layouts
 * depending on whether PlatformHelper reports an ad ready, and in that case also asks the platform
 * to show the exit ad. Hiding does nothing beyond the superclass call, so both non-quit buttons
 * shut that ad themselves after hiding the dialog.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.PlatformHelper;
import com.zenlefen.noteguy.T;

public class ExitDialog extends ExtendGroup {

    Image bg2,title;
    Button yes,no,moregames;
    public ExitDialog(){

        // Touchable and 80% opaque black, so taps on the area land on this backdrop instead of the
        // actors beneath it.
        Bg bg=new Bg();
        bg.setTouchable(Touchable.enabled);
        bg.setColor(0,0,0,0.8f);
        addActor(bg);

        bg2=new Image(T.bg_exit);
        // Centres the panel on the point 400,240.
        bg2.setPosition(400-bg2.getWidth()/2,240-bg2.getHeight()/2);
        addActor(bg2);

        title =new Image(T.title_exit);
        title.setPosition(400- title.getWidth()/2,300);
        addActor(title);


        // The button and title positions set in the constructor are overwritten each time the
        // dialog is made visible.
        yes=new Button(T.yes_exit);
        yes.setPosition(250-yes.getWidth()/2,100);
        yes.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.app.exit();
            }
        });
        addActor(yes);

        moregames =new Button(T.moregames_exit);
        moregames.setPosition(400-moregames.getWidth()/2,100);
        moregames.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Goes through the overridden setVisible below, which does nothing extra for
                // false, so the ad is shut explicitly on the next line.
                setVisible(false);
                PlatformHelper.shut_middle_screen_exit();
                PlatformHelper.show_more_games();
            }
        });
        addActor(moregames);



        no=new Button(T.no_exit);
        no.setPosition(550-no.getWidth()/2,100);
        no.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisible(false);
                PlatformHelper.shut_middle_screen_exit();
            }
        });
        addActor(no);
    }

    /**
     * With an ad ready, the title moves up to 407, the buttons move down to 13 and the panel is
     * shown. Otherwise the buttons sit at 140, slightly closer together, and the panel is hidden.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if(visible){
            if(PlatformHelper.is_ads_ready()) {
                PlatformHelper.show_middle_screen_exit();
            title.setPosition(400- title.getWidth()/2,407);

            yes.setPosition(250-yes.getWidth()/2,13);
            moregames.setPosition(400-moregames.getWidth()/2,13);
            no.setPosition(550-no.getWidth()/2,13);

            bg2.setVisible(true);
            }else{
                title.setPosition(400- title.getWidth()/2,270);

                yes.setPosition(260-yes.getWidth()/2,140);
                moregames.setPosition(400-moregames.getWidth()/2,140);
                no.setPosition(540-no.getWidth()/2,140);

                bg2.setVisible(false);
            }
        }
    }
}
