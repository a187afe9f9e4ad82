/*
 * Hands the picked images back to the caller and closes the picker. The activity's selectedUris go
 * into a result intent under "imageUriArr", and the activity finishes. A loaded interstitial is
 * then shown, and the progress dialog is closed.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public final class ReturnImagesRunnable implements Runnable {
    public final ImagePickerActivity imagePickerActivity;

    public ReturnImagesRunnable(ImagePickerActivity imagePickerActivity) {
        this.imagePickerActivity = imagePickerActivity;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(imagePickerActivity);
        Bundle resultBundle = new Bundle();
        resultBundle.putParcelableArrayList("imageUriArr", imagePickerActivity.selectedUris);
        Intent returnIntent = new Intent();
        returnIntent.putExtras(resultBundle);
        // The result has to be set before finish() for it to reach the caller.
        imagePickerActivity.setResult(Activity.RESULT_OK, returnIntent);
        imagePickerActivity.finish();
        InterstitialAd ad = imagePickerActivity.interstitialAd;
        // With no interstitial loaded, the ad step is skipped and the rest still runs.
        if (ad != null) {
            ad.show(imagePickerActivity);
        }
        // Closed last, once the result, finish and ad calls have been made.
        imagePickerActivity.progressDialog.dismiss();
    }
}
