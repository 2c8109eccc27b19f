/*
 * Launches the game on a Robolectric phone and checks that the loading screen is still current
 * after 4.5 seconds, then gives way to EnterScreen, whose three buttons appear only after it shows
 * and whose background music plays.
 */
package com.zenlefen.noteguy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlefen.phone.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    Phone phone;

    @After
    public void shut() {
        phone.shut();
    }

    @Test
    public void loadingGivesWayToMenuWithButtonsAndMusic() {
        phone = new Phone();
        phone.waitSeconds(4.5);
        // Screen and actor state is read on the GL thread through onGl, which hands back the
        // lambda's value.
        assertFalse(phone.onGl(() -> Eighth.getGame().getScreen() instanceof EnterScreen));
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof EnterScreen, 3));
        EnterScreen enter = (EnterScreen) Eighth.getGame().getScreen();
        // The buttons are hidden when the menu first shows and become visible within two seconds.
        assertFalse(phone.onGl(() -> enter.play.isVisible()));
        assertTrue(phone.waitFor(() -> enter.play.isVisible() && enter.moregames.isVisible()
                && enter.setting_button.isVisible(), 2));
        assertTrue(phone.onGl(() -> ADO.music_map.get(ADO.bgm).isPlaying()));
    }
}
