/*
 * Receives the result of an AdMob interstitial load for the mosaic screen and keeps it in
 * activity.adMobInterstitial.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MosaicInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MosaicActivity activity;

    public MosaicInterstitialLoadCallback(MosaicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the field is cleared, so code reading it finds null whenever no loaded ad is
        // ready.
        activity.adMobInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.adMobInterstitial = ad;
        // The full-screen callback gets this object so it can reach the activity and reload after
        // a dismissal.
        ad.setFullScreenContentCallback(new MosaicFullScreenAdCallback(MosaicInterstitialLoadCallback.this));
    }
}
