/*
 * Click listener that only dismisses the dialog it was built with, as used for the no button in
 * AddShowDialogClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
