/*
 * Ad listener that keeps no state: the activity given to the constructor is ignored, and a load
 * failure only goes to the base class.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MainAdListener extends AdListener {

    public MainAdListener(final MainActivity activity) { }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        super.onAdFailedToLoad(error);
    }

}
