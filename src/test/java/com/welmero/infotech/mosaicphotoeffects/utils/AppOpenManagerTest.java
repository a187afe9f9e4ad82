/*
 * Tests the app-open ad managers against the process-wide lifecycle. Each test moves
 * ProcessLifecycleOwner's registry from ON_STOP to ON_START to act out leaving and returning to
 * the app, then reads the ads the managers hold. Before each test, observers left by earlier
 * tests' applications are removed and the static isShowingAd flag is cleared; after each test the
 * process is stopped, so the next one starts in the background. The tests check that each return
 * shows the held ad and loads another, that only the application's manager shows when the splash's
 * also holds an ad, and that a splash closed by its retry stops observing.
 */
package com.welmero.infotech.mosaicphotoeffects.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;
import com.welmero.infotech.mosaicphotoeffects.main.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /**
     * The cast exposes handleLifecycleEvent, so the test can send process events itself.
     */
    private final LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();

    /**
     * ProcessLifecycleOwner is one for the whole test JVM, so the managers of earlier tests'
     * applications still observe it and would show their ads first: only this test's stay.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void dropEarlierTestsManagers() throws Exception {
        // Reads the registry's private observer map by reflection, because the registry offers no
        // public way to list its observers.
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        Object current = ((MosaicApp) RuntimeEnvironment.getApplication()).appOpenManager;
        for (Map.Entry<LifecycleObserver, ?> observer : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(process)) {
            // Keeps only the manager of this test's application and removes every other observer.
            if (observer.getKey() != current) {
                process.removeObserver(observer.getKey());
            }
        }
        // The flag is static and shared, so a value left by an earlier test must not carry over.
        AppOpenManager.isShowingAd = false;
    }

    /** The process goes back to the background, where the next test's application finds it. */
    @After
    public void toTheBackground() {
        // Leaves the process stopped, so the next test's ON_START is a real change.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    private void returnToTheForeground() {
        // Stops first, so the ON_START that follows is a transition that observers receive.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Runs the callbacks posted by showing and loading ads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachReturnToTheForegroundShowsTheHeldAdAndLoadsTheNext() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppOpenManager manager = ((MosaicApp) main.getApplication()).appOpenManager;
        returnToTheForeground();
        AppOpenAd held = manager.appOpenAd;
        // After the first return the manager holds a loaded ad.
        assertNotNull(held);

        returnToTheForeground();
        assertNotNull(manager.appOpenAd);
        // Each return shows the held ad and replaces it with a newly loaded one.
        assertNotSame(held, manager.appOpenAd);
    }

    @Test
    public void withTheSplashsManagerAlsoHoldingAnAdOneForegroundShowsOneAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppOpenManager app = ((MosaicApp) main.getApplication()).appOpenManager;
        returnToTheForeground();
        // After one return both managers hold an ad.
        AppOpenAd appAd = app.appOpenAd, splashAd = splash.appOpenManager.appOpenAd;
        assertNotNull(appAd);
        assertNotNull(splashAd);

        returnToTheForeground();
        // the application's manager, first to observe, shows its ad; the splash's keeps its own
        assertNotSame(appAd, app.appOpenAd);
        assertSame(splashAd, splash.appOpenManager.appOpenAd);
    }

    @Test
    public void aSplashLeftByItsRetryStopsObservingAndLeavesTheScreenInFront() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The observer count with only this splash alive, taken before its retry.
        int observing = process.getObserverCount();
        ((ViewGroup) splash.get().findViewById(R.id.no_internet)).getChildAt(0).performClick();
        // The retry's new splash, built here as the retry's started intent would build it.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppOpenManager app = ((MosaicApp) again.getApplication()).appOpenManager;

        splash.pause().stop().destroy();
        // Destroying the old splash brings the count back to the single-splash figure, so its
        // manager has stopped observing.
        assertEquals(observing, process.getObserverCount());
        // The application's manager now tracks the new splash as its current activity.
        assertSame(again, app.currentActivity);
    }
}
