/*
 * Static helpers that pass ad, rating and more-games requests to the Platform handler, and do so
 * only when the running libGDX application is Android. Each request method casts Gdx.app to an
 * Activity and posts a Runnable to its UI thread. That Runnable fetches
 * Platform.getHandler(activity) and sends it a message with a numeric what code. The two query
 * methods read Platform state directly and return fixed answers on other platforms. The class
 * keeps no state of its own, so calls can come in any order.
 */
package com.zenlefen.noteguy;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Message;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.doodlemobile.gamecenter.Platform;

public class PlatformHelper{


    /**
     * True only on the Android backend; any other application type gets false.
     */
    public static boolean shouldShowAd(){
        return Gdx.app.getType() == Application.ApplicationType.Android;
    }

    /**
     * Off Android no full-screen ad can exist, so the answer is false without asking Platform.
     */
    public static boolean isFullScreenShowing() {
        if(Gdx.app.getType() != Application.ApplicationType.Android)
            return false ;
        return Platform.isFullScreenSmallShowing() ;
    }
    public static void shut_full_screen() {


        if(Gdx.app.getType() == Application.ApplicationType.Android){
            // The cast holds because the libGDX Android application class is itself an Activity;
            // it only runs after the Android check.
            final Activity activity = (Activity)(Gdx.app) ;

            // Whatever thread calls this method, the handler is fetched and messaged on the
            // Android UI thread.
            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    try {
                        // Code 16 is also the what code that shut_middle_screen_exit sends.
                        Platform.getHandler(activity).sendEmptyMessage(16);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void show_more_games() {
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            final Activity activity = (Activity)(Gdx.app) ;

            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    Platform.getHandler(activity).sendEmptyMessage(2);
                }
            });
        }
    }



    public static void show_middle_screen() {
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            final Activity activity = (Activity)(Gdx.app) ;


            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    try {
                        // obtainMessage(what, obj) autoboxes false into a Boolean and stores it as
                        // the message's obj, alongside what = 9.
                        Message msg = Platform.getHandler(activity).obtainMessage(9, false);
                        Platform.getHandler(activity).sendMessage(msg);


                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }
    }
    public static  void show_middle_screen_exit(){
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            final Activity activity = (Activity)(Gdx.app) ;


            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    try{
                        // This is the same pattern with what = 17 and obj = Boolean.TRUE.
                        Message msg = Platform.getHandler(activity).obtainMessage(17, true);
                        Platform.getHandler(activity).sendMessage(msg);

                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }
    }
    public static  void shut_middle_screen_exit(){
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            final Activity activity = (Activity)(Gdx.app) ;


            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    try{
                        // This message carries only what = 16, with no obj and no args.
                        Message msg = Platform.getHandler(activity).obtainMessage(16);
                        Platform.getHandler(activity).sendMessage(msg);

                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }
    }
    public static void show_bottom_bars() {
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            final Activity activity = (Activity)(Gdx.app) ;


            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    try {
                        // The message goes to the Platform handler with what = 5, arg1 = 14, arg2
                        // = 12 and a Rect with left 150, top 400, right 650 and bottom 480, which
                        // is 500 px wide and 80 px high.
                        Message.obtain(Platform.getHandler(activity), 5,
                                14,
                                12,
                                new Rect(150,400,650, 480)).sendToTarget();
                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }
    }
    public static void shut_bottom_bars(){
        if(Gdx.app.getType() == Application.ApplicationType.Android){
            final Activity activity = (Activity)(Gdx.app) ;


            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    try {
                        Platform.getHandler(activity).sendEmptyMessage(6);
                    }catch(Exception e){e.printStackTrace();}

                }
            });
        }
    }


    public static void rate() {

        if(Gdx.app.getType() == Application.ApplicationType.Android){
            final Activity activity = (Activity)(Gdx.app) ;

            activity.runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    Platform.getHandler(activity).sendEmptyMessage(8);
                }
            });
        }
    }
    /**
     * Off Android this returns true, so callers go on as if an ad were ready.
     */
    public static boolean is_ads_ready() {
        if(Gdx.app.getType() != Application.ApplicationType.Android)
            return true ;
        return Platform.isFullScreenSmallIsReady() ;
    }
}
