package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * Slides the panel off to the left and hands off to LayersSwapViewsRunnable once the slide is
 * over.
 */
public final class HideViewClickListener implements View.OnClickListener {
    public final ToolsFragment host;

    public HideViewClickListener(ToolsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host.container.getVisibility() == View.VISIBLE) {
            // Shifting by getRight() puts the right edge at x 0; with right 300 the translation is
            // -300.
            host.container.animate().translationX(-host.container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            // The 200 ms delay matches the animation duration.
            new Handler().postDelayed(new LayersSwapViewsRunnable(host), 200);
        }
    }
}
