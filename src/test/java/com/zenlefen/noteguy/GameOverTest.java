/*
 * Plays through to the guy's death on a Robolectric phone, checking the pause dialog, the rating
 * dialog on the first game over, the ad and analytics logged on later ones, and the result
 * buttons. Each test launches a fresh Phone, goes into play with Run.play, finds the world's parts
 * by exact type and shuts the phone afterwards. die is the shared step that ends a run and waits
 * for the result buttons.
 */
package com.zenlefen.noteguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.doodlemobile.gamecenter.Platform;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.common.SimpleSpineActor;
import com.zenlefen.noteguy.components.Guy;
import com.zenlefen.noteguy.components.MilesCount;
import com.zenlefen.noteguy.components.PauseDialog;
import com.zenlefen.noteguy.components.RateDialog;
import com.zenlefen.noteguy.components.World;
import com.zenlefen.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    Phone phone;
    World world;
    Guy guy;
    RateDialog rate;
    ExtendGroup buttons;

    @Before
    public void launch() {
        // The field is static, so without this a value set by an earlier test in the same JVM
        // would carry over.
        FlurryHelper.is_first_pop = false; // as in a new process
        phone = new Phone();
        world = Run.play(phone);
        guy = Run.find(world, Guy.class);
        rate = Run.find(world, RateDialog.class);
        buttons = Run.find(world, ExtendGroup.class);
    }

    @After
    public void shut() {
        phone.shut();
    }

    /** The guy falls below the screen, having run the given miles. */
    void die(int miles) {
        // Miles and the fall are set on the GL thread; MilesCount counts one mile per 100 units,
        // as PlayTest's 250 plus 50 giving 3 shows, so die(12) calls go(1200).
        phone.onGl(() -> {
            Run.find(world, MilesCount.class).go(miles * 100);
            // A y of -200 is below the screen, which ends the game.
            guy.setY(-200);
            return true;
        });
        // The result buttons must appear within three seconds.
        assertTrue(phone.waitFor(() -> buttons.isVisible(), 3));
    }

    SharedPreferences data() {
        return phone.activity.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    @Test
    public void pauseFreezesGuyContinueResumesMenuLeaves() {
        // (65, 50) is the pause button; pausing also logs one request to show the bottom bars.
        phone.tap(65, 50);
        PauseDialog pause = Run.find(world, PauseDialog.class);
        assertTrue(pause.isVisible());
        assertEquals(1, Run.logged("Platform", "show bottom bars"));
        // A jump tried while paused does not move him: 0.3 s later he is still at 100, the floor's
        // top.
        phone.onGl(() -> guy.try_jump(5));
        phone.waitSeconds(0.3);
        assertEquals(100, guy.getY(), 0.5);
        // Tapping the centre hides the pause dialog, and within a second he rises above 110.
        phone.tap(400, 240);
        assertFalse(pause.isVisible());
        assertTrue(phone.waitFor(() -> guy.getY() > 110, 1));
        // Pausing again and tapping the same spot a second time leaves for EnterScreen.
        phone.tap(65, 50);
        phone.tap(65, 50);
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof EnterScreen, 2));
    }

    @Test
    public void firstGameOverAsksForRatingOnceLaterOnesPopAnAd() {
        // Sounds are recorded from here on, so the list holds only the death and game-over sounds.
        List<String> sounds = Run.sounds(phone);
        die(0);
        assertTrue(rate.isVisible());
        assertEquals(List.of(ADO.death, ADO.gameover), sounds);
        // Opening the rating dialog already saves "rated" as true in the "data" preferences.
        assertTrue(data().getBoolean("rated", false));
        // While the rating dialog is up, the pause button does not open the pause dialog.
        phone.tap(65, 50);
        assertFalse(Run.find(world, PauseDialog.class).isVisible());
        // (400, 345) rates: it closes the dialog and logs one rate request; (525, 340) then hides
        // the spine actor.
        phone.tap(400, 345);
        assertFalse(rate.isVisible());
        assertEquals(1, Run.logged("Platform", "rate"));
        phone.tap(525, 340);
        assertFalse(Run.find(world, SimpleSpineActor.class).isVisible());
        // With "rated" saved, the second game over shows an ad instead of the rating dialog, and
        // 12 miles becomes the saved high score and the shown label.
        die(12);
        assertFalse(rate.isVisible());
        assertEquals(12, data().getLong("high_score", 0));
        assertEquals("12", Run.find(world, Label.class).getText().toString());
        assertTrue(Platform.isFullScreenSmallShowing());
        assertEquals(1, Run.logged("Flurry", "event ads_pop_first2"));
        assertEquals(1, Run.logged("Flurry", "event result {miles=12}"));
        // Back closes the ad first, logging its first successful pop, and leaves the result
        // buttons up.
        phone.back();
        assertFalse(Platform.isFullScreenSmallShowing());
        assertEquals(1, Run.logged("Flurry", "event ads_pop_first_success2"));
        assertTrue(buttons.isVisible());
    }

    @Test
    public void rateCloseHidesBackStartsNewRunMenuButtonLeaves() {
        // (605, 115) closes the rating dialog without rating; back then hides the result buttons
        // and starts a new run with the miles counter shown.
        die(3);
        phone.tap(605, 115);
        assertFalse(rate.isVisible());
        phone.back();
        assertFalse(buttons.isVisible());
        assertTrue(Run.find(world, MilesCount.class).isVisible());
        die(2);
        // A later run of 2 leaves the high score at 3, since a lower score does not replace it.
        assertEquals(3, Data.high_score);
        // (313, 340) is the result screen's menu button.
        phone.tap(313, 340);
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() instanceof EnterScreen, 2));
    }
}
