/*
 * Click handler for the crop screen's 3:4 button: turns on fixed aspect ratio in cropImageView
 * first, then sets width 3 by height 4.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class CropRatio3x4Listener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatio3x4Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(3, 4);
    }
}
