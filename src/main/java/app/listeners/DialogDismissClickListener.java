package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * Only dismisses the given dialog. AddShowDialogClickListener uses it for the no button.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        int noValue = MosaicActivity.NO_VALUE;
        dialog.dismiss();

    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
