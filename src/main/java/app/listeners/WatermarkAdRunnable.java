/*
 * Runnable that flags a pending ad on the mosaic activity, asks the activity to show its
 * interstitial and then closes the loadingAds dialog.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class WatermarkAdRunnable implements Runnable {
    public final MosaicActivity activity;

    public WatermarkAdRunnable(MosaicActivity activity) {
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
