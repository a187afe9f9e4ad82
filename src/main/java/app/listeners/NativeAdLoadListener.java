package app.listeners;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzblw;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import d.t.b.a.w0.a;

import e.d.b.a.a.e_2;
import e.d.b.a.a.w.c_2;
import e.d.b.a.g.a.fq;
import e.d.b.a.g.a.gp;
import e.d.b.a.g.a.jo;
import e.d.b.a.g.a.ls;
import e.d.b.a.g.a.mp;
import e.d.b.a.g.a.ms;
import e.d.b.a.g.a.op;
import e.d.b.a.g.a.qo;
import e.d.b.a.g.a.u30;
import e.d.b.a.g.a.w60;
import e.d.b.a.g.a.xr;
import e.d.b.a.g.a.yr;

import app.util.AdConfigHelper;

/**
 * Puts a MoPub native ad into the layout, or a Google native ad in the same layout when MoPub
 * fails.
 */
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
        // A null convert view builds a fresh ad view for every load.
        View gpAdView = adapterHelper.getAdView(null, layout, nativeAd);

        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {
            }

            @Override
            public void onClick(View view) {
            }
        });

        // addView appends, so every successful load adds one more child.
        layout.addView(gpAdView);
    }

    // Falls back to a Google native ad when the MoPub native ad fails
    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        int initialValue = ShareActivity.INITIAL_VALUE;
        String unitid = AdConfigHelper.getAdUnitId(activity, "third_native");
        a.l(activity, "context cannot be null");
        mp adsModel = op.a.c;
        u30 nativeAdOptions = new u30();
        // The unit id comes from the "third_native" config key.
        fq builder = (fq) new gp(adsModel, activity, unitid, nativeAdOptions).d(activity, false);
        GoogleNativeAdListener loadAds = new GoogleNativeAdListener(activity, layout);
        // Each builder step has its own try, so a RemoteException there is logged and the later
        // steps still run.
        try {
            // GoogleNativeAdListener renders into the same layout the MoPub ad would have used.
            builder.a1(new w60(loadAds));
        } catch (RemoteException e1) {
            e.d.b.a.c.a.Z2("Failed to add google native ad listener", e1);
        }
        AdFailedListener adFailedListener = new AdFailedListener(activity);
        try {
            // AdFailedListener handles the load failure.
            builder.j1(new jo(adFailedListener));
        } catch (RemoteException e1) {
            e.d.b.a.c.a.Z2("Failed to set AdListener.", e1);
        }
        c_2.a adOptionsBuilder = new c_2.a();
        c_2 adOptions = new c_2(adOptionsBuilder);
        try {
            builder.k2(new zzblw(adOptions));
        } catch (RemoteException e1) {
            e.d.b.a.c.a.Z2("Failed to specify native ad options", e1);
        }
        e_2 adLoader2;
        try {
            adLoader2 = new e_2(activity, builder.b(), qo.a);
        } catch (RemoteException e1) {
            // When building fails, a fallback loader is put in place so the load call below still
            // has a loader to use.
            e.d.b.a.c.a.P2("Failed to build AdLoader.", e1);
            ls fallbackLoader = new ls(new ms());
            adLoader2 = new e_2(activity, fallbackLoader, qo.a);
        }
        xr requestBuilder = new xr();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        yr build = new yr(requestBuilder);
        try {
            // A load failure is logged only; the layout stays as it was.
            adLoader2.c.f0(adLoader2.a_4.a(adLoader2.b, build));
        } catch (RemoteException e1) {
            e.d.b.a.c.a.P2("Failed to load ad.", e1);
        }
    }
}
