/*
 * Passes the command string "decX" to moveSelectedView on each click; the activity decides what
 * that command does to the selected view.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicDecreaseClickListener implements View.OnClickListener {
    public final MosaicActivity activity;

    public MosaicDecreaseClickListener(MosaicActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.moveSelectedView("decX");
    }
}
