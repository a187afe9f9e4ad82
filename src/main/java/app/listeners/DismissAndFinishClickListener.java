/*
 * Closes the given dialog and then finishes the main activity, for a button that ends the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import java.util.Objects;

public final class DismissAndFinishClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public final Dialog dialog;

    public DismissAndFinishClickListener(final MainActivity activity,final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
