/*
 * Dismisses the dialog passed to the constructor each time the attached view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogOnClick implements View.OnClickListener{
    public final Dialog dialog;

    public DismissDialogOnClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
