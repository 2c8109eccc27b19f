/*
 * Checks on a Robolectric phone at the menu that button sounds play on the main thread only while
 * sound is on, and that the ad, analytics and billing calls log the lines the test expects. Each
 * test clears the first-pop flag, launches a fresh phone and shuts it afterwards.
 */
package com.zenlefen.noteguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlefen.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    Phone phone;
    EnterScreen menu;

    @Before
    public void launch() {
        FlurryHelper.is_first_pop = false; // as in a new process
        phone = new Phone();
        menu = Run.menu(phone);
    }

    @After
    public void shut() {
        phone.shut();
    }

    @Test
    public void buttonSoundPlaysThroughActivityHandlerOnlyWhenSoundIsOn() {
        // Run.sounds marks any sound played off the main thread, so a plain ADO.button entry shows
        // the click was played on the main thread.
        List<String> sounds = Run.sounds(phone);
        phone.back();
        phone.tap(730, 65);
        assertEquals(List.of(ADO.button), sounds);
        // The tap turning sound off plays nothing; the tap turning it on and the close each play
        // one, three in all.
        phone.tap(507, 186);
        phone.tap(507, 186);
        phone.tap(612, 108);
        assertEquals(List.of(ADO.button, ADO.button, ADO.button), sounds);
    }

    @Test
    public void adsAnalyticsAndBillingReachTheirStandIns() {
        assertEquals(1, Run.logged("ServerTime", "ServerTime: -1"));
        assertEquals(1, Run.logged("Flurry", "session start"));
        assertEquals(1, Run.logged("FullScreen", "task begin now"));
        phone.back();
        assertEquals(1, Run.logged("FullScreen", "FullScreen Closed!"));
        assertEquals(1, Run.logged("Flurry", "event ads_pop_success2"));
        // With the first-pop flag set, each exit dialog closed with No pops an ad; only the first
        // logs ads_pop_first_success2, and with the opening ad three have closed.
        FlurryHelper.is_first_pop = true;
        for (int i = 0; i < 2; i++) {
            phone.back();
            assertTrue(menu.exit.isVisible());
            phone.tap(550, 437);
        }
        assertEquals(3, Run.logged("FullScreen", "FullScreen Closed!"));
        assertEquals(1, Run.logged("Flurry", "event ads_pop_first_success2"));
        assertEquals(3, Run.logged("Flurry", "event ads_pop_success2"));
        // home ends the analytics session; no billing consume is logged at any point.
        phone.home();
        assertEquals(1, Run.logged("Flurry", "session end"));
        assertEquals(0, Run.logged("InAppBillingStartConsume", ""));
    }
}
