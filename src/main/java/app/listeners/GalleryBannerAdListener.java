package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.AdConfigHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

/**
 * The type Gallery banner ad listener.
 */
public class GalleryBannerAdListener implements MoPubView.BannerAdListener {
    /**
     * The Activity.
     */
    public final GalleryActivity activity;

    /**
     * Instantiates a new Gallery banner ad listener.
     *
     * @param activity the activity
     */
    public GalleryBannerAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    /**
     * When MoPub loads, its own banner fills the slot, so nothing is added.
     */
    @Override
    public void onBannerLoaded(MoPubView banner) {

    }

    /**
     * On a MoPub failure, a fallback banner is built inside the adView layout. The layout is made
     * visible first. This listener takes its unit id from the "first_banner" key.
     */
    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

        // MoPub ad could not be loaded, show the fallback banner
        RelativeLayout layout = activity.findViewById(R.id.adView);
        // The fallback banner is added once; later failures of the refreshing banner keep it.
        if (layout.getChildCount() > 0) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        AdView mAdView =
                new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AdConfigHelper.getAdUnitId(activity, "first_banner"));
        layout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
