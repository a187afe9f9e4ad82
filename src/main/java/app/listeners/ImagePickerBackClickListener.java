/*
 * Gives the picker's back button two levels: from the image grid it returns to the folder list,
 * and from the folder list it closes the picker.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

public final class ImagePickerBackClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;

    public ImagePickerBackClickListener(ImagePickerActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only a GONE folder list counts as the grid showing; VISIBLE or INVISIBLE both lead to
        // finish().
        boolean isGridLayoutVisible = activity.folderList.getVisibility() == View.GONE;
        if (isGridLayoutVisible) {
            activity.imageRecycler.setVisibility(View.GONE);
            activity.folderList.setVisibility(View.VISIBLE);
        } else {
            activity.finish();
        }
    }
}
