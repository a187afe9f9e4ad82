package app.alvavik.listeners;

public final class ReturnToEditorRunnable implements Runnable {

    public final AnimationEndListener listener;

    public ReturnToEditorRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Toggles the watermark again, one second after the in-animation has ended.
        listener.activity.toggleWatermark();
    }
}
