/*
 * Starts the Eighth game with accelerometer, compass and multisampling off and keeps the screen
 * on. Settings load in onStart and are saved in onStop. Music stops on pause and stop, and resumes
 * through Eighth.pause_or_resume only once the window has focus, tracked in hasFocus by
 * onWindowFocusChanged.
 */
package com.zenlefen.noteguy;

import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends DoodleActivity {
    boolean hasFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.numSamples = 0;
        initialize(new Eighth(), config);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Data.init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Data.sync();
        if (Eighth.getGame() != null) {
            Eighth.getGame().getAudio().stop_music();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Eighth.getGame() != null) {
            Eighth.getGame().getAudio().stop_music();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (Eighth.getGame() != null) {
            // Passing hasFocus means a resume without window focus does not restart music;
            // onWindowFocusChanged does that when focus arrives.
            Eighth.getGame().pause_or_resume(hasFocus);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            if (Eighth.getGame() != null) {
                Eighth.getGame().pause_or_resume(hasFocus);
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The process is ended right after super.onDestroy, taking the static game state with it.
        System.exit(0);
    }

}
