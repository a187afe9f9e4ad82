/*
 * Restores the editor view when a dialog closes. If a mosaic bitmap exists, it is passed with the
 * user image to the effect adapter, then shown either as it is or through the current blend mode.
 * If there is no mosaic bitmap, the activity's error dialog is shown with code 1.
 */
package app.listeners;

import android.content.DialogInterface;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicRestoreDismissListener implements DialogInterface.OnDismissListener {
    public final MosaicActivity activity;

    public MosaicRestoreDismissListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (activity.mosaicBitmap != null) {
            // The adapter is only updated when both bitmaps exist; a missing user image skips it,
            // but the mosaic is still displayed.
            if (activity.userImageBitmap != null) {
                activity.effectAdapter.setBitmaps(activity.userImageBitmap, activity.mosaicBitmap);
            }
            // An empty blend mode shows the raw mosaic directly; otherwise applyBlendMode builds
            // the blended result.
            if (activity.blendMode.equals("")) {
                activity.blendImageView.setImageBitmap(activity.mosaicBitmap);
            } else {
                activity.applyBlendMode(activity.blendMode);
            }
        } else {
            activity.showErrorDialog(1);
        }
    }
}
