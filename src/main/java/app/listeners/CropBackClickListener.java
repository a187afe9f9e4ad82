/*
 * Routes the crop screen's back button through onBackPressed, so a tap behaves exactly like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.CropActivity;

public final class CropBackClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropBackClickListener(CropActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
