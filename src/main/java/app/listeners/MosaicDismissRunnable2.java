package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicDismissRunnable2 implements Runnable {
    public final MosaicActivity activity;

    public MosaicDismissRunnable2(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // set the flag, show an interstitial
        activity.hasPendingAd = true;
        activity.showInterstitial();
        activity.loadingAds.dismiss();
    }
}
