/*
 * Clears the mosaic screen's selection on every touch event of the middle layout and returns true,
 * so the view's own touch handling is skipped.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MiddleLayoutTouchListener implements View.OnTouchListener {
    public final MosaicActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent e) {

        activity.clearSelection();
        return true;
    }
    public MiddleLayoutTouchListener(MosaicActivity activity) {
        this.activity = activity;
    }
}
