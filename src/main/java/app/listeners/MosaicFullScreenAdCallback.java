/*
 * Reacts to the full-screen life of an AdMob interstitial on the mosaic screen. Only dismissal
 * does work; the other callbacks just pass to the superclass.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callbacks for the interstitial loaded through MosaicInterstitialLoadCallback. It
 * reaches the activity through that host.
 */
public class MosaicFullScreenAdCallback extends FullScreenContentCallback {
    public final MosaicInterstitialLoadCallback host;

    public MosaicFullScreenAdCallback(MosaicInterstitialLoadCallback host){
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // An interstitial ad object is shown once, so dismissal asks for a new one straight away
        // through the activity's static loader.
        MosaicActivity.loadAdMobInterstitial(host.activity);
        // When hasPendingAd is set, closing the ad hides the watermark layout; otherwise the
        // watermark is left as it was.
        if(host.activity.hasPendingAd){
            host.activity.watermarkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
