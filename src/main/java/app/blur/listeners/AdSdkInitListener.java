/*
 * Builds the MoPub interstitial and banner, but only after the MoPub SDK reports that
 * initialization has finished. Interstitial events go to InterstitialListener, and banner failures
 * go to FallbackBannerListener. Those two classes switch to AdMob when MoPub fails. Ad unit ids
 * are looked up by key through AdConfigHelper.
 */
package app.blur.listeners;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

import app.util.AdConfigHelper;

public final class AdSdkInitListener implements SdkInitializationListener {
    public final AdjustEffectsActivityCenter activity;

    public AdSdkInitListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public final void onInitializationFinished() {
        this.activity.mopubInterstitial = new MoPubInterstitial(this.activity, AdConfigHelper.getAdUnitId(this.activity, "third_p_interstitial"));
        // The listener is attached before load() so that the load result, including a failure,
        // reaches it.
        this.activity.mopubInterstitial.setInterstitialAdListener(new InterstitialListener(this.activity));
        this.activity.mopubInterstitial.load();
        // The activity's layout must contain a MoPubView with id adView1. Otherwise findViewById
        // returns null and the next call throws.
        MoPubView moPubView = this.activity.findViewById(R.id.adView1);
        moPubView.setAdUnitId(AdConfigHelper.getAdUnitId(this.activity, "third_p_banner"));
        moPubView.setBannerAdListener(new FallbackBannerListener(this.activity));
        moPubView.loadAd();
    }
}
