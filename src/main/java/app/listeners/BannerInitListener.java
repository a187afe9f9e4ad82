/*
 * Once the MoPub SDK reports that initialization is done, sets up the banner on the image chooser
 * screen. Its unit id comes from AdConfigHelper under "second_p_banner" and its events go to a
 * ChooseImageBannerListener.
 */
package app.listeners;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity;

import app.util.AdConfigHelper;

public final class BannerInitListener implements SdkInitializationListener {
    public final ChooseUserImageActivity activity;

    public BannerInitListener(final ChooseUserImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onInitializationFinished() {
        MoPubView adView1 = activity.findViewById(R.id.adView1);
        adView1.setAdUnitId(AdConfigHelper.getAdUnitId(activity, "second_p_banner"));
        MoPubView.BannerAdListener adListener = new ChooseImageBannerListener(activity);
        adView1.setBannerAdListener(adListener);
        // Loading comes last, after the id and the listener are in place.
        adView1.loadAd();
    }
}
