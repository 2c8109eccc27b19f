/*
 * Wraps one shared, time-seeded Random; calling seed() resets the sequence for every caller.
 */
package com.zenlefen.noteguy;

import java.util.Random;

public class RandUtil {
    private static Random rand = new Random(System.currentTimeMillis());

    public static void seed(long seed) {
        rand.setSeed(seed);
    }

    public static int nextInt(int n) {
        return rand.nextInt(n);
    }
}
