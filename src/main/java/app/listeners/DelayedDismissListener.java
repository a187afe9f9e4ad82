package app.listeners;

import android.content.DialogInterface;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import e.b.a.a.a;

/**
 * Waits 1.5 s after the dialog closes before it posts MosaicShareRunnable.
 */
public final class DelayedDismissListener implements DialogInterface.OnDismissListener {
    public final MosaicActivity activity;

    public DelayedDismissListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MosaicActivity activity = this.activity;
        a.H(activity.loadingAds).postDelayed(new MosaicShareRunnable(activity), 1500);
    }
}
