/*
 * A click listener that closes the given dialog and then finishes the activity. Dismissing first
 * keeps the dialog's window from outliving the activity that is being finished.
 */
package app.alvavik.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class DialogFinishClickListener implements View.OnClickListener {

    public final PipActivity activity;
    public final Dialog dialog;

    public DialogFinishClickListener(PipActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
