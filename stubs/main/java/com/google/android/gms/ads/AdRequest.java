// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (not served by any
// registry). Builder keeps addTestDevice(String), which the app calls (removed from the real SDK in 20.0).
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
