/*
 * Closes a mosaic-screen dialog and then acts on an integer action code fixed at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import java.util.Objects;

public final class MosaicDialogCloseListener implements View.OnClickListener {
    public final MosaicActivity activity;

    public final Dialog dialog;

    public final int action;

    public MosaicDialogCloseListener(MosaicActivity activity, Dialog dialog, int action){
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }


    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // Every code dismisses the dialog first. Only 2 then finishes the activity; any other
        // value, such as 1, just closes the dialog.
        switch (action) {
            //  Exit the screen
            case 2:
                activity.finish();
                break;
        }
    }
}
