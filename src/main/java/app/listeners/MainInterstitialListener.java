/*
 * Keeps a MoPub interstitial ready for the main screen. A failed load calls
 * MainActivity.loadInterstitialAd, while a dismissed ad reloads the activity's existing
 * mopubInterstitial. Loaded, shown and clicked events are ignored.
 */
package app.listeners;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

public class MainInterstitialListener implements MoPubInterstitial.InterstitialAdListener{
    public final MainActivity activity;

    public MainInterstitialListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) { }
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        MainActivity.loadInterstitialAd(activity);
    }
    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) { }
    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) { }
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Reuses the same interstitial object instead of building a new one.
        this.activity.mopubInterstitial.load();
    }
}
