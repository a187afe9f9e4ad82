/*
 * Walks the launch chain the way a device would. It resolves the launcher intent, builds each
 * named activity by reflection, advances the looper clock, then takes the next started intent
 * until none is left. The last activity is the one reported. Its view tree is walked for visible
 * non-empty texts, and its whole window is drawn into a bitmap.
 */
package com.welmero.infotech.mosaicphotoeffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: launches the manifest's launcher activity as Android would, follows the screens it
 * opens while the main looper runs past the timed navigation, prints the activity in front and the
 * texts it shows, and writes its window to target/screen.png. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent carries the launcher activity's component, whose
        // class name is used to build it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity front = null;
        while (intent != null) {
            // asSubclass rejects a component class that is not an Activity, and setup() brings the
            // new activity to resumed.
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The main looper is paused under Robolectric, so three seconds of simulated time must
            // pass for delayed navigation, such as a splash timer, to fire. A delay longer than
            // that ends the chain early.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The shadow's queue of started intents is consumed one at a time, and null, meaning
            // nothing was started, ends the loop.
            intent = shadowOf(front).getNextStartedActivity();
        }
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView().getRootView();
        printTexts(root);
        // The decor view has been laid out by setup(), so its size is non-zero; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, so the target folder must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields extend TextView, so their labels and contents are printed as
        // well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order after their parent, so texts print in depth-first
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
