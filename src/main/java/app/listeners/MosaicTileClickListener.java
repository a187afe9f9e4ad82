/*
 * Click handler of the mosaic tile on the main screen. Without storage permission it only asks for
 * that permission. With permission and a network connection, it shows the progress dialog and
 * launches the image picker 1500 ms later through MosaicPickerLaunchRunnable. Offline, it shows a
 * long snackbar whose TURN ON action is handled by OpenRoamingSettingsListener.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import app.util.DialogUtils;
import app.util.NetworkUtils;

public final class MosaicTileClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public MosaicTileClickListener(final MainActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Permission comes first; nothing else runs until storage access is granted.
        if (!activity.hasStoragePermissions()) { //Asking permission
            activity.askForPermissions();
        } else {
            boolean networkCheck = NetworkUtils.isNetworkConnected(activity.getApplicationContext());
            if (networkCheck) {
                // The runnable records pendingTarget, starts the picker with request code 1924 and
                // then dismisses the progress dialog itself, so the dialog shown here stays up
                // until the delayed launch runs.
                MosaicPickerLaunchRunnable launchRunnable = new MosaicPickerLaunchRunnable(activity);
                // The launch is posted to run 1500 ms later rather than started at once.
                DialogUtils.show(activity.progressDialog).postDelayed(launchRunnable, 1500);
            } else {
                Snackbar snackbar = Snackbar.make(activity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
                snackbar.setAction("TURN ON", new OpenRoamingSettingsListener(activity));
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                snackbar.setTextColor(ContextCompat.getColor(activity, R.color.white));
                snackbar.show();
            }
        }
    }
}
