/*
 * When run, it can rebuild the user's image on MosaicActivity as a centred square crop, and it can
 * reload the tile grid; then it dismisses the progress dialog. Both steps read and write fields of
 * the activity (screen sizes, baseBitmap, userImageBitmap, imageUris), so those must be set before
 * it runs. Any Error or Exception is printed and swallowed.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import app.util.WatermarkBitmapFactory;

import java.io.File;
import java.util.Objects;

public final class BitmapLoadRunnable implements Runnable {
    public final MosaicActivity mosaicActivity;
    public final boolean cropToSquare;
    public final String imagePath;
    public final boolean refreshGrid;
    public final ProgressDialog progressDialog;

    @Override
    public final void run() {
        Objects.requireNonNull(mosaicActivity);
        try {
            if (cropToSquare) {
                // Decodes the image with a size bound equal to the larger of the screen width and
                // the available height.
                mosaicActivity.baseBitmap = WatermarkBitmapFactory.loadScaledBitmap(Uri.fromFile(new File(imagePath)), mosaicActivity, (int) Math.max(mosaicActivity.screenWidth, mosaicActivity.availableHeight));
                mosaicActivity.baseBitmap = WatermarkBitmapFactory.resizeBitmap(mosaicActivity.baseBitmap, (int)mosaicActivity.screenWidth, (int)mosaicActivity.screenWidth);
                Bitmap cropImage;
                // Cuts the centred square whose side is the shorter edge; e.g. a 1080x720 bitmap
                // gives x offset (1080 - 720) / 2 = 180 and a 720x720 crop.
                if (mosaicActivity.baseBitmap.getWidth() > mosaicActivity.baseBitmap.getHeight())
                    cropImage = Bitmap.createBitmap(mosaicActivity.baseBitmap, (mosaicActivity.baseBitmap.getWidth() - mosaicActivity
                            .baseBitmap.getHeight()) / 2, 0, mosaicActivity.baseBitmap.getHeight(), mosaicActivity.baseBitmap.getHeight());
                else if (mosaicActivity.baseBitmap.getWidth() < mosaicActivity.baseBitmap.getHeight())
                    cropImage = Bitmap.createBitmap(mosaicActivity.baseBitmap, 0, (mosaicActivity.baseBitmap.getHeight() - mosaicActivity
                            .baseBitmap.getWidth()) / 2, mosaicActivity.baseBitmap.getWidth(), mosaicActivity.baseBitmap.getWidth());
                else
                    cropImage = mosaicActivity.baseBitmap;
                mosaicActivity.userImageBitmap = cropImage;
            }
            // Runs whether or not the crop step ran, and reuses the activity's current imageUris.
            if (refreshGrid)
                mosaicActivity.loadTiles(mosaicActivity.imageUris, true);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the dialog closes both on success and after any caught failure.
        progressDialog.dismiss();

    }

    public BitmapLoadRunnable(MosaicActivity mosaicActivity, boolean cropToSquare, String imagePath, boolean refreshGrid, ProgressDialog progressDialog) {
        this.mosaicActivity = mosaicActivity;
        this.cropToSquare = cropToSquare;
        this.imagePath = imagePath;
        this.refreshGrid = refreshGrid;
        this.progressDialog = progressDialog;
    }
}
