// Stand-in for the MoPub SDK's com.mopub.mobileads.MoPubErrorCode (not served by any registry). The
// stand-in banner and interstitial never fail, so no code is ever reported.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
