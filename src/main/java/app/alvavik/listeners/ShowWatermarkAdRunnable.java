/*
 * Sets the activity's locked flag, then shows the interstitial and closes the ads dialog. Because
 * locked is set, closing the interstitial later also hides the watermark.
 */
package app.alvavik.listeners;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class ShowWatermarkAdRunnable implements Runnable {

    public final PipActivity activity;

    public ShowWatermarkAdRunnable(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.locked = true;
        activity.showInterstitial();
        activity.adsDialog.dismiss();
    }
}
