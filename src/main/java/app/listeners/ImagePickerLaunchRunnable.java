/*
 * Runnable that sets pendingTarget to 3 on MainActivity and starts ImagePickerActivity for a
 * result. It then shows an interstitial and dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

public final class ImagePickerLaunchRunnable implements Runnable {
    public final MainActivity mainActivity;

    @Override
    public final void run() {

        mainActivity.pendingTarget = 3;
        Intent intent = new Intent(mainActivity, ImagePickerActivity.class);
        // The extras pass a max of 1 and the type "photo"; the reply comes back tagged with
        // request code 1924.
        intent.putExtra("max", 1);
        intent.putExtra("typeImage", "photo");
        mainActivity.startActivityForResult(intent, 1924);
        mainActivity.showInterstitial();
        mainActivity.progressDialog.dismiss();
    }

    public ImagePickerLaunchRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
