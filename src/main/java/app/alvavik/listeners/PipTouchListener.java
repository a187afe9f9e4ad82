/*
 * A touch listener that, once firstRun is false, clears the editing state before the touch goes
 * on. Returning false leaves the event to the view's own handling.
 */
package app.alvavik.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class PipTouchListener implements View.OnTouchListener {

    public final PipActivity activity;

    public PipTouchListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // While firstRun is true, touches here reset nothing and hide nothing.
        if (!activity.firstRun) {
            if (activity.defaultTouch) {
                activity.resetOverlays();
                // With defaultTouch set, every tool panel is hidden and button 0 is highlighted.
                activity.moveRadioRow.setVisibility(View.GONE);
                activity.effectTargetRow.setVisibility(View.GONE);
                activity.blurLabelRow.setVisibility(View.GONE);
                activity.stickerLayout.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.GONE);
                activity.highlightButton(0);
            }
            // After the tutorial, borders are hidden on every touch, whether or not defaultTouch
            // is set.
            activity.hideBorders();
        }
        return false;
    }
}
