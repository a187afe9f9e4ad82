package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

/**
 * Dismisses the given dialog on any click; the clicked view plays no part.
 */
public final class DismissDialogOnClick implements View.OnClickListener{
    public final Dialog dialog;

    public DismissDialogOnClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int oldFlags = GalleryActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }

}
