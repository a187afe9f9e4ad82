package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

/**
 * Crop preset for 1:2. Fixed-ratio mode is switched on before the pair 1, 2 goes to setAspectRatio().
 */
public final class CropRatioOneTwoListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatioOneTwoListener(CropActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(1, 2);
    }
}
