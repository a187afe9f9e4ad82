/*
 * Click handler for the crop screen's 5:7 button: turns on fixed aspect ratio in cropImageView
 * first, then sets width 5 by height 7.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class CropRatio5x7Listener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatio5x7Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(5, 7);
    }
}
