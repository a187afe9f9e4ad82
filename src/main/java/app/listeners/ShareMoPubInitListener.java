package app.listeners;

import android.widget.FrameLayout;

import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.MoPubNative;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import app.util.AdConfigHelper;

/**
 * Starts the share screen's native ad once the MoPub SDK is ready. It uses the "third_p_native"
 * unit key; NativeAdLoadListener puts the ad, or the Google fallback, into native_ad_container.
 */
public final class ShareMoPubInitListener implements SdkInitializationListener {
    public final ShareActivity activity;

    public ShareMoPubInitListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        FrameLayout layout = activity.findViewById(R.id.native_ad_container);
        MoPubNative moPubNative = new MoPubNative(activity, AdConfigHelper.getAdUnitId(activity, "third_p_native"), new NativeAdLoadListener(activity, layout));
        moPubNative.makeRequest();
    }
}
