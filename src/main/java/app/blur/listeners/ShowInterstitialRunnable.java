/*
 * The last step of the "yes" path, run 1.5 seconds after the confirmation.
 */
package app.blur.listeners;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

public final class ShowInterstitialRunnable implements Runnable {
    public final AdjustEffectsActivityCenter activity;

    public ShowInterstitialRunnable(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public final void run() {
        // The flag is set before the ad shows, so the dismissal callbacks of either ad network see
        // it and hide the watermark.
        this.activity.isProcessing = true;
        this.activity.showInterstitial();
        this.activity.loadingDialog.dismiss();
    }
}
