/*
 * Receives the outcome of each AdMob interstitial load and writes it into the activity's shared
 * adMobInterstitial field. The activity reads that field later. After a successful load, dismissal
 * of the ad is routed through FullScreenAdCallback.
 */
package app.blur.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

/**
 * Keeps adMobInterstitial matching the last load: null after a failure, the loaded ad after
 * success.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdjustEffectsActivityCenter activity;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.adMobInterstitial = null;
    }

    public AdLoadCallback(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.activity.adMobInterstitial = ad;
        // Each loaded ad gets its own FullScreenAdCallback. That callback keeps this object so it
        // can reach the activity when the ad closes.
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
