/*
 * Consumes every touch by returning true, so the view it is set on keeps touches from the views
 * beneath. It has no state, so one shared instance serves all views.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class MosaicTouchConsumeListener implements View.OnTouchListener {
    public static final MosaicTouchConsumeListener instance = new MosaicTouchConsumeListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
