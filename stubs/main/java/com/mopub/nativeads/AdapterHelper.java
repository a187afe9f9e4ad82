// Stand-in for the MoPub SDK's com.mopub.nativeads.AdapterHelper (not served by any registry): the ad
// view it gives is empty, as there is no ad content.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        return convertView != null ? convertView : new View(context);
    }
}
