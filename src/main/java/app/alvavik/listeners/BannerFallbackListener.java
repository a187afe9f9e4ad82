package app.alvavik.listeners;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.util.AdConfigHelper;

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

    /**
     * When the MoPub banner fails, the adView container is unhidden and a replacement banner is
     * built, given the "third_banner" unit id, added, and loaded.
     */
    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        Activity context = this.activity;
        RelativeLayout relativeLayout = (RelativeLayout) context.findViewById(R.id.adView);
        relativeLayout.setVisibility(0);
        e.d.b.a.a.k adView = new e.d.b.a.a.i_2(context);
        adView.setAdSize(e.d.b.a.a.g_2.a_4);
        adView.setAdUnitId(AdConfigHelper.getAdUnitId(context, "third_banner"));
        relativeLayout.addView(adView);
        e.d.b.a.a.f_2.a builder = new e.d.b.a.a.f_2.a();
        adView.a(new e.d.b.a.a.f_2(builder));
    }
}
