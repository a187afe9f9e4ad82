/*
 * Runnable that closes the mosaic editor's panel container and shows the controls button in its
 * place; it changes view visibility, so it must run on the UI thread.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * Hides the container and brings back the controls button.
 */
public final class MosaicHidePanelRunnable implements Runnable {
    public final MosaicActivity activity;

    public MosaicHidePanelRunnable(MosaicActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.containerLayout.setVisibility(View.GONE);
        activity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
