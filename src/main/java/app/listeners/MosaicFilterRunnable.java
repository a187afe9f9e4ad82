/*
 * Builds the mosaic bitmap on the activity and then dismisses the progress dialog that was shown
 * while the bitmap was built.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import java.util.Objects;

public final class MosaicFilterRunnable implements Runnable {
    public final MosaicActivity activity;

    public final ProgressDialog progress;

    public MosaicFilterRunnable(MosaicActivity activity, ProgressDialog progress){
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        try {
            // screenWidth is truncated to an int, e.g. 1080.9 becomes 1080. Catching Error also
            // covers OutOfMemoryError. On any failure mosaicBitmap keeps its previous value and
            // the dialog still closes.
            activity.mosaicBitmap = activity.createMosaicBitmap(activity.tileSize, (int) activity.screenWidth);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        progress.dismiss();
    }
}
