/*
 * A touch listener that, once the tutorial is over, resets overlays when defaultTouch is set and
 * then hides borders. It returns false, so the touched view still handles the event.
 */
package app.alvavik.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class PipIdleTouchListener implements View.OnTouchListener {

    public final PipActivity activity;

    public PipIdleTouchListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!activity.firstRun) {
            if (activity.defaultTouch) {
                activity.resetOverlays();
            }
            activity.hideBorders();
        }
        return false;
    }
}
