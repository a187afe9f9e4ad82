/*
 * The full-screen callback that InterstitialAdLoader sets on each loaded interstitial. Only
 * dismissal does any work; the other overrides just call the base class.
 */
package app.alvavik.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdLoader owner;

    public InterstitialAdCallback(InterstitialAdLoader interstitialAdLoader) {
        this.owner = interstitialAdLoader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // A new interstitial is requested as soon as one is closed, because a shown interstitial
        // cannot be shown again.
        PipActivity.loadInterstitialAd(this.owner.activity);
        // Only when locked does closing the ad also hide the watermark.
        if (this.owner.activity.locked) {
            this.owner.activity.watermarkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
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
