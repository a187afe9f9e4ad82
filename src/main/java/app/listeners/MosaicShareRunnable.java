/*
 * Moves from the mosaic screen to the share screen: it shows the watermark again, starts
 * ShareActivity with the pending path, shows an interstitial and closes the loading dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

public final class MosaicShareRunnable implements Runnable {
    /**
     * the calling activity
     */
    public final MosaicActivity activity;

    @Override
    public final void run() {
        // re-show the watermark
        activity.watermarkLayout.setVisibility(View.VISIBLE);
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("from", "saveAndShare");
        // pendingImagePath is read when the runnable runs, not when it is built, so it has to be
        // set before then.
        intent.putExtra("path", activity.pendingImagePath);
        activity.startActivity(intent);
        activity.showInterstitial();
        activity.loadingAds.dismiss();
    }

    /**
     * the constructor
     * @param activity the calling activity
     */
    public MosaicShareRunnable(MosaicActivity activity) {
        this.activity = activity;
    }
}
