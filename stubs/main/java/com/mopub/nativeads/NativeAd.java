// Stand-in for the MoPub SDK's com.mopub.nativeads.NativeAd (not served by any registry). The stand-in
// MoPubNative never fills, so the stand-ins make no instance of it.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private MoPubNativeEventListener eventListener;

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }
}
