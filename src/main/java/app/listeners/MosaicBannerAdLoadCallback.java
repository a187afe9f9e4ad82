package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import e.d.b.a.a.a0.a;
import e.d.b.a.a.a0.b_2;
import e.d.b.a.a.m;

/**
 * Load callback for the full-screen ad. It keeps the activity's adMobInterstitial field in step
 * with the last load result.
 */
public class MosaicBannerAdLoadCallback extends b_2 {
    public final MosaicActivity activity;

    public MosaicBannerAdLoadCallback(MosaicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(m loadAdError) {
        // A failed load leaves the field null, so a stale ad is never kept.
        activity.adMobInterstitial = null;
    }

    @Override
    public void onAdLoaded(Object o) {
        a ad = (a) o;
        activity.adMobInterstitial = ad;
        // The show callback gets this object so it can reach the activity later.
        ad.b(new MosaicFullScreenAdCallback(MosaicBannerAdLoadCallback.this));
    }
}
