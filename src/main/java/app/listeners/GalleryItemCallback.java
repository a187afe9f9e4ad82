package app.listeners;

import android.app.Dialog;

import app.gallery.adapter.UriImageAdapter;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

/**
 * The type Gallery item callback.
 */
public class GalleryItemCallback implements UriImageAdapter.ItemCallback {
    /**
     * The Activity.
     */
    public final GalleryActivity activity;

    /**
     * Instantiates a new Gallery item callback.
     *
     * @param activity the activity
     */
    public GalleryItemCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    /**
     * Offers the image at position to open on the share screen or to delete, or closes the choice.
     */
    @Override
    public void onItemClick(int position) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.gallery_option_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.share).setOnClickListener(new ShareClickListener(activity, position, dialog));
        dialog.findViewById(R.id.delete).setOnClickListener(new DeleteConfirmClickListener(activity, position, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogOnClick(dialog));
        dialog.show();
    }
}
