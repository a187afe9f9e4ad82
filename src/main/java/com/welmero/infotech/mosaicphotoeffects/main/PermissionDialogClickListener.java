package com.welmero.infotech.mosaicphotoeffects.main;

import android.content.DialogInterface;

/**
 * OK on the "allow permissions" dialog: it closes the dialog and asks for the permissions again.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.askForPermissions();
    }
}
