/*
 * Runnable that opens GalleryActivity from MainActivity, then shows an interstitial and dismisses
 * the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import java.util.Objects;

public final class GalleryOpenRunnable implements Runnable {
    public final MainActivity mainActivity;

    @Override
    public final void run() {
        Objects.requireNonNull(mainActivity);
        mainActivity.startActivity(new Intent(mainActivity, GalleryActivity.class));
        mainActivity.showInterstitial();
        // Dismissing last keeps the progress dialog up until both the launch and the ad call have
        // been made.
        mainActivity.progressDialog.dismiss();

    }

    public GalleryOpenRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
