package app.blur.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

import app.util.AdConfigHelper;

/**
 * When the MoPub banner fails, it shows the adView container and loads a second banner into it.
 */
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
        AdjustEffectsActivityCenter adjustEffectsActivityCenter = this.activity;
        RelativeLayout relativeLayout = (RelativeLayout) adjustEffectsActivityCenter.findViewById(R.id.adView);
        relativeLayout.setVisibility(View.VISIBLE);
        e.d.b.a.a.k adView = new e.d.b.a.a.i_2(adjustEffectsActivityCenter);
        adView.setAdSize(e.d.b.a.a.g_2.a_4);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(adjustEffectsActivityCenter, "third_banner"));
        // Each failure adds another banner view to the container.
        relativeLayout.addView(adView);
        e.d.b.a.a.f_2.a builder = new e.d.b.a.a.f_2.a();
        adView.a(new e.d.b.a.a.f_2(builder));
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
    }
}
