// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdError (not served by any registry).
package com.google.android.gms.ads;

public class AdError {
}
