/*
 * MoPub native ad callbacks for the share screen. On success, the ad is rendered through
 * AdapterHelper and appended to the given FrameLayout. On failure, a Google AdLoader is built for
 * the unit id that AdConfigHelper returns for "third_native". A loaded Google ad is then handled
 * by GoogleNativeAdListener, which receives the same activity and layout, and a Google failure
 * goes to AdFailedListener. The two networks are tried in this order.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import app.util.AdConfigHelper;

public class NativeAdLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    public final ShareActivity activity;
    public final FrameLayout layout;

    public NativeAdLoadListener(ShareActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeLoad(final NativeAd nativeAd) {
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 2);
        // Passing null as the view to reuse makes the helper create a new ad view for this ad.
        View adView = adapterHelper.getAdView(null, layout, nativeAd);

        // Impression and click events are received but not acted on.
        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {
            }

            @Override
            public void onClick(View view) {
            }
        });

        // The layout is not cleared first, so every successful load adds one more child.
        layout.addView(adView);
    }

    // Falls back to a Google native ad when the MoPub native ad fails
    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        String unitid = AdConfigHelper.getAdUnitId(activity, "third_native");
        AdLoader.Builder builder = new AdLoader.Builder(activity, unitid);
        GoogleNativeAdListener nativeAdListener = new GoogleNativeAdListener(activity, layout);
        // The Google listener gets the same layout, so a fallback ad appears where the MoPub ad
        // would have been.
        builder.forNativeAd(nativeAdListener);
        AdFailedListener adFailedListener = new AdFailedListener(activity);
        builder.withAdListener(adFailedListener);
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        NativeAdOptions adOptions = adOptionsBuilder.build();
        // The native ad options are the defaults from an empty builder.
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Registers one device id as a test device, so that device receives test ads rather than
        // live ones.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        // A load failure goes to AdFailedListener only; the layout stays as it was.
        adLoader.loadAd(adRequest);
    }
}
