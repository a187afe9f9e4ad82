/*
 * Saves the activity's tempBitmap as a JPEG in a folder under the public DCIM directory and asks
 * the media scanner to index it. It then opens ShareActivity with the file path, or shows an error
 * toast if no path was recorded. It runs after the ads dialog appears.
 */
package app.alvavik.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveAndShareRunnable implements Runnable {

    public final PipActivity activity;

    public SaveAndShareRunnable(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String path;
        // The share screen opens only when this holds a path, and the path is set only after the
        // write and the scan broadcast have both finished.
        path = "";
        // The watermark is shown again whether or not the save succeeds.
        activity.watermarkLayout.setVisibility(View.VISIBLE);
        // With no bitmap, nothing is saved and no toast appears; only the ad steps at the end run.
        if (activity.tempBitmap != null) {
            File file;
            try {
                StringBuilder folderName = new StringBuilder("/");
                folderName.append(activity.getResources().getString(R.string.storage_folder_name));
                // The folder name comes from a string resource and sits directly under DCIM, which
                // is shared storage that the device must allow the app to write.
                file = new File(Environment.getExternalStoragePublicDirectory("DCIM"), folderName.toString());
                if (file.exists() || file.mkdirs()) {
                    StringBuilder filePath = new StringBuilder();
                    filePath.append(file.getPath());
                    filePath.append(File.separator);
                    filePath.append("PipPhoto_");
                    // The millisecond timestamp makes each name unique per millisecond; a time
                    // value of 123, for example, gives PipPhoto_123.jpg.
                    filePath.append(System.currentTimeMillis());
                    filePath.append(".jpg");
                    file = new File(filePath.toString());
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // Quality 100 is the highest JPEG setting, and try-with-resources closes
                        // the stream even when compress or flush throws.
                        activity.tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    // The scan broadcast makes the new file visible to gallery apps without
                    // waiting for a full media rescan.
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                    path = file.getAbsolutePath();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                }
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // path stays empty on any failure, including a caught exception, so the error toast is
            // shown instead of the share screen.
            if (!path.equals("")) {
                Intent intent = new Intent(activity, ShareActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("from", "PIP");
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_on_save), Toast.LENGTH_SHORT).show();
            }
        }
        // The interstitial is shown and the ads dialog dismissed in every case: after a save, a
        // failed save, or a missing bitmap.
        activity.showInterstitial();
        activity.adsDialog.dismiss();
    }
}
