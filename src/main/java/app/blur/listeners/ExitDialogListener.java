/*
 * Click listener that closes its dialog and then ends the activity that owns it.
 */
package app.blur.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

public final class ExitDialogListener implements View.OnClickListener {
    public final AdjustEffectsActivityCenter activity;
    public final Dialog dialog;

    public ExitDialogListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter, Dialog dialog) {
        this.activity = adjustEffectsActivityCenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before finish(), so its window is gone before the activity is
        // destroyed and no window leak is reported.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
