/*
 * Once the MoPub SDK reports that initialization is finished, sets up the banner view adView1 on
 * GalleryActivity. Its ad unit id comes from AdConfigHelper under the key "first_p_banner", and a
 * GalleryBannerAdListener receives its events.
 */
package app.listeners;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

import app.util.AdConfigHelper;

public final class SdkInitListener implements SdkInitializationListener {
    public final GalleryActivity galleryActivity;

    @Override
    public final void onInitializationFinished() {

        MoPubView view = galleryActivity.findViewById(R.id.adView1);
        view.setAdUnitId(AdConfigHelper.getAdUnitId(galleryActivity, "first_p_banner"));
        view.setBannerAdListener(new GalleryBannerAdListener(galleryActivity));
        // The ad is requested only here, after the SDK has signalled that initialization is
        // finished.
        view.loadAd();
    }

    public SdkInitListener(GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }
}
