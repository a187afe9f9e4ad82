package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import app.gallery.adapter.TileAdapter;

import java.util.List;

/**
 * Holds the picker activity and the image list of the folder that was opened.
 */
public final class ImageSelectionCallback implements TileAdapter.SelectionListener {
    public final ImagePickerActivity activity;
    public final List images;

    public ImageSelectionCallback(ImagePickerActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }
}
