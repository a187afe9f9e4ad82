package app.blur.listeners;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

/**
 * Keeps mInterstitialHelper matching the last load: null after a failure, the loaded ad after
 * success.
 */
public class AdLoadCallback extends e.d.b.a.a.a0.b_2 {
    public final AdjustEffectsActivityCenter activity;

    @Override
    public void onAdFailedToLoad(e.d.b.a.a.m error) {
        this.activity.mInterstitialHelper = null;
    }

    public AdLoadCallback(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public void onAdLoaded(Object ad) {
        e.d.b.a.a.a0.a interstitialAdHelper = (e.d.b.a.a.a0.a) ad;
        this.activity.mInterstitialHelper = interstitialAdHelper;
        // The full-screen callback is attached when the ad loads, before it can be shown.
        interstitialAdHelper.b(new FullScreenAdCallback(this));
    }
}
