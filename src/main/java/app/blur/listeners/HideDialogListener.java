/*
 * Click handler with a single job. Its dialog reference is fixed once in the constructor.
 */
package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it holds.
 */
public final class HideDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
