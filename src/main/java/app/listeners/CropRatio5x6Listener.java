/*
 * Click handler for the crop screen's 5:6 button: turns on fixed aspect ratio in cropImageView
 * first, then sets width 5 by height 6.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class CropRatio5x6Listener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatio5x6Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(5, 6);
    }
}
