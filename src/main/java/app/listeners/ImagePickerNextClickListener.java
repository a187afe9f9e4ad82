/*
 * Handles the picker's Next button. With no image selected it shows a short toast. Otherwise it
 * shows the progress dialog and runs ReturnImagesRunnable 1500 ms later.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import app.util.DialogUtils;

public final class ImagePickerNextClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;

    public ImagePickerNextClickListener(ImagePickerActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.selectedUris.size() == 0) {
            // The message joins two string resources around " 1 ": the minimum-count text, then
            // the number 1, then the images word.
            Toast.makeText(activity, activity.getResources().getString(R.string.min_count_msg) + " 1 " + activity.getResources().getString( R.string.images), Toast.LENGTH_SHORT).show();
        } else {
            DialogUtils.show(activity.progressDialog).postDelayed(new ReturnImagesRunnable(activity), 1500);
        }
    }
}
