/*
 * Closes the dialog given at construction on every click of the attached view; nothing else
 * changes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDeleteDialogOnClick implements View.OnClickListener{
    public final Dialog dialog;

    public DismissDeleteDialogOnClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
