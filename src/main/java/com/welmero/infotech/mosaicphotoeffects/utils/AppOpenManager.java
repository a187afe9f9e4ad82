package com.welmero.infotech.mosaicphotoeffects.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbdp;
import com.google.android.gms.internal.ads.zzbdv;

import d.q.Lifecycle;
import d.q.LifecycleObserver;
import d.q.OnLifecycleEvent;
import d.q.ProcessLifecycleOwner;

import e.d.b.a.a.AdError;
import e.d.b.a.a.FullScreenContentCallback;
import e.d.b.a.a.LoadAdError;
import e.d.b.a.a.v.AppOpenAd;
import e.d.b.a.g.a.cp;
import e.d.b.a.g.a.dj;
import e.d.b.a.g.a.jq;
import e.d.b.a.g.a.mp;
import e.d.b.a.g.a.op;
import e.d.b.a.g.a.qo;
import e.d.b.a.g.a.u30;
import e.d.b.a.g.a.xr;
import e.d.b.a.g.a.yr;

import java.util.Objects;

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

        ProcessLifecycleOwner.g.m.a(this);
    }
    public AppOpenManager(Activity activity){
        currentActivity = activity;

        ProcessLifecycleOwner.g.m.a(this);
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
        currentActivity = null;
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
            public void onAdLoaded(Object ad) {
                // The callback receives an Object, so it is cast and kept for showAdIfAvailable.
                AppOpenAd loadedAd = (AppOpenAd) ad;
                super.onAdLoaded(loadedAd);
                appOpenAd = loadedAd;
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
        xr builder = new xr();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        yr request = new yr(builder);
        // Load the app open ad for the current activity
        Activity activity = currentActivity;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        d.t.b.a.w0.a.l(activity, "Context cannot be null.");
        d.t.b.a.w0.a.l("YOUR_AD_UNIT_ID", "adUnitId cannot be null.");
        u30 adapterCreator = new u30();
        qo requestConverter = qo.a;
        try {
            zzbdp adSize = zzbdp.f();
            mp clientFactory = op.a.c;
            Objects.requireNonNull(clientFactory);
            jq adManager = (jq) new cp(clientFactory, activity, adSize, "YOUR_AD_UNIT_ID", adapterCreator)
                    .d(activity, false);
            zzbdv orientation = new zzbdv(1);
            // If no manager is returned, nothing loads and appOpenAd stays null, so the next
            // onStart requests a load again.
            if (adManager != null) {
                adManager.P2(orientation);
                adManager.O1(new dj(callback, "YOUR_AD_UNIT_ID"));
                adManager.f0(requestConverter.a(activity, request));
            }
        } catch (RemoteException e1) {
            // The exception is not rethrown; appOpenAd stays null, so a later call retries the
            // load.
            e.d.b.a.c.a.f3("#007 Could not call remote method.", e1);
        }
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

                        // On a failed show, isShowingAd stays false and appOpenAd is kept, so the
                        // next onStart tries the same ad again.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is actually on screen, not when the show is
                            // requested.
                            isShowingAd = true;
                        }
                    };

            AppOpenAd ad = appOpenAd;
            ad.a(fullScreenContentCallback);
            ad.b(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Reached with no ad held, or with one already showing; in the second case loadAd
            // returns at once because an ad is held.
            AppOpenManager.this.loadAd();
        }
    }


}
