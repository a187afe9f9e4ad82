/*
 * AnimationEndListener posts this one second after the watermark animation ends. It reaches the
 * activity through that listener.
 */
package app.blur.listeners;

public final class ToggleWatermarkRunnable implements Runnable {
    public final AnimationEndListener animationEndListener;

    public ToggleWatermarkRunnable(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    @Override
    public final void run() {
        this.animationEndListener.activity.toggleWatermarkAnimation();
    }
}
