package com.zenlefen.phone;

import android.content.Context;

import com.badlogic.gdx.audio.Music;
import com.zenlefen.noteguy.ADO;
import com.zenlefen.noteguy.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (README): runs the game on the phone stand-in through the steps given in
 * -Dphone.steps, then prints whether the music plays and the saved preferences. A step that quits
 * the game ends the steps. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRun {
    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        boolean soundsLogged = false, away = false;
        for (String step : System.getProperty("phone.steps", "wait 9").split(";")) {
            if (!soundsLogged && !ADO.sound_map.isEmpty() && !away) {
                Run.sounds(phone);
                soundsLogged = true;
            }
            String[] w = step.trim().split("\\s+");
            System.out.println("[phone] " + step.trim());
            switch (w[0]) {
                case "wait": phone.waitSeconds(Double.parseDouble(w[1])); break;
                case "tap": phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "back": phone.back(); break;
                case "mic": phone.mic(new File(w[1])); break;
                case "home": phone.home(); away = true; break;
                case "return": phone.comeBack(); away = false; break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            if (phone.activity.isFinishing()) {
                // The game quit: Android pauses and stops the activity next; its destroy ends the
                // process, so it stays out.
                System.out.println("[phone] quit");
                phone.home();
                break;
            }
        }
        Music music = ADO.music_map.get(ADO.bgm);
        System.out.println("[phone] music playing: " + (music != null && music.isPlaying()));
        System.out.println("[phone] saved preferences (data): "
                + phone.activity.getSharedPreferences("data", Context.MODE_PRIVATE).getAll());
        phone.shut();
    }
}
