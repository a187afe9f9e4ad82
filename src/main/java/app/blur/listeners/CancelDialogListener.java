package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it holds and does nothing else.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
