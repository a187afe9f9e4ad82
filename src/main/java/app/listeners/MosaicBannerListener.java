/*
 * Listener for the mosaic screen's MoPub banner whose only job is a fallback. When that banner
 * fails, it places a Google Mobile Ads banner in the adView container and requests an ad for it.
 * Load, click, collapse and expand events are ignored, so a MoPub banner that loads needs nothing
 * from here.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import app.util.AdConfigHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MosaicBannerListener implements MoPubView.BannerAdListener {
    public final MosaicActivity activity;

    public MosaicBannerListener(MosaicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode errorCode) {
        // The fallback goes into the container with id adView, which is a different view from
        // adView1, the MoPub banner.
        RelativeLayout adContainer = activity.findViewById(R.id.adView);
        // The fallback banner is added once; later failures of the refreshing banner keep it.
        if (adContainer.getChildCount() > 0) {
            return;
        }
        // The container is shown only on this path; if the MoPub banner never fails, the container
        // keeps the visibility the layout gave it.
        adContainer.setVisibility(View.VISIBLE);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // The fallback uses the unit key "third_banner", in the standard banner size.
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(activity,"third_banner"));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // A default request with no extras is sent, and no listener is set on the fallback, so its
        // own load result is not acted on.
        adView.loadAd(adRequest);
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {}

    @Override
    public void onBannerClicked(MoPubView moPubView) {}

    @Override
    public void onBannerCollapsed(MoPubView banner) {}

    @Override
    public void onBannerExpanded(MoPubView banner) {}

}
