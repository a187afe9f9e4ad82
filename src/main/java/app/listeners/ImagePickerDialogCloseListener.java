/*
 * Dismisses the dialog it was built with on any click; the tapped view plays no part.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ImagePickerDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public ImagePickerDialogCloseListener(Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
