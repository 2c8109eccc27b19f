/*
 * Holds the player's settings and high score in static fields, backed on Android by a private
 * SharedPreferences file named "data". init reads every key into the fields, with defaults of
 * sound and music on, not rated and a score of 0. The sync methods write the fields back, either
 * all four or one key each. On other platforms nothing is read or written, so the fields keep Java
 * defaults and sound and music start off.
 */
package com.zenlefen.noteguy;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.zenlefen.common.GdxUtil;

public class Data {

    public static SharedPreferences sp;

    public static long high_score;
    public static boolean sound_on;
    public static boolean music_on;
    public static boolean rated;

    public static void init() {
        if (GdxUtil.is_android()) {
            sp = ((Context) Gdx.app).getSharedPreferences("data", Context.MODE_PRIVATE);
            high_score = sp.getLong("high_score", 0);
            sound_on = sp.getBoolean("sound_on", true);
            music_on = sp.getBoolean("music_on", true);
            rated = sp.getBoolean("rated", false);
        }
    }

    public static void sync() {
        // The null check turns any sync before init into a no-op, and commit writes the change
        // synchronously on the calling thread.
        if (GdxUtil.is_android() && sp != null) {
            sp.edit()
                    .putBoolean("sound_on", sound_on)
                    .putBoolean("music_on", music_on)
                    .putBoolean("rated", rated)
                    .putLong("high_score", high_score)
                    .commit();
        }
    }

    public static void sync_rate() {
        if (GdxUtil.is_android() && sp != null) {
            sp.edit()
                    .putBoolean("rated", rated)
                    .commit();
        }
    }

    public static void sync_sound() {
        if (GdxUtil.is_android() && sp != null) {
            sp.edit()
                    .putBoolean("sound_on", sound_on)
                    .commit();
        }
    }

    public static void sync_high_score() {
        if (GdxUtil.is_android() && sp != null) {
            sp.edit()
                    .putLong("high_score", high_score)
                    .commit();
        }
    }

    public static void sync_music() {
        if (GdxUtil.is_android() && sp != null) {
            sp.edit()
                    .putBoolean("music_on", music_on)
                    .commit();
        }
    }
}
