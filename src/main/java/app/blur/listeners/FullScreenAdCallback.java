/*
 * Full-screen callback that AdLoadCallback attaches to each loaded AdMob interstitial. The show,
 * failure and impression overrides only call their super methods. Dismissal calls the activity's
 * static loadAdMobInterstitial. It then hides the watermark when ShowInterstitialRunnable has set
 * isProcessing.
 */
package app.blur.listeners;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdLoadCallback owner;

    public FullScreenAdCallback(AdLoadCallback adLoadCallback) {
        this.owner = adLoadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The activity is reached through the owning AdLoadCallback, not through a field of its
        // own.
        AdjustEffectsActivityCenter.loadAdMobInterstitial(this.owner.activity);
        if (this.owner.activity.isProcessing) {
            this.owner.activity.watermarkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
