package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

/**
 * Closes the dialog it holds and does nothing else. The DEFAULT_FLAG read has no effect.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reads the static field; the value is not used.
        int flag = AdjustEffectsActivityCenter.DEFAULT_FLAG;
        this.dialog.dismiss();
    }
}
