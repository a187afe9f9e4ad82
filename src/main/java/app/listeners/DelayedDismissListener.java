package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import app.util.DialogUtils;

/**
 * Waits 1.5 s after the dialog closes before it posts MosaicShareRunnable, when the save wrote its
 * file.
 */
public final class DelayedDismissListener implements DialogInterface.OnDismissListener {
    public final MosaicActivity activity;

    public DelayedDismissListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A save that wrote no file left no path: the error is shown instead of the share screen.
        if (activity.pendingImagePath == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_on_save), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.show(activity.loadingAds).postDelayed(new MosaicShareRunnable(activity), 1500);
    }
}
