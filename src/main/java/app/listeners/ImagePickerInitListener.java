/*
 * After the MoPub SDK finishes initializing, sets up both ads of the image picker. An interstitial
 * is stored on activity.interstitial and loaded at once, then the banner in adView1 is loaded.
 * Unit ids come from AdConfigHelper under "second_p_interstitial" and "first_p_banner".
 */
package app.listeners;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import app.util.AdConfigHelper;

import java.util.Objects;

public final class ImagePickerInitListener implements SdkInitializationListener {
    public final ImagePickerActivity activity;

    public ImagePickerInitListener(ImagePickerActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        Objects.requireNonNull(activity);
        // Built inside this callback so the request goes out only after initialization;
        // MopubInterstitialListener handles its events.
        activity.interstitial = new MoPubInterstitial(activity, AdConfigHelper.getAdUnitId(activity,"second_p_interstitial"));
        activity.interstitial.setInterstitialAdListener(new MopubInterstitialListener(activity));
        activity.interstitial.load();

        MoPubView adView = activity.findViewById(R.id.adView1);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(activity,"first_p_banner"));
        adView.setBannerAdListener(new ImagePickerBannerAdListener(activity));
        adView.loadAd();
    }
}
