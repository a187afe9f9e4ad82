/*
 * Animator listener for the mosaic screen that acts only when an animation ends: one second later
 * it runs a DelegateRunnable holding this listener. Start, cancel and repeat do nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.os.Handler;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public class MosaicAnimationListener implements Animator.AnimatorListener {

    public final MosaicActivity activity;

    public MosaicAnimationListener(MosaicActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationStart(Animator animation) {
        // Do Nothing
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The Handler binds to the looper of the thread delivering onAnimationEnd, so the delayed
        // runnable runs on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new DelegateRunnable(MosaicAnimationListener.this), 1000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Do Nothing
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Do Nothing
    }
}
