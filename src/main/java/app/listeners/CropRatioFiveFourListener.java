package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

/**
 * Crop preset for 5:4. Fixed-ratio mode is switched on before the pair 5, 4 goes to setAspectRatio().
 */
public final class CropRatioFiveFourListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatioFiveFourListener(CropActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(5, 4);
    }
}
