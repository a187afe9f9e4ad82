/*
 * Stores the outcome of an interstitial ad load on the owning ImagePickerActivity: a loaded ad
 * goes into interstitialAd, and a failed load sets that field to null.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final ImagePickerActivity imagePickerActivity;



    @Override
    public void onAdLoaded(InterstitialAd interstitial) {

        imagePickerActivity.interstitialAd = interstitial;
        // FullScreenAdCallback gets this object so it can reach the same activity once the ad is
        // dismissed.
        interstitial.setFullScreenContentCallback(new FullScreenAdCallback(this));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        imagePickerActivity.interstitialAd = null;
    }

    public AdLoadCallback(ImagePickerActivity activity) {
        this.imagePickerActivity = activity;
    }
}
