/*
 * Load callback for the main screen's interstitial ad: a successful load stores the ad in
 * activity.interstitialAd and attaches a show callback to it, while a failed load clears that
 * field.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainInterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(final InterstitialAd loadedAd) {
        this.activity.interstitialAd = loadedAd;
        // The show callback is given this load callback rather than the activity, and reaches the
        // activity through its public activity field.
        loadedAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        // Cleared on failure, so callers find no ad to show.
        this.activity.interstitialAd = null;
    }
}
