/*
 * The load callback for interstitial ads. On success it stores the ad in the activity's
 * interstitialAd field and attaches InterstitialAdCallback to it. On failure it sets the field to
 * null, so code that shows the ad must check for null first.
 */
package app.alvavik.listeners;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdLoader extends InterstitialAdLoadCallback {
    public final PipActivity activity;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }

    public InterstitialAdLoader(PipActivity pipActivity) {
        this.activity = pipActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
    }
}
