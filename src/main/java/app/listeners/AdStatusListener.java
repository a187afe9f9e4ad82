/*
 * Completion callback for Google Mobile Ads initialization that ignores the status it receives;
 * the single shared INSTANCE can be passed wherever a callback is required.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdStatusListener implements OnInitializationCompleteListener {
  public static final AdStatusListener INSTANCE = new AdStatusListener();

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
  }
}
