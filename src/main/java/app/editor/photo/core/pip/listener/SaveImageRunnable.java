/*
 * Draws mainFrame at its current laid-out size into a new ARGB_8888 bitmap and stores the result
 * in the activity.
 */
package app.editor.photo.core.pip.listener;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

/**
 * Renders the square editor into tempBitmap, then closes the progress dialog, whose dismiss
 * listener writes the file.
 */
public final class SaveImageRunnable implements Runnable {
    public final PipActivity activity;
    public final ProgressDialog progress;

    public SaveImageRunnable(PipActivity activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(activity.mainFrame.getWidth(), activity.mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
            activity.mainFrame.draw(new Canvas(bitmap));
            activity.tempBitmap = bitmap;
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        // Dismissal happens even when rendering failed, so the dismiss listener still runs.
        progress.dismiss();
    }
}
