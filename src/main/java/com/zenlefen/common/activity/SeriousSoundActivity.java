/*
 * Gives the game's activity a handler on the main looper that other threads can reach through
 * getHandler: a message with what 1 has its obj played as a Sound on the main thread, and any
 * other message does nothing.
 */
package com.zenlefen.common.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * Activity whose main-thread handler plays the Sound sent as message 1 (see AudioManager).
 */
public class SeriousSoundActivity extends AndroidApplication {
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ((Sound) msg.obj).play();
            }
        }
    };

    public Handler getHandler() {
        return handler;
    }
}
