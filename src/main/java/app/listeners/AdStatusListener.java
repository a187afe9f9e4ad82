package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.SplashActivity;

import e.d.b.a.a.y.b_2;
import e.d.b.a.a.y.c_2;

/**
 * One shared instance. The status it receives is ignored.
 */
public final class AdStatusListener implements c_2 {
  public static final AdStatusListener INSTANCE = new AdStatusListener();

  @Override
  public final void a(b_2 status) {
    int initialValue = SplashActivity.INITIAL_VALUE;
  }
}
