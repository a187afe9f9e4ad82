/*
 * Switches the crop view to a fixed aspect ratio and sets that ratio to 1 and 1 when the attached
 * view is clicked, which gives a square frame.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class SquareCropClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    public SquareCropClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        this.cropActivity.cropImageView.setFixedAspectRatio(true);
        this.cropActivity.cropImageView.setAspectRatio(1, 1);
    }
}
