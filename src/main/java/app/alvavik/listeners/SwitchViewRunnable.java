/*
 * A runnable that swaps which of two activity views is visible. It changes views, so it must run
 * on the main thread.
 */
package app.alvavik.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class SwitchViewRunnable implements Runnable {

    public final PipActivity activity;

    public SwitchViewRunnable(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Hides the container and shows the controls button.
        activity.container.setVisibility(View.GONE);
        activity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
