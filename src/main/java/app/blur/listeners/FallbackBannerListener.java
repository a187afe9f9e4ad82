/*
 * Banner listener that ShowAdDialogListener's sibling AdSdkInitListener attaches to the MoPub
 * banner in adView1. Only the failure event does anything. On failure it shows the adView
 * container and places an AdMob banner inside it. That banner's unit id comes from AdConfigHelper
 * under the key "third_banner".
 */
package app.blur.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

import app.util.AdConfigHelper;

public class FallbackBannerListener implements MoPubView.BannerAdListener {
    public final AdjustEffectsActivityCenter activity;

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
    }

    public FallbackBannerListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        // The adView container is a RelativeLayout, separate from the MoPub view in adView1.
        RelativeLayout relativeLayout = this.activity.findViewById(R.id.adView);
        // The fallback banner is added once; later failures of the refreshing banner keep it.
        if (relativeLayout.getChildCount() > 0) {
            return;
        }
        // Within these files, this is the only place where the container is made visible.
        relativeLayout.setVisibility(View.VISIBLE);
        // A new AdView is created for each first failure. It takes the standard banner size and is
        // added before its request is built.
        BaseAdView adView = new AdView(this.activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(this.activity, "third_banner"));
        relativeLayout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // An AdRequest with no extra settings asks for a default ad.
        adView.loadAd(builder.build());
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
    }
}
