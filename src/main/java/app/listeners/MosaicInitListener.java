/*
 * Once the MoPub SDK is initialized, creates and loads the mosaic screen's MoPub interstitial and
 * its banner in adView1, using the unit keys "third_p_interstitial" and "third_p_banner".
 * MosaicInterstitialListener and MosaicBannerListener handle their events, and each falls back to
 * Google Mobile Ads when its MoPub ad fails.
 */
package app.listeners;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import app.util.AdConfigHelper;

import java.util.Objects;

public final class MosaicInitListener implements SdkInitializationListener {
    public final MosaicActivity activity;

    public MosaicInitListener(MosaicActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        Objects.requireNonNull(activity);
        activity.mopubInterstitial = new MoPubInterstitial(activity, AdConfigHelper.getAdUnitId(activity, "third_p_interstitial"));
        activity.mopubInterstitial.setInterstitialAdListener(new MosaicInterstitialListener(activity));
        // The interstitial is stored on the activity before loading because
        // MosaicInterstitialListener reloads it through that same field after each dismissal.
        activity.mopubInterstitial.load();

        MoPubView adView = activity.findViewById(R.id.adView1);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(activity,"third_p_banner"));
        adView.setBannerAdListener(new MosaicBannerListener(activity));
        adView.loadAd();
    }
}
