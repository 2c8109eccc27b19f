/*
 * Sends named Flurry events for loading, start, ad pops, results and sound toggles. Every public
 * method goes through one of two private log methods. Both post FlurryAgent.logEvent to the
 * Android UI thread and do nothing on any other platform.
 */
package com.zenlefen.noteguy;

import android.app.Activity;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryHelper {
    public static boolean is_first_pop;
    public static void enter_loading(){
        log("enter_loading");
    }
    public static void press_start(){
        log("press_start");
    }
    public static void ads_pop(){
        log("ads_pop2");
    }
    public static void ads_pop_first(){
        log("ads_pop_first2");
    }
    public static void ads_pop_success(){
        // While is_first_pop is true, a success also logs the first-success event and clears the
        // flag, so that event goes out once per setting. The normal success event is logged on
        // every call.
        if (is_first_pop){
            ads_pop_first_success();
            is_first_pop = false;
        }
        ads_pop_success_normal();
    }
    private static void ads_pop_success_normal(){
        log("ads_pop_success2");
    }
    private static void ads_pop_first_success(){
        log("ads_pop_first_success2");
    }
    public static void result(long m){
        // The distance is sent as a string parameter named "miles", so 1234 becomes "1234".
        log("result", "miles", m+ "");
    }
    public static void off_sound(){
        log("off_sound");
    }
    public static void off_music(){
        log("off_music");
    }


    private static void log(final String title1, final String title2, final String value){
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            ((Activity) Gdx.app).runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    Map<String,String> map = new HashMap<>();
                    map.put(title2, value);
                    FlurryAgent.logEvent(title1, map);
                }});
        }
    }
    private static void log(final String title1){
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            ((Activity) Gdx.app).runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    FlurryAgent.logEvent(title1);
                }});
        }
    }
}
