package app.blur.listeners;

import android.animation.Animator;
import android.os.Handler;

import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

/**
 * Only the end of the animation is handled. One second after it ends, ToggleWatermarkRunnable toggles the
 * watermark animation.
 */
public class AnimationEndListener implements Animator.AnimatorListener {
    public final AdjustEffectsActivityCenter activity;

    public AnimationEndListener(AdjustEffectsActivityCenter adjustEffectsActivityCenter) {
        this.activity = adjustEffectsActivityCenter;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The Handler uses the current thread's Looper, so this must run on a Looper thread.
        new Handler().postDelayed(new ToggleWatermarkRunnable(this), 1000);
    }
}
