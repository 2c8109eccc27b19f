/*
 * Runs ExampleScreen inside the launched game to check UglyDialog, SeriousButton and
 * ExtendActions. launch reaches the menu, closes its ad, starts recording sounds, then on the GL
 * thread loads the atlas and switches to a fresh ExampleScreen, waiting until it is current. Each
 * test then drives it with taps, raw touch events, or direct calls made on the GL thread through
 * onGl.
 */
package com.zenlefen.noteguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zenlefen.common.UglyDialog;
import com.zenlefen.common.actions.EmptyAction;
import com.zenlefen.common.actions.ExtendActions;
import com.zenlefen.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The common library as the README's example uses it, on a screen of the running game.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    Phone phone;
    ExampleScreen screen;
    List<String> sounds;

    @Before
    public void launch() {
        phone = new Phone();
        Run.menu(phone);
        // Back closes the ad the menu opens with, as Run.play does.
        phone.back();
        sounds = Run.sounds(phone);
        phone.onGl(() -> {
            // finishLoading blocks until the atlas is loaded, which ExampleScreen.init needs
            // before it reads it.
            Eighth.getGame().getAssetManager().load("ui/ui.atlas", TextureAtlas.class);
            Eighth.getGame().getAssetManager().finishLoading();
            Eighth.getGame().changeScreen(screen = new ExampleScreen(Eighth.getGame()));
            return true;
        });
        assertTrue(phone.waitFor(() -> Eighth.getGame().getScreen() == screen, 2));
    }

    @After
    public void shut() {
        phone.shut();
    }

    /**
     * Adapts a Runnable to phone.onGl, which expects a value back.
     */
    void onGl(Runnable r) {
        phone.onGl(() -> {
            r.run();
            return true;
        });
    }

    @Test
    public void dialogShowsWithBalloonsOnceDismissesAndClosesOnBack() {
        // The tap opens the dialog, which then holds 2 children plus 20 for the celebration.
        phone.tap(400, 380);
        assertTrue(screen.isDialogExist(screen.dialog));
        assertTrue(screen.isDialogExist(UglyDialog.class));
        assertEquals(2 + 20, screen.dialog.getChildren().size);
        // After the first dismiss the dialog is still open 0.4 s later; only the second dismiss
        // closes it.
        onGl(() -> screen.dialog.dismiss());
        phone.waitSeconds(0.4);
        assertTrue(screen.isDialogStatus());
        onGl(() -> screen.dialog.dismiss());
        phone.waitSeconds(0.4);
        assertFalse(screen.isDialogStatus());
        // Showing it again keeps the count at 22, so the celebration children are not added twice.
        onGl(() -> screen.dialog.show());
        assertEquals(2 + 20, screen.dialog.getChildren().size);
        phone.waitSeconds(0.4);
        // Back removes the open dialog from the screen.
        phone.back();
        phone.waitSeconds(0.4);
        assertFalse(screen.isDialogExist(screen.dialog));
        onGl(() -> screen.dialog.show());
        // dismissAtOnce removes the dialog within the same GL call, with no wait.
        onGl(() -> screen.dialog.dismissAtOnce());
        assertFalse(screen.isDialogStatus());
    }

    @Test
    public void buttonPlaysClickSoundCallsListenersAndScalesIconWhilePressed() {
        // An array, so the listener lambda can count presses.
        int[] downs = {0};
        onGl(() -> screen.open.setButtonDownListener(() -> downs[0]++));
        long t = SystemClock.uptimeMillis();
        // Raw touch events hold the button down for 0.2 s, which a tap would not; while it is down
        // the icon, child 1, is scaled to 1.1.
        phone.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 380, 0));
        phone.waitSeconds(0.2);
        assertEquals(1, downs[0]);
        assertEquals(1.1f, screen.open.getChildren().get(1).getScaleX(), 0);
        phone.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 400, 380, 0));
        phone.waitSeconds(0.3);
        // After release the icon is back at scale 1, the click has opened the dialog, and two
        // button sounds have been recorded.
        assertEquals(1f, screen.open.getChildren().get(1).getScaleX(), 0);
        assertTrue(screen.isDialogStatus());
        assertEquals(List.of(ADO.button, ADO.button), sounds);
        onGl(() -> screen.dialog.dismissAtOnce());
        // doClick runs the down listener and opens the dialog again, but plays no sound: the
        // recorded count stays at 2.
        onGl(() -> screen.open.doClick());
        phone.waitSeconds(0.3);
        assertEquals(2, downs[0]);
        assertTrue(screen.isDialogStatus());
        assertEquals(2, sounds.size());
    }

    @Test
    public void labelCountsUpAndIfActionPicksTheAction() {
        // After 1 s of the 2 s count the label shows a value strictly between 10 and 90; by 2.5 s
        // it has stopped at 100.
        phone.waitSeconds(1);
        int shown = Integer.parseInt(phone.onGl(() -> screen.count.getText().toString()));
        assertTrue(shown > 10 && shown < 90);
        phone.waitSeconds(1.5);
        assertEquals("100", phone.onGl(() -> screen.count.getText().toString()));
        // ifAction returns the given action itself when the condition holds and an EmptyAction
        // otherwise.
        Action fade = Actions.fadeOut(1);
        assertSame(fade, ExtendActions.ifAction(true, fade));
        assertTrue(ExtendActions.ifAction(false, fade) instanceof EmptyAction);
    }
}
