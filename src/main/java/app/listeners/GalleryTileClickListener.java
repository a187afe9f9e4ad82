/*
 * Handles a tap on the main screen's gallery tile in three cases: without storage permissions it
 * only asks for them; with a network connection it shows the progress dialog and opens the gallery
 * through a runnable posted 1500 ms later; otherwise it shows a long snackbar whose action offers
 * to turn on data.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import app.util.NetworkUtils;

/**
 * The type Gallery tile click listener.
 */
public final class GalleryTileClickListener implements View.OnClickListener {
    /**
     * The Activity.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (!activity.hasStoragePermissions())
            activity.askForPermissions();
        else if (NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
            activity.progressDialog.show();
            // A no-argument Handler binds to the looper of the calling thread, here the click
            // thread, so the runnable runs on that same thread once the delay has passed.
            new Handler().postDelayed(new GalleryOpenRunnable(activity), 1500L);
        } else {
            Snackbar snackbar = Snackbar.make(activity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);

            snackbar.setAction("TURN ON", new DataRoamingClickListener(activity));
            // set the snackbar colours
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));

            snackbar.setTextColor(ContextCompat.getColor(activity, R.color.white));
            snackbar.show();
        }
    }

    /**
     * Instantiates a new Gallery tile click listener.
     *
     * @param activity the activity
     */
    public GalleryTileClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
