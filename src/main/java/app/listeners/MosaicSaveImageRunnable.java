/*
 * Renders the finished mosaic layout into a bitmap, writes it as a PNG into the app's folder under
 * DCIM, records the file path on the activity and dismisses the progress dialog. Capture first
 * draws the layout onto a new canvas and falls back to the view's drawing cache. The bitmap lives
 * in activity.sourceBitmap only while this runs.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public final class MosaicSaveImageRunnable implements Runnable {
    public final MosaicActivity activity;

    public final ProgressDialog progress;

    public MosaicSaveImageRunnable(MosaicActivity activity, ProgressDialog progress){
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);

        //First Try
        try
        {
            // Throws when the layout has zero width or height, as it does before layout; the
            // drawing-cache fallback below then runs.
            activity.sourceBitmap = Bitmap.createBitmap(activity.completeImageLayout.getWidth(), activity.completeImageLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(activity.sourceBitmap);
            activity.completeImageLayout.draw(canvas);
        }
        catch (Error | Exception e) {
            try{
                e.printStackTrace(); }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }

        //If first one didn't work
        if (activity.sourceBitmap == null)
        {
            try
            {
                // The drawing cache is switched on only around the capture and switched off again
                // right after.
                activity.completeImageLayout.setDrawingCacheEnabled(true);
                activity.sourceBitmap = Bitmap.createBitmap(activity.completeImageLayout.getDrawingCache());
                activity.completeImageLayout.setDrawingCacheEnabled(false);
            }
            catch (Error | Exception e) {
                e.printStackTrace();
            }
        }


        final File filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        final File dir = new File(filepath + "/" + activity.getResources().getString( R.string.storage_folder_name));
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream below
        // throws and is caught.
        dir.mkdirs();
        // The name carries the current time in milliseconds, e.g. Image_12345.png at time 12345;
        // an existing file with the same name is deleted first.
        final File mosaicImageFile = new File(dir, "Image_" + System.currentTimeMillis() + ".png");
        // The path is recorded only once the write succeeds; a failed save leaves it null.
        activity.pendingImagePath = null;

        if (mosaicImageFile.exists()) {
            mosaicImageFile.delete();
        }

        try (FileOutputStream output = new FileOutputStream(mosaicImageFile)) {

            // PNG is lossless and ignores the quality value of 100. If both captures failed,
            // sourceBitmap is null here; the exception is caught and pendingImagePath stays null.
            activity.sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

            output.flush();

            activity.pendingImagePath = mosaicImageFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Once recycled, the bitmap cannot be drawn again, so the field lets go of it and the
        // next save captures anew.
        if (activity.sourceBitmap != null) {
            activity.sourceBitmap.recycle();
            activity.sourceBitmap = null;
        }

        progress.dismiss();
    }
}
