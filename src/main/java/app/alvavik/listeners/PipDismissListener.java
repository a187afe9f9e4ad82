package app.alvavik.listeners;

import android.content.DialogInterface;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class PipDismissListener implements DialogInterface.OnDismissListener {

    public final PipActivity activity;

    public PipDismissListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Saving starts 1.5 s after the ads dialog closes, posted on that dialog's decor view.
        activity.adsDialog.getWindow().getDecorView().postDelayed(new SaveAndShareRunnable(activity), 1500L);
    }
}
