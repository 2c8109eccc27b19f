package com.zenlefen.noteguy;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zenlefen.noteguy.components.World;
import com.zenlefen.phone.Phone;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test steps through the launched game: to the menu, into play, and finding its parts.
 */
public class Run {
    public static EnterScreen menu(Phone phone) {
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof EnterScreen
                && ((EnterScreen) Eighth.getGame().getScreen()).play.isVisible(), 12));
        return (EnterScreen) Eighth.getGame().getScreen();
    }

    /** To the menu, closing the ad it shows first, and into play. */
    public static World play(Phone phone) {
        menu(phone);
        phone.back();
        phone.tap(397, 247);
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof PlayScreen, 2));
        return find(((PlayScreen) Eighth.getGame().getScreen()).getStage().getRoot(), World.class);
    }

    /** The first child of the group that is of exactly the type. */
    public static <T> T find(Group group, Class<T> type) {
        for (Actor a : group.getChildren()) {
            if (a.getClass() == type) return type.cast(a);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** How often the tag logged a message that starts so. */
    public static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(msg)).count();
    }

    /**
     * From now on, the paths of the game's sounds as SoundPool plays them, in order, each marked
     * where it did not play on the main thread or SoundPool did not play it; each is logged too.
     */
    public static List<String> sounds(Phone phone) {
        List<String> played = new CopyOnWriteArrayList<>();
        phone.onGl(() -> {
            for (Map.Entry<String, Sound> e : ADO.sound_map.entrySet()) {
                Sound real = e.getValue();
                e.setValue((Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class},
                        (proxy, m, args) -> {
                            Object result = m.invoke(real, args);
                            if (m.getName().equals("play")) {
                                String s = e.getKey() + (Looper.myLooper() == Looper.getMainLooper() ? "" : " (off the main thread)")
                                        + ((long) result == -1 ? " (not played)" : "");
                                Log.i("Phone", "sound played: " + s);
                                played.add(s);
                            }
                            return result;
                        }));
            }
            return true;
        });
        return played;
    }

    /** Samples of a sine tone at 400 Hz, 8000 Hz, of the given amplitude (0..1). */
    public static short[] tone(double seconds, double amplitude) {
        short[] s = new short[(int) (seconds * 8000)];
        for (int i = 0; i < s.length; i++) s[i] = (short) (amplitude * 32767 * Math.sin(2 * Math.PI * 400 * i / 8000));
        return s;
    }
}
