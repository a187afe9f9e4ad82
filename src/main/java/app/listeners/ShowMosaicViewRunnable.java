/*
 * Runnable that sets the activity's containerLayout to GONE, so it takes no space in the layout,
 * and makes layControlsButton visible when run.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class ShowMosaicViewRunnable implements Runnable {
    public final MosaicActivity activity;

    public ShowMosaicViewRunnable(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.containerLayout.setVisibility(View.GONE);
        activity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
