package app.blur.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

/**
 * Captures completeImageLayout into capturedBitmap and always dismisses the progress dialog at the
 * end.
 */
public final class CaptureBitmapRunnable implements Runnable {
    public final AdjustEffectsActivityCenter activity;
    public final ProgressDialog progressDialog;

    public CaptureBitmapRunnable(AdjustEffectsActivityCenter adjustEffectsActivityCenter, ProgressDialog progressDialog) {
        this.activity = adjustEffectsActivityCenter;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // runOnUiThread runs at once when called on the UI thread. Otherwise it only queues the
        // hide, which may then happen after the capture.
        this.activity.runOnUiThread(new HideViewRunnable(this.activity));
        try {
            this.activity.completeImageLayout.setDrawingCacheEnabled(true);
            // createBitmap copies the cache, so turning the cache off afterwards leaves
            // capturedBitmap valid. A null cache throws here and falls through to the fallback below.
            this.activity.capturedBitmap = Bitmap.createBitmap(this.activity.completeImageLayout.getDrawingCache());
            this.activity.completeImageLayout.setDrawingCacheEnabled(false);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        if (this.activity.capturedBitmap == null) {
            try {
                // Fallback: draws the layout onto a new bitmap at 4 bytes per pixel, so 1080x1080
                // takes about 4.7 MB. A zero width or height throws and is caught.
                this.activity.capturedBitmap = Bitmap.createBitmap(this.activity.completeImageLayout.getWidth(), this.activity.completeImageLayout.getHeight(), Bitmap.Config.ARGB_8888);
                this.activity.completeImageLayout.draw(new Canvas(this.activity.capturedBitmap));
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
        }
        this.progressDialog.dismiss();
    }
}
