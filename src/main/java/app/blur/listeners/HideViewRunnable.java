/*
 * Sets watermarkLayout to GONE. CaptureBitmapRunnable posts it through runOnUiThread so that the
 * view change happens on the UI thread. SaveBitmapDismissListener makes the watermark visible
 * again.
 */
package app.blur.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

public final class HideViewRunnable implements Runnable {
    public final AdjustEffectsActivityCenter activity;

    public HideViewRunnable(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public final void run() {
        this.activity.watermarkLayout.setVisibility(View.GONE);
    }
}
