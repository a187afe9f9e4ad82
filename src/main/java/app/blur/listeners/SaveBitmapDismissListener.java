/*
 * Works with CaptureBitmapRunnable through the activity's shared fields. That runnable hides the
 * watermark and fills capturedBitmap. This listener restores the watermark, writes the bitmap as a
 * JPEG under DCIM, and after 1.5 seconds hands the file path to OpenShareRunnable. If the folder
 * cannot be made or the write fails, an error toast appears instead of the share screen.
 */
package app.blur.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves capturedBitmap when the dialog closes, then opens the share screen. If no bitmap was
 * captured, it only makes the watermark visible again.
 */
public final class SaveBitmapDismissListener implements DialogInterface.OnDismissListener {
    public final AdjustEffectsActivityCenter activity;

    public SaveBitmapDismissListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // This undoes the HideViewRunnable step on every path, including when capturedBitmap is
        // null.
        this.activity.watermarkLayout.setVisibility(View.VISIBLE);
        if (this.activity.capturedBitmap != null) {
            String savedPath = "";
            try {
                // The folder name comes from the storage_folder_name string resource and sits
                // under the shared DCIM directory.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/" + this.activity.getResources().getString(R.string.storage_folder_name));
                // When exists() is true, mkdirs() is skipped. mkdirs() also creates missing parent
                // folders, and if it returns false this takes the toast branch.
                if (folder.exists() || folder.mkdirs()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(folder.getPath());
                    stringBuilder.append(File.separator);
                    stringBuilder.append("BlurPhoto_");
                    // The millisecond timestamp keeps each name unique, for example
                    // BlurPhoto_<millis>.jpg.
                    stringBuilder.append(System.currentTimeMillis());
                    stringBuilder.append(".jpg");
                    File photoFile = new File(stringBuilder.toString());
                    if (!photoFile.exists()) {
                        photoFile.createNewFile();
                    }
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }
                    // try-with-resources closes the stream even when compress or flush throws.
                    // Quality 100 asks for the least JPEG loss.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(photoFile)) {
                        this.activity.capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    // The media scanner broadcast lets gallery apps index the new file.
                    this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(photoFile)));
                    // savedPath is set only after every step succeeds. Any failure leaves it empty.
                    savedPath = photoFile.getAbsolutePath();
                } else {
                    // This path leaves savedPath empty, so the error_on_save toast below also
                    // appears after this one.
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                }
            } catch (Error | Exception e) {
                // Catching Error as well as Exception means an OutOfMemoryError or an I/O failure
                // ends here, with savedPath still empty.
                e.printStackTrace();
            }
            // A non-empty path means the file was written. The loading dialog covers the 1.5
            // second wait, and OpenShareRunnable dismisses it.
            if (!savedPath.equals("")) {
                this.activity.loadingDialog.show();
                Handler handler = new Handler();
                OpenShareRunnable openShareRunnable = new OpenShareRunnable(this.activity, savedPath);
                handler.postDelayed(openShareRunnable, 1500);
            } else {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_on_save), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
