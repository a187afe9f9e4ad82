/*
 * Runs once the MoPub SDK reports that initialization has finished, and only then configures and
 * loads the crop screen's banner in adView1. Its unit id comes from AdConfigHelper under the key
 * "second_p_banner", and CropBannerAdListener receives the banner's events.
 */
package app.listeners;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

import app.util.AdConfigHelper;

public final class CropBannerInitListener implements SdkInitializationListener {
    public final CropActivity activity;

    public CropBannerInitListener(CropActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        MoPubView adView = activity.findViewById(R.id.adView1);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(activity, "second_p_banner"));
        adView.setBannerAdListener(new CropBannerAdListener(activity));
        adView.loadAd();
    }
}
