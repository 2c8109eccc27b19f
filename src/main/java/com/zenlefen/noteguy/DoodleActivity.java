/*
 * Wires the Platform ad and store library and Flurry analytics into the Android activity
 * lifecycle. onCreate sets the AdMob and analytics IDs and starts Platform, then registers
 * callbacks. These callbacks log server time and full-screen ad events, report closed or clicked
 * ads through FlurryHelper, and consume in-app purchases. Each lifecycle override calls super
 * first and then forwards to Platform. onStart and onStop also open and close the Flurry session,
 * so each start and stop pairs one session.
 */
package com.zenlefen.noteguy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.flurry.android.FlurryAgent;

public class DoodleActivity extends SoundRecordActivity {
    private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    private Goods[] goodsArray = new Goods[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.setFull_Admob_ID("YOUR_ADMOB_FULLSCREEN_AD_UNIT_ID");
        Platform.setGoogleAnalyticsID("YOUR_GOOGLE_ANALYTICS_ID");

        Platform.onCreate(this, true, true);
        Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
            @Override
            public void onServerTimeRecived(long servertime) {
                Log.e("ServerTime", "ServerTime: " + servertime);
                // Any negative value counts as a failed fetch, and -1 already falls under
                // servertime < 0; in either case only a log line results.
                if (servertime == -1 || servertime < 0) {
                    Log.e("ServerTime", "Get ServerTime failed, you should ues local time instead.");
                }
            }
        });

        Platform.setFullScreenTaskBeginListener(new Resources.FullScreenTaskBeginListener() {

            @Override
            public void onFullScreenTaskBegined() {
                Log.e("FullScreen", "task begin now");
            }
        });
        Platform.setGetFullScreenResultListener(new Resources.GetFullScreenResultListener() {
            @Override
            public void onFullScreenResultRecived(String message, int retCode) {
                Log.e("FullScreen", "Result is: " + message);
            }
        });

        // Closing or clicking a full-screen ad, and closing an AdMob full-screen ad, all report
        // through FlurryHelper.ads_pop_success. That method also logs the first-pop event while
        // its flag is set.
        Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
            @Override
            public void onFullSCreenClosed() {
                FlurryHelper.ads_pop_success();
                Log.e("FullScreen", "FullScreen Closed!");
            }
        });

        Platform.setFullScreenClickListener(new Resources.FullScreenClickListener() {
            @Override
            public void onFullScreenClicked() {
                FlurryHelper.ads_pop_success();
                Log.e("FullScreen", "FullScreen Clicked!");
            }
        });

        Platform.setAdmobFullCloseListener(new Resources.AdmobFullCloseListener() {
            @Override
            public void onAdmobFullClosed() {
                FlurryHelper.ads_pop_success();
                Log.e("Admob", "Admob Closed!");
            }
        });

        Platform.setInAppBillingStartConsumeListener(new Resources.InAppBillingStartConsumeListener() {
            @Override
            public void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase,
                                                   IabHelper.OnConsumeFinishedListener mConsumeFinishedListener) {
                Log.e("InAppBillingStartConsume", "Starting Consume, but connect server first.");
                try {
                    // Consumption starts only when the helper, the purchase and the finish
                    // listener are all non-null. Otherwise the three values are logged and the
                    // purchase is left unconsumed.
                    if (mHelper != null && purchase != null && mConsumeFinishedListener != null) {
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                    } else {
                        Log.e("DoodleStore", "StartConsumeListener failed, mHelper = " + mHelper
                                + ", purchase = " + purchase
                                + ", mConsumeFinishedlistener = " + mConsumeFinishedListener);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from consumeAsync is caught and printed, so the
                    // callback returns normally with the purchase left unconsumed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onStart() {
        super.onStart();

// Flurry
        FlurryAgent.onStartSession(this, FLURRY_ID);
        // Platform.onStart comes after the Flurry session opens. onStop mirrors this by ending the
        // Flurry session before calling Platform.onStop.
        Platform.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Platform.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Platform.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
// Flurry
        FlurryAgent.onEndSession(this);
        Platform.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Platform.onDestroy();
    }
}
