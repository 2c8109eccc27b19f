package com.zenlefen.noteguy;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zenlefen.noteguy.components.World;
import com.zenlefen.phone.Phone;

/**
 * Test steps through the launched game: to the menu, into play, and finding its parts.
 */
public class Run {
    public static EnterScreen menu(Phone phone) {
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof EnterScreen
                && ((EnterScreen) Eighth.getGame().getScreen()).play.isVisible(), 12));
        return (EnterScreen) Eighth.getGame().getScreen();
    }

    public static World play(Phone phone) {
        menu(phone);
        phone.tap(397, 235);
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof PlayScreen, 2));
        return find(((PlayScreen) Eighth.getGame().getScreen()).getStage().getRoot(), World.class);
    }

    /** The first child of the group that is of the type. */
    public static <T> T find(Group group, Class<T> type) {
        for (Actor a : group.getChildren()) {
            if (type.isInstance(a)) return type.cast(a);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Samples of a sine tone at 400 Hz, 8000 Hz, of the given amplitude (0..1). */
    public static short[] tone(double seconds, double amplitude) {
        short[] s = new short[(int) (seconds * 8000)];
        for (int i = 0; i < s.length; i++) s[i] = (short) (amplitude * 32767 * Math.sin(2 * Math.PI * 400 * i / 8000));
        return s;
    }
}
