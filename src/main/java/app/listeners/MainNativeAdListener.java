/*
 * Handles native ad results for a container on the main screen. A failure calls
 * MainActivity.loadNativeAd again with the same activity and container. A success builds the ad
 * view with AdapterHelper and appends it.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

public class MainNativeAdListener implements MoPubNative.MoPubNativeNetworkListener{
    public final MainActivity activity;
    public final FrameLayout adContainer;

    public MainNativeAdListener(final MainActivity activity, final FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }
    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        MainActivity.loadNativeAd(activity,adContainer);
    }

    @Override
    public void onNativeLoad(final NativeAd nativeAd) {
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0 , 2);
        View v = adapterHelper.getAdView(null, adContainer, nativeAd);
        // The impression and click handlers are empty, so neither event does anything here.
        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) { }
            @Override
            public void onClick(View view) { }
        });
        // Earlier children stay, so every successful load adds another view to the container.
        adContainer.addView(v);
    }
}
