package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

/**
 * Crop preset for 4:5. Fixed-ratio mode is switched on before the pair 4, 5 goes to setAspectRatio().
 */
public final class CropRatioFourFiveListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRatioFourFiveListener(CropActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
        activity.cropImageView.setAspectRatio(4, 5);
    }
}
