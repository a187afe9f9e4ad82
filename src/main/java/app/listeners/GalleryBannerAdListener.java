package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.AdConfigHelper;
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
        layout.setVisibility(View.VISIBLE);
        e.d.b.a.a.k mAdView =
                new e.d.b.a.a.i_2(activity);
        mAdView.setAdSize(e.d.b.a.a.g_2.a_4);
        mAdView.setAdUnitId(AdConfigHelper.getAdUnitId(activity, "first_banner"));
        layout.addView(mAdView);
        e.d.b.a.a.f_2 adRequest = new e.d.b.a.a.f_2(new e.d.b.a.a.f_2.a());
        mAdView.a(adRequest);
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
