/*
 * Detects spikes in a stream of (magnitude, frequency) samples by comparing a short recent average
 * against a longer one. Results are queued for a consumer to poll. try_push_one updates both
 * windows and their running totals and may add events. try_pop_one returns the oldest event, or
 * null when none is queued. clearAll empties the windows and events and zeroes all totals.
 */
package com.zenlefen.noteguy;

import java.util.concurrent.ConcurrentLinkedQueue;

public class M {
    private static ConcurrentLinkedQueue<S> history = new ConcurrentLinkedQueue<S>();
    private static ConcurrentLinkedQueue<S> t_history = new ConcurrentLinkedQueue<S>();
    private static ConcurrentLinkedQueue<Double> events = new ConcurrentLinkedQueue<Double>();
    private static double total_mag;
    private static double total_freq;
    private static double t_total_mag;
    private static double t_total_freq;

    public static int sensitivity;


    public static void try_push_one(double mag, double frequency) {
        S s = new S();
        s.mag = mag;
        s.freq = frequency;

        // Evicting before adding caps the long window at 101 samples. The totals are adjusted
        // alongside, so each average stays a single division.
        if (history.size() > 100) {
            S s1 = history.poll();
            total_mag -= s1.mag;
            total_freq -= s1.freq;
        }

        history.add(s);
        total_mag += s.mag;
        total_freq += s.freq;

        double avg_mag = total_mag / history.size();
        double avg_freq = total_freq / history.size();



            t_history.add(s);
            t_total_mag += s.mag;
            t_total_freq += s.freq;

            while (t_history.size() > sensitivity) {
                S s1 = t_history.poll();
                t_total_mag -= s1.mag;
                t_total_freq -= s1.freq;
            }

        double t_avg_mag = t_total_mag / t_history.size();
        double t_avg_freq = t_total_freq / t_history.size();

        if (
                (t_avg_mag > avg_mag + 0.1f) ||
                        (t_avg_freq > avg_freq + 1000 && t_avg_mag - avg_mag > 0.01)
                ) {  // spike!

            // Strength is the larger of 50 × the magnitude excess and the frequency excess ÷ 200,
            // each capped at 10; excesses of 0.14 and 1200 give max(7, 6) = 7.
            double j1 = (t_avg_mag - avg_mag) * 50;
            double max_j = 10;
            if (j1 > max_j) {
                j1 = max_j;
            }
            double j2 = (t_avg_freq - avg_freq) / 200;
            if (j2 > max_j) {
                j2 = max_j;
            }
            events.add(j1 > j2 ? j1 : j2);
        }

        // Both spike conditions need a magnitude excess above 0.01, so every strength event is
        // followed by a -1 marker. A -1 is also queued on its own for smaller excesses.
        if (t_avg_mag - avg_mag > 0.01) {
            events.add(-1d);
        }


    }

    public static Double try_pop_one() {
        return events.poll();
    }

    public static void clearAll() {
        history.clear();
        t_history.clear();
        events.clear();
        total_mag = 0;
        total_freq = 0;
        t_total_mag = 0;
        t_total_freq = 0;
    }
}
