/*
 * Switches the crop view to a fixed aspect ratio and sets that ratio to 16 and 9 when the attached
 * view is clicked. The same pair of calls serves the other ratio buttons.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class Ratio169CropClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    public Ratio169CropClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(16, 9);
    }
}
