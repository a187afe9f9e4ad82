/*
 * Leaves the splash screen: starts MainActivity, tells appOpenManager the splash is over, then
 * finishes the splash.
 */
package app.listeners;

import android.content.Intent;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;
import com.welmero.infotech.mosaicphotoeffects.main.SplashActivity;

public final class SplashNavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.appOpenManager.onSplashFinished();
        // Finishing after the new activity starts means Back from MainActivity does not return to
        // the splash.
        activity.finish();
    }
}
