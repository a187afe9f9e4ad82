/*
 * Click handler for the crop screen's 2:3 button: turns on fixed aspect ratio in cropImageView
 * first, then sets width 2 by height 3.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class CropRatio2x3Listener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatio2x3Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(2, 3);
    }
}
