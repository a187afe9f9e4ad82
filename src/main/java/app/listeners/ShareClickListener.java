/*
 * On click, opens ShareActivity for the gallery photo at the given position, then dismisses the
 * dialog. The photo's file path goes in the "path" extra and "gallery" in the "from" extra.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final GalleryActivity galleryActivity;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {

        Objects.requireNonNull(galleryActivity);
        Intent intent = new Intent(galleryActivity, ShareActivity.class);
        // position must be a valid index in imageUris; otherwise get throws, and neither the
        // launch nor the dismissal happens.
        intent.putExtra("path", galleryActivity.imageUris.get(position).getPath());
        intent.putExtra("from", "gallery");
        galleryActivity.startActivity(intent);
        dialog.dismiss();

    }

    public ShareClickListener(GalleryActivity galleryActivity, int position, Dialog dialog) {
        this.galleryActivity = galleryActivity;
        this.position = position;
        this.dialog = dialog;
    }
}
