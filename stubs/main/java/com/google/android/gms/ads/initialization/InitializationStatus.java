// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.initialization.InitializationStatus
// (not served by any registry). The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
