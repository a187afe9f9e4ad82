/*
 * Handles a tap on a home-screen tile by checking storage permission first and the network second.
 * Without permission it asks and stops. Offline, it shows a long snackbar whose action opens
 * settings. Online, it shows the progress dialog and runs ImagePickerLaunchRunnable 1500 ms later.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import app.util.DialogUtils;
import app.util.NetworkUtils;

public final class BlurTileClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BlurTileClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Returns right after asking, so the network check only happens on a later tap once
        // permission is held.
        if(!activity.hasStoragePermissions()) {
            activity.askForPermissions();
            return;
        }

        if(!NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
            Snackbar snack = Snackbar.make(activity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
            snack.setAction("TURN ON", new BlurRoamingSettingsListener(activity));
            snack.setActionTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            snack.setTextColor(ContextCompat.getColor(activity,R.color.white));
            snack.show();
        } else {
            // The runnable is posted on the object DialogUtils.show returns, so the picker launch
            // follows the dialog by 1500 ms.
            DialogUtils.show(activity.progressDialog).postDelayed(new ImagePickerLaunchRunnable(activity), 1500);
        }
    }
}
