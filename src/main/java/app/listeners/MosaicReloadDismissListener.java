/*
 * Reapplies the activity's current blend mode through applyBlendMode when the dialog closes, so
 * the displayed image picks up any refreshed source.
 */
package app.listeners;

import android.content.DialogInterface;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicReloadDismissListener implements DialogInterface.OnDismissListener {
    public final MosaicActivity activity;

    public MosaicReloadDismissListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // An empty blendMode string skips the call and leaves the image as it is.
        if (!activity.blendMode.equals("")) {
            activity.applyBlendMode(activity.blendMode);
        }
    }
}
