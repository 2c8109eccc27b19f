/*
 * Checks GameController in plain JUnit with a GameControllable that counts forward calls and
 * records jump forces: how one act turns the queued pushes into calls, and how set_sensitivity
 * maps a bar percent to M.sensitivity.
 */
package com.zenlefen.noteguy.components;

import static org.junit.Assert.assertEquals;

import com.zenlefen.noteguy.M;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameControllerTest {
    int forwards;
    List<Float> jumps = new ArrayList<>();
    GameController controller = new GameController(new GameController.GameControllable() {
        public void control_jump(float force) {
            jumps.add(force);
        }

        public void control_forward() {
            forwards++;
        }
    });

    @Test
    public void oneFrameKeepsStrongestJumpAndEveryForward() {
        M.clearAll();
        M.sensitivity = 1;
        for (int i = 0; i < 50; i++) M.try_push_one(0, 0);
        // Two rises are pushed; one act calls forward twice but jumps only once, with the stronger
        // force 10, and the next act calls nothing.
        M.try_push_one(0.15, 0);
        M.try_push_one(1.0, 0);
        controller.act(0.016f);
        assertEquals(2, forwards);
        assertEquals(List.of(10f), jumps);
        controller.act(0.016f);
        assertEquals(2, forwards);
        assertEquals(1, jumps.size());
    }

    @Test
    public void sensitivityBarPercentMapsToShortWindow() {
        // The percent maps 0 to 20, 0.5 to 10 and 1 to 1; -3 gives 20 like 0, so values below 0
        // are clamped.
        controller.set_sensitivity(0);
        assertEquals(20, M.sensitivity);
        controller.set_sensitivity(0.5f);
        assertEquals(10, M.sensitivity);
        controller.set_sensitivity(1);
        assertEquals(1, M.sensitivity);
        controller.set_sensitivity(-3);
        assertEquals(20, M.sensitivity);
    }
}
