/*
 * Starts the activity's shared zoom-in animation on the dialog's layout when the layout is
 * touched, and attaches a MosaicDismissAnimationListener so the dialog can be dismissed once the
 * animation ends.
 */
package app.listeners;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class AnimateTouchListener implements View.OnTouchListener {
    public final MosaicActivity activity;
    public final LinearLayout layout;
    public final Dialog dialog;

    public AnimateTouchListener(MosaicActivity activity, LinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        layout.startAnimation(activity.zoomInAnimation);
        // The Animation object belongs to the activity, so setting its listener replaces any
        // listener attached earlier; each touch attaches a fresh one.
        activity.zoomInAnimation.setAnimationListener(new MosaicDismissAnimationListener(activity, dialog));
        // Returning false leaves the touch unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
