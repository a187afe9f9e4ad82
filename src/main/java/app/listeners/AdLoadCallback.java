package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import e.d.b.a.a.a0.a;
import e.d.b.a.a.a0.b_2;
import e.d.b.a.a.m;

/**
 * Stores the loaded interstitial on ImagePickerActivity, or sets it to null when loading fails.
 */
public class AdLoadCallback extends b_2 {
    public final ImagePickerActivity imagePickerActivity;



    @Override
    public void onAdLoaded(Object o) {

        a interstitial = (a)o;
        imagePickerActivity.interstitialAd = interstitial;
        // Attaches a FullScreenAdCallback that reaches back to the activity through this owner.
        interstitial.b(new FullScreenAdCallback(this));

    }

    @Override
    public void onAdFailedToLoad(m error) {
        imagePickerActivity.interstitialAd = null;
    }

    public AdLoadCallback(ImagePickerActivity activity) {
        this.imagePickerActivity = activity;
    }
}
