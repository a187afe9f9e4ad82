/*
 * Reacts only to an animation ending: one second later, through a Handler and
 * WatermarkToggleRunnable, it calls the activity's toggleWatermark. WatermarkLayoutTask attaches
 * it to the watermark's in-animation, and the other three callbacks do nothing.
 */
package app.alvavik.listeners;

import android.animation.Animator;
import android.os.Handler;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public class AnimationEndListener implements Animator.AnimatorListener {
    public final PipActivity activity;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimationEndListener(PipActivity pipActivity) {
        this.activity = pipActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        new Handler().postDelayed(new WatermarkToggleRunnable(this), 1000L);
    }
}
