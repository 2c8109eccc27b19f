/*
 * Drives EnterScreen on a Robolectric phone: the settings toggles, the more-games button, the exit
 * dialog, the order in which back closes things, and saving on stop and loading on start. Each
 * test starts a fresh phone and waits with Run.menu until the play button shows; the menu opens
 * with a full-screen ad, so most tests press back first to close it. Settings are read back from
 * the "data" shared preferences.
 */
package com.zenlefen.noteguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.Platform;
import com.zenlefen.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Phone phone;
    EnterScreen menu;

    @Before
    public void launch() {
        phone = new Phone();
        menu = Run.menu(phone);
    }

    @After
    public void shut() {
        phone.shut();
    }

    SharedPreferences data() {
        return phone.activity.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    boolean musicPlays() {
        return ADO.music_map.get(ADO.bgm).isPlaying();
    }

    @Test
    public void settingsTogglesSaveAndApplyAtOnce() {
        phone.back();
        // (730, 65) opens settings; in it (507, 281) toggles music, (507, 186) toggles sound and
        // (612, 108) closes it.
        phone.tap(730, 65);
        assertTrue(menu.setting.isVisible());
        phone.tap(507, 281);
        // Turning music off saves false at once, stops the music, hides child 8 and shows child 9
        // of the dialog, and logs off_music.
        assertFalse(data().getBoolean("music_on", true));
        assertFalse(musicPlays());
        assertFalse(menu.setting.getChildren().get(8).isVisible());
        assertTrue(menu.setting.getChildren().get(9).isVisible());
        assertEquals(1, Run.logged("Flurry", "event off_music"));
        phone.tap(507, 186);
        assertFalse(data().getBoolean("sound_on", true));
        assertEquals(1, Run.logged("Flurry", "event off_sound"));
        phone.tap(507, 281);
        // Turning it on again saves true and restarts the music while the dialog stays open.
        assertTrue(data().getBoolean("music_on", false));
        assertTrue(musicPlays());
        phone.tap(612, 108);
        assertFalse(menu.setting.isVisible());
    }

    @Test
    public void moreGamesOnMenuAndInExitDialog() {
        phone.back();
        // (397, 345) is the menu's more-games button; the exit dialog's button at (400, 437) logs
        // the second request and closes the dialog with its ad.
        phone.tap(397, 345);
        assertEquals(1, Run.logged("Platform", "more games"));
        phone.back();
        // Back on the bare menu opens the exit dialog together with the small full-screen ad.
        assertTrue(menu.exit.isVisible());
        assertTrue(Platform.isFullScreenSmallShowing());
        phone.tap(400, 437);
        assertFalse(menu.exit.isVisible());
        assertFalse(Platform.isFullScreenSmallShowing());
        assertEquals(2, Run.logged("Platform", "more games"));
    }

    @Test
    public void backKeyClosesAdThenSettingsOpensExitDialogThenQuits() {
        // Back first closes the opening ad, then the settings dialog, then opens the exit dialog;
        // with the exit dialog open, the first back does not finish the activity and the second
        // does.
        assertTrue(Platform.isFullScreenSmallShowing());
        phone.back();
        assertFalse(Platform.isFullScreenSmallShowing());
        phone.tap(730, 65);
        phone.back();
        assertFalse(menu.setting.isVisible());
        assertFalse(menu.exit.isVisible());
        phone.back();
        assertTrue(menu.exit.isVisible());
        assertFalse(phone.activity.isFinishing());
        phone.back();
        assertFalse(phone.activity.isFinishing());
        phone.back();
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void exitDialogNoHidesYesQuits() {
        phone.back();
        phone.back();
        assertEquals(407, menu.exit.getChildren().get(2).getY(), 0);
        // (550, 437) is No: it hides the dialog and its ad; (250, 437) is Yes and finishes the
        // activity.
        phone.tap(550, 437);
        assertFalse(menu.exit.isVisible());
        assertFalse(Platform.isFullScreenSmallShowing());
        phone.back();
        phone.tap(250, 437);
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void savedOnStopLoadedOnStartMusicFollowsFocus() {
        phone.back();
        assertTrue(musicPlays());
        // home stops the activity, which saves the settings and pauses the music; comeBack starts
        // it again, which reads the high score written meanwhile and resumes the music.
        phone.home();
        assertFalse(musicPlays());
        assertTrue(data().getBoolean("sound_on", false));
        data().edit().putLong("high_score", 42).commit();
        phone.comeBack();
        assertEquals(42, Data.high_score);
        assertTrue(musicPlays());
    }
}
