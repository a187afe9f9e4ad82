/*
 * Click handler that dismisses its dialog and then finishes the MosaicActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class DismissFinishClickListener implements View.OnClickListener {
    public final MosaicActivity activity;
    public final Dialog dialog;

    public DismissFinishClickListener(MosaicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed before finish() so it is not left showing on an activity that is
        // being destroyed, which Android reports as a leaked window.
        dialog.dismiss();
        activity.finish();
    }
}
