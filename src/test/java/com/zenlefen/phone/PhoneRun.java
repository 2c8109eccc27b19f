package com.zenlefen.phone;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (README): runs the game on the phone stand-in through the steps given in
 * -Dphone.steps, then prints the saved preferences. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRun {
    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        for (String step : System.getProperty("phone.steps", "wait 9").split(";")) {
            String[] w = step.trim().split("\\s+");
            System.out.println("[phone] " + step.trim());
            switch (w[0]) {
                case "wait": phone.waitSeconds(Double.parseDouble(w[1])); break;
                case "tap": phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "back": phone.back(); break;
                case "mic": phone.mic(new File(w[1])); break;
                case "home": phone.home(); break;
                case "return": phone.comeBack(); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        System.out.println("[phone] saved preferences (data): "
                + phone.activity.getSharedPreferences("data", Context.MODE_PRIVATE).getAll());
        phone.shut();
    }
}
