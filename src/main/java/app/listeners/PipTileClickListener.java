/*
 * Handles a tap on a MainActivity tile by checking storage permission first and the network
 * connection second. Without permission it asks for it. When online it shows the progress dialog
 * and posts PickPhotoRunnable. When offline it shows a snackbar whose TURN ON action uses
 * MainRoamingSettingsListener.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import app.util.NetworkUtils;

public final class PipTileClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {

        if (!mainActivity.hasStoragePermissions()) {
            mainActivity.askForPermissions();
        } else if (NetworkUtils.isNetworkConnected(mainActivity.getApplicationContext())) {
            // Show the progress dialog, then continue after a delay
            mainActivity.progressDialog.show();
            // The Handler is bound to the looper of the thread that creates it, which is the UI
            // thread for a click, so the runnable runs there after 1500 ms.
            new Handler().postDelayed(new PickPhotoRunnable(mainActivity), 1500L);

        } else {
            Snackbar snackbar = Snackbar.make(mainActivity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
            snackbar.setAction("TURN ON", new MainRoamingSettingsListener(mainActivity));
            snackbar.setActionTextColor(ContextCompat.getColor(mainActivity, R.color.colorPrimary));
            snackbar.setTextColor(ContextCompat.getColor(mainActivity, R.color.white));
            snackbar.show();
        }

    }

    public PipTileClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }



}
