/*
 * On click, shows the activity's loadingAds dialog through DialogUtils and schedules a
 * WatermarkAdRunnable on what that call returns. It then closes the dialog passed in.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import app.util.DialogUtils;

public final class DelayedDismissClickListener implements View.OnClickListener {
    public final MosaicActivity activity;
    public final Dialog dialog;

    public DelayedDismissClickListener(final MosaicActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // Each click builds its own WatermarkAdRunnable bound to this activity.
        WatermarkAdRunnable adRunnable = new WatermarkAdRunnable(activity);
        // Posted 1500 ms ahead, so WatermarkAdRunnable runs only after the dialog below has
        // been dismissed.
        DialogUtils.show(activity.loadingAds).postDelayed(adRunnable,1500);
        dialog.dismiss();
    }
}
