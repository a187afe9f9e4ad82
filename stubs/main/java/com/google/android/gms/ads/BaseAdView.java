// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.BaseAdView (not served by any
// registry): an empty ViewGroup; loadAd() shows nothing, and as the app sets no AdListener on a
// banner there is no one to tell.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
