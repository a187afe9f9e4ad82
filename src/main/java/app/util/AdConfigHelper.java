package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ad unit ids that SplashActivity fetches (keys such as "first_banner" or
 * "third_p_interstitial") so every screen can read them later. A key never saved reads as "".
 */
public class AdConfigHelper {

    private static final String PREFS_NAME = "ad_config";

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getAdUnitId(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
