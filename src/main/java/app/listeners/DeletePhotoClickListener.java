/*
 * Deletes the gallery photo at a given position, trying up to three ways to remove the file. On
 * success it notifies the media scanner, removes the entry from imageUris and refreshes the
 * adapter; on any failure it shows a toast instead. The dialog is dismissed in both cases.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class DeletePhotoClickListener implements View.OnClickListener {
    public final GalleryActivity galleryActivity;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(galleryActivity);
        try {
            File file = new File(galleryActivity.imageUris.get(position).getPath());
            file.delete();
            // If deleting by the plain path left the file in place, retry with the canonical path,
            // which resolves symbolic links and relative parts.
            if (file.exists()) {
                try {
                    file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file.exists()) {
                    // The last attempt treats the file name as an app-private file in the
                    // context's files directory.
                    galleryActivity.getApplicationContext().deleteFile(file.getName());
                }
            }
            // A file that is still there after all three attempts was not deleted.
            if (file.exists()) {
                throw new IOException("Could not delete " + file);
            }
            // Asks the media scanner to rescan the path, so media listings stop showing the
            // removed photo.
            galleryActivity.sendBroadcast((new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")).setData(Uri.fromFile(file)));
            Toast.makeText(galleryActivity, "Photo Deleted", Toast.LENGTH_SHORT).show();
            // An exception before this line, including a bad position or a file that could not be
            // deleted, shows "Image not found!!!" and leaves the list unchanged.
            galleryActivity.imageUris.remove(position);
            galleryActivity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(galleryActivity, "Image not found!!!", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();

    }

    public DeletePhotoClickListener(GalleryActivity galleryActivity, int position, Dialog dialog) {
        this.galleryActivity = galleryActivity;
        this.position = position;
        this.dialog = dialog;
    }
}
