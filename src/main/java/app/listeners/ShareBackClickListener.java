/*
 * Runs the share screen's back handling and then also calls finish(), so the screen closes
 * whatever onBackPressed does.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

public final class ShareBackClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareBackClickListener(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
        activity.finish();
    }
}
