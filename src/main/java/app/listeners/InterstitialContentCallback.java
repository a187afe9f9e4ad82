package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import e.d.b.a.a.a;
import e.d.b.a.a.l;

/**
 * Full-screen callbacks for the loaded ad; only dismissal does more than the base class.
 */
public class InterstitialContentCallback extends l {
    public final AppOpenAdLoadCallback loadCallback;

    public InterstitialContentCallback(final AppOpenAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(final a adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // After dismissal the next ad is loaded, using the activity held by loadCallback.
        super.onAdDismissedFullScreenContent();
        MainActivity.loadInterstitialAd(loadCallback.activity);
    }
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
