/*
 * Falls back from a failed MoPub banner to a Google Mobile Ads banner placed in the activity's
 * adView layout. Every other MoPub banner callback is ignored.
 */
package app.alvavik.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.AdConfigHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public class BannerFallbackListener implements MoPubView.BannerAdListener {
    public final PipActivity activity;

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
    }

    public BannerFallbackListener(PipActivity pipActivity) {
        this.activity = pipActivity;
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        // The container is looked up again on each failure, so it must exist in the activity's
        // layout or the calls below fail.
        RelativeLayout relativeLayout = this.activity.findViewById(R.id.adView);
        // The fallback banner is added once; later failures of the refreshing banner keep it.
        if (relativeLayout.getChildCount() > 0) {
            return;
        }
        // The container is made visible and a standard BANNER-size view is added before loadAd
        // runs. The view uses the unit id that AdConfigHelper returns for the "third_banner" key,
        // so the request runs on a view that is already in the hierarchy.
        relativeLayout.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this.activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(this.activity, "third_banner"));
        relativeLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
