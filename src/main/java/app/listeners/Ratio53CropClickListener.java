/*
 * Switches the crop view to a fixed aspect ratio and sets that ratio to 5 and 3 when the attached
 * view is clicked. The same pair of calls serves the other ratio buttons.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class Ratio53CropClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    public Ratio53CropClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(5, 3);
    }

}
