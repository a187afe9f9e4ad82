/*
 * Once MoPub reports the SDK ready, builds the home screen's interstitial and native ad from unit
 * ids read through AdConfigHelper, giving each its listener. The interstitial is stored in the
 * activity's mopubInterstitial field, while the native request object is not kept.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.widget.FrameLayout;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubNative;
import com.welmero.infotech.mosaicphotoeffects.R;

import app.listeners.MainInterstitialListener;
import app.listeners.MainNativeAdListener;
import app.util.AdConfigHelper;

import java.util.Objects;

/**
 * Sets up the home screen's ads once the MoPub SDK is ready. It uses the "first_p" unit keys.
 */
public final class MoPubInitListener implements SdkInitializationListener {
    public final MainActivity activity;

    public MoPubInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        Objects.requireNonNull(activity);
        activity.mopubInterstitial = new MoPubInterstitial(activity, AdConfigHelper.getAdUnitId(activity, "first_p_interstitial"));
        activity.mopubInterstitial.setInterstitialAdListener(new MainInterstitialListener(activity));
        // The listener is attached before load, so load events reach MainInterstitialListener.
        activity.mopubInterstitial.load();

        FrameLayout nativeAdLayout = activity.findViewById(R.id.native_ad_layout);
        // The native ad is requested at once. Its listener is given the native_ad_layout frame
        // found on the activity.
        new MoPubNative(activity, AdConfigHelper.getAdUnitId(activity, "first_p_native"),
                new MainNativeAdListener(activity, nativeAdLayout)).makeRequest();
    }
}
