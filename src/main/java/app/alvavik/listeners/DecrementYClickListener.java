/*
 * A click listener that passes the "decY" command to the activity's moveSelected, whichever view
 * was clicked; the activity decides what the move does.
 */
package app.alvavik.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class DecrementYClickListener implements View.OnClickListener {

    public final PipActivity activity;

    public DecrementYClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.moveSelected("decY");
    }
}
