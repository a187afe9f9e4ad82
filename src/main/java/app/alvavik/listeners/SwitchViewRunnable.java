package app.alvavik.listeners;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class SwitchViewRunnable implements Runnable {

    public final PipActivity activity;

    public SwitchViewRunnable(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Hides the container (8 is GONE) and shows the controls button (0 is VISIBLE).
        activity.container.setVisibility(8);
        activity.layControlsButton.setVisibility(0);
    }
}
