/*
 * Loads and plays the game's sound effects and background music, keyed by asset path. load only
 * queues each listed path on a libGDX AssetManager. init copies the loaded assets into two maps
 * under the same paths, so it must run after the manager has finished loading. PlaySound looks a
 * path up in those maps.
 */
package com.zenlefen.noteguy;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class ADO {
    public static String bgm = "sound/music.ogg";
    public static String button = "sound/button.wav";
    public static String death = "sound/death.wav";
    public static String gameover = "sound/gameover.wav";
    public static String jump = "sound/jump.wav";

    /**
     * The arrays take the path values when the class initialises, so reassigning the public path
     * fields later does not change what gets loaded.
     */
    private static String[] sound_list = {
            button, death, gameover, jump
    };

    private static String[] music_list = {
            bgm
    };


    public static HashMap<String, Sound> sound_map = new HashMap<>();
    public static HashMap<String, Music> music_map = new HashMap<>();

    public static void load(AssetManager manager) {
        for (String sound_s : sound_list) {
            manager.load(sound_s, Sound.class);
        }
        for (String music_s : music_list) {
            manager.load(music_s, Music.class);
        }
    }

    public static void init(AssetManager manager) {
        for (String sound_s : sound_list) {
            sound_map.put(sound_s, manager.get(sound_s));
        }
        for (String music_s : music_list) {
            music_map.put(music_s, manager.get(music_s));
        }
    }

    public static void PlaySound(String s) {
        if (Data.sound_on){
            // A path that init never stored gives null from the map, and that null is passed on to
            // play_sound as is.
            Eighth.getGame().getAudio().play_sound(sound_map.get(s));
        }
    }
}
