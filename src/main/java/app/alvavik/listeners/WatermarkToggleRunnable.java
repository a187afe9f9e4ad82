/*
 * A runnable that AnimationEndListener posts one second after an animation ends; it calls
 * toggleWatermark on that listener's activity.
 */
package app.alvavik.listeners;

public final class WatermarkToggleRunnable implements Runnable {

    public final AnimationEndListener listener;

    public WatermarkToggleRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.toggleWatermark();
    }
}
