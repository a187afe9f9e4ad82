/*
 * Click listener whose only action is to dismiss its dialog. ShowAdDialogListener attaches it to
 * the ad prompt's "no" button.
 */
package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
