/*
 * Listens for full-screen interstitial events for an ad loaded through AdLoadCallback and reaches
 * the ImagePickerActivity through that owner. Dismissal starts the next load; failure, impression
 * and show events only defer to the base class.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Kept so the dismissal handler can reach the activity that owns the ad.
     */
    public final AdLoadCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // After the ad is dismissed, control passes to ImagePickerActivity.loadInterstitialAd for
        // the owner's activity.
        ImagePickerActivity.loadInterstitialAd(owner.imagePickerActivity);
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


    public FullScreenAdCallback(AdLoadCallback owner) {
        this.owner = owner;
    }
}
