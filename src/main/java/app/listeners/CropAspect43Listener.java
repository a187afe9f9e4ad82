package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

/**
 * The type Crop aspect 4 3 listener.
 */
public final class CropAspect43Listener implements View.OnClickListener {
    /**
     * The Activity.
     */
    public final CropActivity activity;

    /**
     * Locks the ratio first, then passes 4 and 3 to the crop view.
     */
    @Override
    public final void onClick(View view) {
        activity.cropImageView.setFixedAspectRatio(true);
        // Only the arguments differ from the other fixed-ratio listeners.
        activity.cropImageView.setAspectRatio(4, 3);
    }

    /**
     * Instantiates a new Crop aspect 4 3 listener.
     *
     * @param activity the activity
     */
    public CropAspect43Listener(CropActivity activity) {
        this.activity = activity;
    }
}
