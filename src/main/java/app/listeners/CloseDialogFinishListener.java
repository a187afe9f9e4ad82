/*
 * On click, dismisses the given dialog and then finishes the MosaicActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import java.util.Objects;

public final class CloseDialogFinishListener implements View.OnClickListener {
    public final MosaicActivity mosaicActivity;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {

        Objects.requireNonNull(mosaicActivity);
        // Dismissing first keeps the dialog from staying attached to the window of an activity
        // that is finishing.
        dialog.dismiss();
        mosaicActivity.finish();

    }

    public CloseDialogFinishListener(MosaicActivity mosaicActivity, Dialog dialog) {
        this.mosaicActivity = mosaicActivity;
        this.dialog = dialog;
    }
}
