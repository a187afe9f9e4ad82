/*
 * Runs the activity's captureUserImage and then closes the progress dialog shown for it.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicDismissRunnable implements Runnable{
    public final MosaicActivity activity;
    public final ProgressDialog progressDialog;

    public MosaicDismissRunnable(final MosaicActivity activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    @Override
    public final void run() {
        activity.captureUserImage();
        // Dismissal comes after the capture returns, so the dialog covers the whole capture.
        progressDialog.dismiss();
    }
}
