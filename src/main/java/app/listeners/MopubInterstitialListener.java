/*
 * Listens for MoPub interstitial events on behalf of ImagePickerActivity. Only two events act: a
 * failed load calls the activity's static loadInterstitialAd, and a dismissal loads the activity's
 * interstitial again. The loaded, shown and clicked events do nothing.
 */
package app.listeners;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

public class MopubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {

    public final ImagePickerActivity imagePickerActivity;

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // A failed load hands over to ImagePickerActivity.loadInterstitialAd instead of retrying
        // here.
        ImagePickerActivity.loadInterstitialAd(imagePickerActivity);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Reloads the same MoPubInterstitial object held in the activity's interstitial field.
        imagePickerActivity.interstitial.load();
    }


    public MopubInterstitialListener(ImagePickerActivity activity) {
        this.imagePickerActivity = activity;
    }
}
