package app.listeners;

import android.view.View;

/**
 * Swaps the layers panel for the button that opens it.
 */
public final class LayersSwapViewsRunnable implements Runnable {
    public final ToolsFragment host;

    public LayersSwapViewsRunnable(ToolsFragment host){
        this.host = host;
    }

    @Override
    public final void run() {
        host.container.setVisibility(View.GONE);
        host.controlsButton.setVisibility(View.VISIBLE);
    }
}
