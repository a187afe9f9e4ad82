// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds (not served by any
// registry): initialisation does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
