/*
 * First step of deleting a gallery photo: on click, opens a cancelable confirmation dialog from
 * delete_dialog and closes the dialog it was opened from. The yes button passes the same position
 * and the new dialog to DeletePhotoClickListener, which does the deletion; the no button only
 * closes the confirmation.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

import java.util.Objects;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final GalleryActivity galleryActivity;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(galleryActivity);
        final Dialog deleteDialog = new Dialog(galleryActivity);
        deleteDialog.setContentView(R.layout.delete_dialog);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.setCancelable(true);
        View delete = deleteDialog.findViewById(R.id.yes);
        View no = deleteDialog.findViewById(R.id.no);
        delete.setOnClickListener(new DeletePhotoClickListener(galleryActivity, position, deleteDialog));
        no.setOnClickListener(new DismissDeleteDialogOnClick(deleteDialog));
        deleteDialog.show();
        // The original dialog is dismissed only after the new one is shown, so for a moment both
        // are open.
        dialog.dismiss();

    }

    public DeleteConfirmClickListener(GalleryActivity galleryActivity, int position, Dialog dialog) {
        this.galleryActivity = galleryActivity;
        this.position = position;
        this.dialog = dialog;
    }
}
