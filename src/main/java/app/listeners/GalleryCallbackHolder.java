package app.listeners;

import app.gallery.adapter.UriImageAdapter;
import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

/**
 * The type Gallery callback holder.
 */
public class GalleryCallbackHolder implements UriImageAdapter.ItemCallback {
    /**
     * The Activity.
     */
    public final GalleryActivity activity;

    /**
     * Instantiates a new Gallery callback holder.
     *
     * @param activity the activity
     */
    public GalleryCallbackHolder(GalleryActivity activity) {
        this.activity = activity;
    }
}
