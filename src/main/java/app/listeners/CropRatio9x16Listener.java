/*
 * Click handler for the crop screen's 9:16 button: turns on fixed aspect ratio in cropImageView
 * first, then sets width 9 by height 16.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class CropRatio9x16Listener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatio9x16Listener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(9, 16);
    }
}
