package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

/**
 * The type Main dismiss click listener.
 */
public final class MainDismissClickListener implements View.OnClickListener {
    /**
     * The Activity.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // exitDialog must already be created before this view can be clicked.
        activity.exitDialog.dismiss();
    }

    /**
     * Instantiates a new Main dismiss click listener.
     *
     * @param activity the activity
     */
    public MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
