/*
 * Routes a click on the attached view to the activity's onBackPressed, so the on-screen button
 * follows the same path as the system back key.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ChooseUserImageActivity activity;

    public BackPressClickListener(final ChooseUserImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

}
