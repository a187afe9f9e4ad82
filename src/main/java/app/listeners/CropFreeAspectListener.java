package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

/**
 * The type Crop free aspect listener.
 */
public final class CropFreeAspectListener implements View.OnClickListener {
    /**
     * The Activity.
     */
    public final CropActivity activity;

    @Override
    public final void onClick(View view) {
        // Only unlocks the ratio. The last ratio values passed to the crop view are left as they
        // were.
        activity.cropImageView.setFixedAspectRatio(false);
    }

    /**
     * Instantiates a new Crop free aspect listener.
     *
     * @param activity the activity
     */
    public CropFreeAspectListener(CropActivity activity) {
        this.activity = activity;
    }
}
