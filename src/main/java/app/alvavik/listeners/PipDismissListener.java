package app.alvavik.listeners;

import android.content.DialogInterface;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import app.util.DialogUtils;

public final class PipDismissListener implements DialogInterface.OnDismissListener {

    public final PipActivity activity;

    public PipDismissListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The ads dialog is shown, and saving starts 1.5 s after the progress dialog closes.
        DialogUtils.show(activity.adsDialog).postDelayed(new SaveAndShareRunnable(activity), 1500L);
    }
}
