/*
 * MoPub banner callbacks for the image-choosing screen; only a failure leads to any action. On
 * failure, it shows the R.id.adView container and loads a Google standard-size banner into it,
 * using the ad unit id that AdConfigHelper returns for the key "second_banner". The other
 * callbacks are left empty.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.util.AdConfigHelper;

public class ChooseImageBannerListener implements MoPubView.BannerAdListener {

    public final ChooseUserImageActivity activity;

    public ChooseImageBannerListener(ChooseUserImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {

    }

    // Falls back to a Google banner when the MoPub banner fails
    @Override
    public void onBannerFailed(MoPubView banner,
                               MoPubErrorCode errorCode) {

        RelativeLayout adContainer = activity.findViewById(R.id.adView);
        // The fallback banner is added once; later failures of the refreshing banner keep it.
        if (adContainer.getChildCount() > 0) {
            return;
        }
        // Makes the container visible before the fallback banner is placed inside it.
        adContainer.setVisibility(View.VISIBLE);

        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId(AdConfigHelper.getAdUnitId(activity, "second_banner"));
        // Adding the view here is what makes the child count non-zero, so any later failure
        // returns at the check above.
        adContainer.addView(adView);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The request is built with default options only.
        adView.loadAd(adRequest);
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }
}
