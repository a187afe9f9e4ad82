// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (not served by any registry).
// Subclasses override onAdLoaded(InterstitialAd) and onAdFailedToLoad(LoadAdError).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
