package app.blur.listeners;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

import app.util.AdConfigHelper;

/**
 * Ads are created only after the MoPub SDK reports that initialization has finished.
 */
public final class AdSdkInitListener implements SdkInitializationListener {
    public final AdjustEffectsActivityCenter activity;

    public AdSdkInitListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public final void onInitializationFinished() {
        AdjustEffectsActivityCenter adjustEffectsActivityCenter = this.activity;
        adjustEffectsActivityCenter.interstitialAd = new MoPubInterstitial(adjustEffectsActivityCenter, AdConfigHelper.getAdUnitId(adjustEffectsActivityCenter, "third_p_interstitial"));
        // The listener is attached before load(), so a failed load still reaches the fallback in
        // InterstitialListener.
        adjustEffectsActivityCenter.interstitialAd.setInterstitialAdListener(new InterstitialListener(adjustEffectsActivityCenter));
        adjustEffectsActivityCenter.interstitialAd.load();
        MoPubView moPubView = adjustEffectsActivityCenter.findViewById(R.id.adView1);
        moPubView.setAdUnitId(AdConfigHelper.getAdUnitId(adjustEffectsActivityCenter, "third_p_banner"));
        // If the MoPub banner fails, FallbackBannerListener fills the adView container instead.
        moPubView.setBannerAdListener(new FallbackBannerListener(adjustEffectsActivityCenter));
        moPubView.loadAd();
    }
}
