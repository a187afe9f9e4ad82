package app.alvavik.listeners;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import e.d.b.a.a.a0.a;

public class InterstitialAdLoader extends e.d.b.a.a.a0.b_2 {
    public final PipActivity activity;

    @Override
    public void onAdLoaded(Object obj) {
        a aVar = (a) obj;
        // The loaded ad is kept on the activity and given a callback that requests the next ad
        // after dismissal.
        this.activity.interstitialAd = aVar;
        aVar.b(new InterstitialAdCallback(this));
    }

    public InterstitialAdLoader(PipActivity pipActivity) {
        this.activity = pipActivity;
    }

    @Override
    public void onAdFailedToLoad(e.d.b.a.a.m mVar) {
        // Cleared on failure so the activity never keeps a stale ad.
        this.activity.interstitialAd = null;
    }
}
