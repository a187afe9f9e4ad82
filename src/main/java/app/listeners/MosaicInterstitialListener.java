/*
 * Listens to the mosaic screen's MoPub interstitial. A failed load hands over to AdMob through
 * MosaicActivity.loadAdMobInterstitial. A dismissal reloads the MoPub ad for next time and, when
 * hasPendingAd is set, hides the watermark layout. Load, show and click events do nothing.
 */
package app.listeners;

import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public class MosaicInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final MosaicActivity activity;

    public MosaicInterstitialListener(MosaicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Do Nothing
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        MosaicActivity.loadAdMobInterstitial(activity);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        // Do Nothing
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        // Do Nothing
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Reloads through the activity field, so the same interstitial object is reused rather
        // than rebuilt.
        activity.mopubInterstitial.load();
        if(activity.hasPendingAd) {
            activity.watermarkLayout.setVisibility(View.GONE);
        }
    }
}
