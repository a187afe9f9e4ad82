// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.FullScreenContentCallback (not
// served by any registry): callbacks with empty bodies, to override.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
