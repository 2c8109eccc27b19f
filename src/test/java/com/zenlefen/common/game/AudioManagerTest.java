/*
 * Checks AudioManager's sound queue in plain JUnit on a desktop-type Gdx.app, where
 * play_by_gl_thread, given a time in milliseconds, plays queued sounds itself. Sound and
 * Application are reflection proxies, so only the calls the test needs give an answer.
 */
package com.zenlefen.common.game;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The sound queue off Android, where the render thread plays the sounds itself.
 */
public class AudioManagerTest {
    List<String> played = new ArrayList<>();
    AudioManager audio = new AudioManager();

    /**
     * A Sound whose play records its name and returns 1; every other method returns null.
     */
    Sound sound(String name) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class},
                (proxy, m, args) -> m.getName().equals("play") && played.add(name) ? (Object) 1L : null);
    }

    @Test
    public void queuePlaysInOrderOnePer100msSkippingOnlySoundsAmongTheFirstTwo() {
        // getType answers Desktop, which puts AudioManager on the path where the render thread
        // plays; every other Application call returns null.
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, m, args) ->
                        m.getName().equals("getType") ? Application.ApplicationType.Desktop : null);
        Sound a = sound("a"), b = sound("b"), c = sound("c");
        // The second a is queued while a and b are the first two entries, so it is dropped; both
        // c's come after the first two and are kept.
        audio.play_sound(a);
        audio.play_sound(b);
        audio.play_sound(a);
        audio.play_sound(c);
        audio.play_sound(c);
        // At 1000 a plays; at 1100, exactly 100 ms later, nothing plays, so more than 100 ms must
        // pass between plays.
        audio.play_by_gl_thread(1000);
        audio.play_by_gl_thread(1100);
        assertEquals(List.of("a"), played);
        // 1101, 1202 and 1303 are each more than 100 ms after the last play and give b, c and c;
        // at 1404 the queue is empty.
        audio.play_by_gl_thread(1101);
        audio.play_by_gl_thread(1202);
        audio.play_by_gl_thread(1303);
        audio.play_by_gl_thread(1404);
        assertEquals(List.of("a", "b", "c", "c"), played);
    }
}
