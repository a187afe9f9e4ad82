package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

/**
 * The type Crop aspect 2 1 listener.
 */
public final class CropAspect21Listener  implements View.OnClickListener {
    /**
     * The Activity.
     */
    public final CropActivity activity;

    /**
     * Locks the ratio first, then passes 2 and 1 to the crop view.
     */
    @Override
    public final void onClick(View view) {
        activity.cropImageView.setFixedAspectRatio(true);
        // Only the arguments differ from the 4:3 listener.
        activity.cropImageView.setAspectRatio(2, 1);
    }

    /**
     * Instantiates a new Crop aspect 2 1 listener.
     *
     * @param activity the activity
     */
    public CropAspect21Listener(CropActivity activity) {
        this.activity = activity;
    }
}
