package com.welmero.infotech.mosaicphotoeffects.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.util.AdConfigHelper;

/**
 * Holds at most one app open ad, tries to show it on each process ON_START, and loads a
 * replacement after it is dismissed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so the flag is shared by every instance; it blocks a second show while one ad is on
     * screen.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public MosaicApp application;
    public Activity currentActivity;


    /**
     * Application-level constructor: currentActivity follows whichever activity last started or
     * resumed.
     */
    public AppOpenManager(MosaicApp myApplication){
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    public AppOpenManager(Activity activity){
        currentActivity = activity;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** The splash that made this manager is done: it stops observing and lets go of the activity. */
    public void onSplashFinished() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity in front is let go; one destroyed behind it leaves it in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show is tried before anything else; with no ad held, it falls through to loadAd, so the
        // first foreground only loads an ad.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The loaded ad is kept for showAdIfAvailable.
                super.onAdLoaded(ad);
                appOpenAd = ad;
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        };
        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // Load the app open ad for the current activity
        AppOpenAd.load(currentActivity, AdConfigHelper.getAdUnitId(currentActivity, "first_app_open"), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Drop the shown ad and load a new one.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // loadAd returns early while appOpenAd is non-null, so the ad has to
                            // be cleared above before this call.
                            AppOpenManager.this.loadAd();
                        }

                        // On a failed show, isShowingAd goes back to false and appOpenAd is kept,
                        // so the next onStart tries the same ad again.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Set when the show is requested, so another manager seeing the same onStart shows
            // none.
            isShowingAd = true;
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Reached with no ad held, or with one already showing; in the second case loadAd
            // returns at once because an ad is held.
            loadAd();
        }
    }


}
