package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.gallery.adapter.ImageGridAdapter.GalleryItemListener;
import app.util.WatermarkBitmapFactory;

import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity;
import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity.LoadImageSizesTask;

/**
 * Keeps a reference to the LoadImageSizesTask it is constructed with. A tap on an image returns
 * all the image URIs and, as backImagePath, the file path of the tapped one.
 */
public final class ChooseUserImageCallback implements GalleryItemListener {
    public final LoadImageSizesTask callback;

    public ChooseUserImageCallback(LoadImageSizesTask callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(int position) {
        ChooseUserImageActivity activity = callback.activity;
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("imageUriArr", activity.imageUris);
        intent.putExtra("backImagePath", WatermarkBitmapFactory.getPath(activity.imageUris.get(position), activity));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
