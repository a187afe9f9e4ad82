// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdLoadCallback (not served by any
// registry). Generic as in the real SDK: a subclass overrides the typed onAdLoaded(InterstitialAd) /
// onAdLoaded(AppOpenAd), not onAdLoaded(Object).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
