package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

/**
 * Closes the dialog it holds. The flag read has no effect on behaviour.
 */
public final class HideDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reads the static field; the value is not used.
        int flag = AdjustEffectsActivityCenter.DEFAULT_FLAG;
        this.dialog.dismiss();
    }
}
