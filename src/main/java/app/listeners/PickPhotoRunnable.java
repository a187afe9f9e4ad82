/*
 * Runnable that launches ImagePickerActivity for one "photo" image with request code 1924, then
 * shows an interstitial ad and closes the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

public final class PickPhotoRunnable implements Runnable {
    public final MainActivity activity;

    public PickPhotoRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // pendingTarget is set before the picker launches, so the value is already in place when
        // the result arrives.
        activity.pendingTarget = 2;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("max", 1);
        intent.putExtra("typeImage", "photo");
        activity.startActivityForResult(intent, 1924);

        activity.showInterstitial();
        activity.progressDialog.dismiss();
    }
}
