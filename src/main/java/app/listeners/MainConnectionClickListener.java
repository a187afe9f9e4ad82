package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import d.t.b.a.w0.a;

public final class MainConnectionClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public MainConnectionClickListener(final MainActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        MainActivity localActivity = this.activity;
        // Permission comes first; nothing else runs until storage access is granted.
        if (!localActivity.hasStoragePermissions()) { //Asking permission
            localActivity.askForPermissions();
        } else {
            boolean networkCheck = a.s(localActivity.getApplicationContext());
            if (networkCheck) {
                ImagePickerLaunchRunnable2 router = new ImagePickerLaunchRunnable2(localActivity);
                // The launch is posted to run 1500 ms later rather than started at once.
                e.b.a.a.a.H(localActivity.progressDialog).postDelayed(router, 1500);
            } else {
                Snackbar snackbar = Snackbar.make(localActivity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG);
                snackbar.setAction("TURN ON", new OpenRoamingSettingsListener(localActivity));
                snackbar.setActionTextColor(ContextCompat.getColor(localActivity, R.color.colorPrimary));
                snackbar.setTextColor(ContextCompat.getColor(localActivity, R.color.white));
                snackbar.show();
            }
        }
    }
}
