/*
 * Clears the activity's selection on every touch of the attached view and returns true. This
 * consumes the event, so the view's own touch handling does not run.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicTouchListener implements View.OnTouchListener{
    public final MosaicActivity activity;

    public MosaicTouchListener(final MosaicActivity activity){
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.clearSelection();
        return true;
    }
}
