/*
 * Handles Google ad load failures for the share screen's fallback native ad by passing each
 * failure straight to the base AdListener.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdFailedListener extends AdListener {

    /**
     * The activity argument is accepted to match the caller but is not stored or read.
     */
    public AdFailedListener(ShareActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
    }
}
