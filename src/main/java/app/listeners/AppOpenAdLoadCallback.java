package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import e.d.b.a.a.a0.a;
import e.d.b.a.a.a0.b_2;
import e.d.b.a.a.m;

public class AppOpenAdLoadCallback extends b_2 {
    public final MainActivity activity;

    public AppOpenAdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(final Object loadedAd) {
        // Throws ClassCastException if the loaded object is not of type a.
        a instance = (a) loadedAd;
        this.activity.interstitialAd = instance;
        instance.b(new InterstitialContentCallback(this));
    }
    @Override
    public void onAdFailedToLoad(final m error) {
        // Cleared on failure, so callers find no ad to show.
        this.activity.interstitialAd = null;
    }
}
