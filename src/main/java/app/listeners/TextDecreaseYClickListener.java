/*
 * Click handler that passes the "decY" command to MosaicActivity.moveSelectedView, which moves the
 * selected view.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class TextDecreaseYClickListener implements View.OnClickListener {
    public final MosaicActivity activity;

    public TextDecreaseYClickListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.moveSelectedView("decY");
    }
}
