/*
 * Resizes completeImageLayout to the pixel size of the task's source bitmap. For example, a
 * 1200×800 bitmap gives 1200×800 px layout params. sourceBitmap must already be set when this
 * runs.
 */
package app.blur.listeners;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

public final class SyncLayoutRunnable implements Runnable {
    public final AdjustEffectsActivityCenter.LoadImageTask target;

    public SyncLayoutRunnable(AdjustEffectsActivityCenter.LoadImageTask loadImageTask) {
        this.target = loadImageTask;
    }

    @Override
    public final void run() {
        this.target.outerActivity.completeImageLayout.getLayoutParams().width = this.target.outerActivity.sourceBitmap.getWidth();
        this.target.outerActivity.completeImageLayout.getLayoutParams().height = this.target.outerActivity.sourceBitmap.getHeight();
    }
}
