// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.formats.NativeAdOptions (not
// served by any registry).
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
