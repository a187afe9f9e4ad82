// Stand-in for the Google Mobile Ads SDK's banner view com.google.android.gms.ads.AdView (not served by
// any registry); see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
