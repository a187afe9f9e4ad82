package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * Holds the dialog itself rather than an activity, so it closes whichever dialog it was built
 * with.
 */
public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // the value itself is unused
        int value = MosaicActivity.NO_VALUE;
        dialog.dismiss();
    }
}
