/*
 * Closes the dialog given at construction whenever the view is clicked, whichever view that is.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ImagePickerDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ImagePickerDialogDismissListener(Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
