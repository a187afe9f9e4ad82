package app.listeners;

import app.gallery.adapter.GalleryItemListener;

import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity.LoadImageSizesTask;

/**
 * Keeps a reference to the LoadImageSizesTask it is constructed with.
 */
public final class ChooseUserImageCallback implements GalleryItemListener {
    public final LoadImageSizesTask callback;

    public ChooseUserImageCallback(LoadImageSizesTask callback) {
        this.callback = callback;
    }
}
