/*
 * Opens the system data-roaming settings screen by starting an intent with that settings action
 * string. The requireNonNull check throws early if the listener was built with a null activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import java.util.Objects;

public final class MainRoamingSettingsListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRoamingSettingsListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
    }
}
