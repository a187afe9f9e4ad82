/*
 * Checks the splash screen's two outcomes by advancing main-looper time: with a network it starts
 * MainActivity between 1.9 and 2.1 seconds in and finishes, and with no active network it shows
 * the no_internet card, starts nothing, and the card's first child starts the splash again.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.welmero.infotech.mosaicphotoeffects.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineTheSplashOpensTheHomeScreenAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1.9 seconds nothing has started yet; the next 0.2 seconds brackets the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void offlineTheSplashShowsTheCardAndItsRetryStartsTheSplashAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds is past the online delay, so a start would have happened by now if one
        // were coming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View card = splash.findViewById(R.id.no_internet);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((android.view.ViewGroup) card).getChildAt(0).performClick();
        // Tapping the card's first child starts a fresh splash.
        assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
