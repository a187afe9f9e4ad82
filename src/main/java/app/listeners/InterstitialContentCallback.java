/*
 * Follows a shown full-screen ad and, once the user dismisses it, asks MainActivity to load the
 * next interstitial. It keeps the load callback only to reach its activity. The other overrides
 * just pass to the base class.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialContentCallback extends FullScreenContentCallback {
    public final MainInterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(final MainInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // A shown interstitial cannot be shown again, so a new one is loaded here.
        MainActivity.loadInterstitialAd(loadCallback.activity);
    }
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
