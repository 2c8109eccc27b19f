/*
 * Switches the game between the title screen and the play screen, keeping music and the Android
 * sound recorder in step. create stores the instance for the static getGame and opens the title
 * screen. Entering the title screen starts music if enabled and shuts recording; entering the play
 * screen stops music and opens recording. Each screen is built on first use and reused afterwards.
 */
package com.zenlefen.noteguy;

import com.badlogic.gdx.Gdx;
import com.zenlefen.common.GdxUtil;
import com.zenlefen.common.game.AudioManager;
import com.zenlefen.common.game.TheGame;

public class Eighth extends TheGame {

    private static Eighth game;
    protected boolean pause_or_resume = true;
    private EnterScreen enterScreen;
    private PlayScreen playScreen;

    public static Eighth getGame() {
        return game;
    }

    @Override
    public void create() {
        super.create();
        game = this;
        enterEnterScreen();
    }

    public void enterEnterScreen() {
        if (enterScreen == null) {
            enterScreen = new EnterScreen(this);
        }
        changeScreen(enterScreen);
        if (Data.music_on){
            getGame().getAudio().play_music();
        }
        PlatformHelper.shut_bottom_bars();
        // The recorder call is posted to the Android UI thread, and the cast to MainActivity
        // happens only on Android.
        if (GdxUtil.is_android()) {
            ((MainActivity) Gdx.app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) Gdx.app).shutSoundRecord();
                }
            });
        }
    }

    public void enterPlayScreen(){
        if (playScreen == null) {
            playScreen = new PlayScreen(this);
        }
        changeScreen(playScreen);
        getGame().getAudio().stop_music();
        if (GdxUtil.is_android()) {
            ((MainActivity) Gdx.app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) Gdx.app).openSoundRecord();
                }
            });
        }
    }

    public void pause_or_resume(boolean b) {
        pause_or_resume = b;
        // Music restarts only when focus returns, music is enabled and the title screen is
        // current. Passing false just records the flag.
        if (pause_or_resume) {
            if (Data.music_on) {
                AudioManager audio = getAudio();
                if (audio != null) {
                    if (getGame().getScreen() instanceof EnterScreen){
                        audio.play_music();
                    }
                }
            }
        }
    }
}
