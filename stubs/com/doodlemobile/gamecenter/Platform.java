// Stand-in for the Doodle Mobile ad, billing and more-games SDK. It keeps the listeners, logs
// each lifecycle call and each request sent to its handler, and shows a pretend full-screen ad
// (requests 9 and 17) until request 16 shuts it. No server: server time is -1. Billing is unpaid.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Platform {
    private static final String TAG = "Platform";
    private static Resources.FullScreenCloseListener fullScreenCloseListener;
    private static Resources.FullScreenClickListener fullScreenClickListener;
    private static Resources.AdmobFullCloseListener admobFullCloseListener;
    private static Resources.FullScreenTaskBeginListener fullScreenTaskBeginListener;
    private static Resources.GetFullScreenResultListener fullScreenResultListener;
    private static Resources.InAppBillingStartConsumeListener consumeListener;
    private static boolean fullScreenShowing;
    private static Handler handler;

    public static void setFull_Admob_ID(String id) {
        Log.i(TAG, "admob id " + id);
    }

    public static void setGoogleAnalyticsID(String id) {
        Log.i(TAG, "analytics id " + id);
    }

    public static void onCreate(Activity activity, boolean a, boolean b) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public static void setGetServerTimeListener(Resources.GetServerTimeListener l) {
        l.onServerTimeRecived(-1);
    }

    public static void setFullScreenTaskBeginListener(Resources.FullScreenTaskBeginListener l) {
        fullScreenTaskBeginListener = l;
    }

    public static void setGetFullScreenResultListener(Resources.GetFullScreenResultListener l) {
        fullScreenResultListener = l;
    }

    public static void setFullScreenCloseListener(Resources.FullScreenCloseListener l) {
        fullScreenCloseListener = l;
    }

    public static void setFullScreenClickListener(Resources.FullScreenClickListener l) {
        fullScreenClickListener = l;
    }

    public static void setAdmobFullCloseListener(Resources.AdmobFullCloseListener l) {
        admobFullCloseListener = l;
    }

    public static void setInAppBillingStartConsumeListener(Resources.InAppBillingStartConsumeListener l) {
        consumeListener = l;
    }

    public static boolean isFullScreenSmallShowing() {
        return fullScreenShowing;
    }

    public static boolean isFullScreenSmallIsReady() {
        return true;
    }

    public static Handler getHandler(Activity activity) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 2: Log.i(TAG, "more games"); break;
                        case 5: Log.i(TAG, "show bottom bars " + msg.obj); break;
                        case 6: Log.i(TAG, "shut bottom bars"); break;
                        case 8: Log.i(TAG, "rate"); break;
                        case 9: Log.i(TAG, "show middle screen"); showFullScreen(); break;
                        case 16: Log.i(TAG, "shut full screen"); shutFullScreen(); break;
                        case 17: Log.i(TAG, "show exit full screen"); showFullScreen(); break;
                        default: Log.i(TAG, "request " + msg.what);
                    }
                }
            };
        }
        return handler;
    }

    private static void showFullScreen() {
        if (fullScreenTaskBeginListener != null) fullScreenTaskBeginListener.onFullScreenTaskBegined();
        fullScreenShowing = true;
        if (fullScreenResultListener != null) fullScreenResultListener.onFullScreenResultRecived("shown", 0);
    }

    private static void shutFullScreen() {
        if (fullScreenShowing) {
            fullScreenShowing = false;
            if (fullScreenCloseListener != null) fullScreenCloseListener.onFullSCreenClosed();
        }
    }
}
