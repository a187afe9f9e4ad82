/*
 * Dismisses the given dialog when a view animation finishes, so the dialog stays up for the whole
 * animation. The activity argument is not kept, and start and repeat events are ignored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.animation.Animation;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public class MosaicDismissAnimationListener implements Animation.AnimationListener {
    public final Dialog dialog;

    public MosaicDismissAnimationListener(MosaicActivity activity, Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onAnimationStart(Animation animation) {
        // Do Nothing
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Do Nothing
    }
}
