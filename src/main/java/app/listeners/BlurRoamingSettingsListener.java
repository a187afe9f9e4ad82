/*
 * Opens the system data roaming settings screen when the attached view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import java.util.Objects;

public final class BlurRoamingSettingsListener implements View.OnClickListener {
    public final MainActivity activity;

    public BlurRoamingSettingsListener(final MainActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // A null activity fails here with NullPointerException rather than inside the
        // startActivity call.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }
}
