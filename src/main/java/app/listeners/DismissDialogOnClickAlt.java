package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

/**
 * Same as DismissDialogOnClick: any click just dismisses the given dialog.
 */
public final class DismissDialogOnClickAlt implements View.OnClickListener{
    public final Dialog dialog;

    public DismissDialogOnClickAlt(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = GalleryActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }

}
