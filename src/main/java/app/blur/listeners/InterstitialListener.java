/*
 * MoPub interstitial listener installed by AdSdkInitListener. A failed load falls back to AdMob by
 * calling loadAdMobInterstitial. A dismissal starts the next MoPub load and may hide the
 * watermark. Every other event is ignored.
 */
package app.blur.listeners;

import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

public class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final AdjustEffectsActivityCenter activity;

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        // This is reached only when MoPub cannot supply an interstitial, so AdMob takes over from
        // this point.
        AdjustEffectsActivityCenter.loadAdMobInterstitial(this.activity);
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
    }

    public InterstitialListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        // This relies on mopubInterstitial having been assigned by AdSdkInitListener before this
        // listener was attached.
        this.activity.mopubInterstitial.load();
        // isProcessing is set by ShowInterstitialRunnable, so the watermark is hidden only after the
        // user has agreed to the ad.
        if (this.activity.isProcessing) {
            this.activity.watermarkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
    }
}
