/*
 * When a dialog on MosaicActivity is dismissed, applies the activity's current blend mode again.
 */
package app.listeners;

import android.content.DialogInterface;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicDismissListener implements DialogInterface.OnDismissListener {
    public final MosaicActivity mosaicActivity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Skips the call when blendMode is the empty string; blendMode must not be null, because
        // equals is called on it.
        if (!mosaicActivity.blendMode.equals(""))
            mosaicActivity.applyBlendMode(mosaicActivity.blendMode);
    }

    public MosaicDismissListener(MosaicActivity mosaicActivity) {
        this.mosaicActivity = mosaicActivity;
    }
}
