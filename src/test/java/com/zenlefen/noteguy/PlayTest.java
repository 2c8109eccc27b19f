/*
 * Runs the game into play on a Robolectric phone and checks the microphone recording task, how
 * tones fed through phone.mic move the guy, how miles are counted, and how the sensitivity bar
 * sets M.sensitivity. Each test launches a fresh phone and shuts it afterwards.
 */
package com.zenlefen.noteguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenlefen.noteguy.components.Guy;
import com.zenlefen.noteguy.components.MilesCount;
import com.zenlefen.noteguy.components.SensitivityBar;
import com.zenlefen.noteguy.components.World;
import com.zenlefen.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    Phone phone;

    @Before
    public void launch() {
        phone = new Phone();
    }

    @After
    public void shut() {
        phone.shut();
    }

    @Test
    public void playStopsMusicOpensMicrophoneBackShutsIt() {
        Run.play(phone);
        phone.waitSeconds(0.3);
        assertFalse(phone.onGl(() -> ADO.music_map.get(ADO.bgm).isPlaying()));
        // The task is kept so its status can still be checked after play ends.
        AsyncTask<?, ?, ?> recording = phone.activity.recordTask;
        assertEquals(AsyncTask.Status.RUNNING, recording.getStatus());
        // Back leaves play for the menu, and 0.3 s later the recording task has finished.
        phone.back();
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof EnterScreen, 2));
        phone.waitSeconds(0.3);
        assertEquals(AsyncTask.Status.FINISHED, recording.getStatus());
    }

    @Test
    public void secondOpenEndsFirstRecordingAndRecordsAgain() {
        Run.play(phone);
        phone.waitSeconds(0.3);
        AsyncTask<?, ?, ?> first = phone.activity.recordTask;
        // As a second Play tap before the screen changes would.
        phone.activity.openSoundRecord();
        phone.mic(Run.tone(0.3, 0.15));
        assertTrue(phone.waitFor(phone::micPlayed, 3));
        assertEquals(AsyncTask.Status.FINISHED, first.getStatus());
    }

    @Test
    public void steadyToneRunsAndBurstJumps() {
        World world = Run.play(phone);
        Guy guy = Run.find(world, Guy.class);
        MilesCount miles = Run.find(world, MilesCount.class);
        phone.waitSeconds(1);
        // At most 300 units a second: 1.2 s of tone walks him well short of the floor's end
        // (about 600 ahead); then he stands at y 100 again.
        phone.mic(Run.tone(1.2, 0.15));
        // Ten seconds are allowed for the tone to finish and for him to stand within 0.5 of y 100,
        // by which time at least one mile is counted.
        assertTrue(phone.waitFor(() -> phone.micPlayed() && Math.abs(guy.getY() - 100) < 0.5, 10));
        assertTrue(phone.onGl(() -> miles.getCount() >= 1));
        // A jump that comes on the frame where he stands at 99.8 is lost; the burst's many
        // spikes span both frames of his step.
        phone.mic(Run.tone(0.6, 0.9));
        // Rising above 150 shows the loud 0.9 tone made him jump.
        assertTrue(phone.waitFor(() -> guy.getY() > 150, 10));
        // A fresh MilesCount given 250 then 50 reports 3, so distance adds up across calls before
        // it is counted in hundreds.
        assertEquals((Integer) 3, phone.onGl(() -> {
            MilesCount count = new MilesCount();
            count.go(250);
            count.go(50);
            return count.getCount();
        }));
    }

    @Test
    public void sensitivityBarTapAndDragSetShortWindow() {
        World world = Run.play(phone);
        // A tap at (700, 430) sets sensitivity 5 with the knob centred at x 50; dragging 100 to
        // the left moves it to -50 and sets 15.
        phone.tap(700, 430);
        assertEquals(5, M.sensitivity);
        SensitivityBar bar = Run.find(world, SensitivityBar.class);
        Image knob = (Image) bar.getChildren().get(1);
        assertEquals(50 - knob.getWidth() / 2, knob.getX(), 0.5);
        phone.drag(700, 430, 600, 430);
        assertEquals(15, M.sensitivity);
        assertEquals(-50 - knob.getWidth() / 2, knob.getX(), 0.5);
    }
}
