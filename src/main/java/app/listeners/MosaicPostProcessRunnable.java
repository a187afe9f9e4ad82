/*
 * Runs captureUserImage on the activity and then dismisses the progress dialog passed in, so the
 * dialog covers the capture.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicPostProcessRunnable implements Runnable {
    public final MosaicActivity activity;

    public final ProgressDialog progress;

    public MosaicPostProcessRunnable(MosaicActivity activity, ProgressDialog progress){
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        activity.captureUserImage();
        progress.dismiss();
    }
}
