package app.listeners;

import android.content.Intent;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

/**
 * The type Mosaic picker launch runnable.
 */
public final class MosaicPickerLaunchRunnable implements Runnable {
    /**
     * The Activity.
     */
    public final MainActivity activity;

    @Override
    public final void run() {
        // Set before the picker starts, so the target is already recorded when the result returns.
        activity.pendingTarget = 1;

        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("max", 20);
        intent.putExtra("typeImage", "tails");
        intent.putParcelableArrayListExtra("imageUriArr", null);
        // The result comes back tagged 1924, so the result handler must check for the same code.
        activity.startActivityForResult(intent, 1924);

        // show the interstitial
        activity.showInterstitial();

        // Closed last, after the picker and interstitial have been started.
        activity.progressDialog.dismiss();
    }

    /**
     * Instantiates a new Mosaic picker launch runnable.
     *
     * @param activity the activity
     */
    public MosaicPickerLaunchRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
