package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * Every click sends the command string "decY". The clicked view is ignored.
 */
public final class DecreaseYClickListener2 implements View.OnClickListener {
    public final MosaicActivity activity;

    public DecreaseYClickListener2(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.moveSelectedView("decY");
    }
}
