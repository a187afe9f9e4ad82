package app.editor.photo.core.pip.listener;

import android.view.View;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import app.alvavik.listeners.BannerFallbackListener;
import app.util.AdConfigHelper;

/**
 * Sets up the PIP screen's ads once the MoPub SDK is ready, and listens to its interstitial: a
 * failed load falls back to AdMob, a closed ad loads the next one and, when the ad was shown to
 * remove the watermark, hides it.
 */
public final class MoPubInitListener implements SdkInitializationListener, MoPubInterstitial.InterstitialAdListener {
    public final PipActivity activity;

    public MoPubInitListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        activity.moPubInterstitial = new MoPubInterstitial(activity, AdConfigHelper.getAdUnitId(activity, "third_p_interstitial"));
        activity.moPubInterstitial.setInterstitialAdListener(this);
        activity.moPubInterstitial.load();
        MoPubView adView = activity.findViewById(R.id.adView1);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(activity, "third_p_banner"));
        adView.setBannerAdListener(new BannerFallbackListener(activity));
        adView.loadAd();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        PipActivity.loadInterstitialAd(activity);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        activity.moPubInterstitial.load();
        if (activity.locked) {
            activity.watermarkLayout.setVisibility(View.GONE);
        }
    }
}
