/*
 * On click, opens the system data roaming settings screen from MainActivity through the
 * DATA_ROAMING_SETTINGS intent action, which takes the user to a settings screen outside the app.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import java.util.Objects;

public final class DataRoamingClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View v) {

        Objects.requireNonNull(mainActivity);
        mainActivity.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));

    }

    public DataRoamingClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
