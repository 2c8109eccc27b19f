/*
 * Checks M's push and pop queue in plain JUnit, off the phone. Before each test its static state
 * is cleared, sensitivity is set to 1 and fifty pushes of (0, 0) fill the history, so each test
 * starts from a quiet history and an empty queue.
 */
package com.zenlefen.noteguy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

public class MTest {
    @Before
    public void quiet() {
        M.clearAll();
        M.sensitivity = 1;
        for (int i = 0; i < 50; i++) M.try_push_one(0, 0);
    }

    @Test
    public void sharpRiseQueuesCappedJumpThenForward() {
        assertNull(M.try_pop_one());
        // One push of 1.0 then gives two pops, 10 and -1, and then null.
        M.try_push_one(1.0, 0);
        assertEquals(10, M.try_pop_one(), 0);
        assertEquals(-1, M.try_pop_one(), 0);
        assertNull(M.try_pop_one());
    }

    @Test
    public void smallRiseQueuesOnlyForwardUnlessThePitchJumps() {
        M.try_push_one(0.05, 0);
        assertEquals(-1, M.try_pop_one(), 0);
        assertNull(M.try_pop_one());
        M.try_push_one(0.05, 1500);
        // With 1500 as second argument the first pop is (1500 - 1500/52) / 200, about (1500 -
        // 28.85) / 200 = 7.36, before the -1.
        assertEquals((1500 - 1500 / 52.0) / 200, M.try_pop_one(), 1e-9);
        assertEquals(-1, M.try_pop_one(), 0);
    }

    @Test
    public void shortWindowFollowsSensitivity() {
        // With sensitivity 3, a rise to 0.3 after two zero pushes gives only -1.
        M.sensitivity = 3;
        M.try_push_one(0, 0);
        M.try_push_one(0, 0);
        M.try_push_one(0.3, 0);
        assertEquals(-1, M.try_pop_one(), 0);
        assertNull(M.try_pop_one());
    }

    @Test
    public void clearAllForgetsHistoryAndEvents() {
        M.try_push_one(1.0, 0);
        M.clearAll();
        assertNull(M.try_pop_one());
        // After clearAll, a push of 0.5 without the fifty quiet pushes before it gives nothing.
        M.try_push_one(0.5, 0);
        assertNull(M.try_pop_one());
    }
}
