/*
 * Dismisses the dialog given at construction on any click; the clicked view plays no part.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ShareDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ShareDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
