/*
 * Hides the mosaic screen's container layout and shows its controls button; as a Runnable it can
 * be posted to run later.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicShowRunnable implements Runnable {
    public final MosaicActivity activity;

    public MosaicShowRunnable(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.containerLayout.setVisibility(View.GONE);
        activity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
