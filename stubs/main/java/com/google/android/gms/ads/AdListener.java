// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdListener (not served by any
// registry): callbacks with empty bodies, to override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
