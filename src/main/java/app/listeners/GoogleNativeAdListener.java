/*
 * Each loaded ad gets a new NativeAdView holding a TextView with the ad's headline, which replaces
 * the FrameLayout's children.
 */
package app.listeners;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a loaded Google native ad, by its headline, in place of whatever the layout held.
 */
public final class GoogleNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout layout;

    public GoogleNativeAdListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        // The headline view is registered with the ad view before setNativeAd, so the ad is bound
        // with that child already assigned.
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        // Clearing the layout first means each new ad replaces the last, so the layout holds a
        // single ad view.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
