/*
 * Robolectric tests of the centre-focus blur screen, with native graphics for real pixel checks.
 * setUp makes background tasks run inline and writes a test photo to the cache. open() then starts
 * AdjustEffectsActivityCenter with the path and a crop suffix, and idles the main looper so the
 * queued results arrive. Most tests check the rendered image: near the focus it must match the
 * photo, and well outside the blur radius a tenth or more of sampled pixels must differ. Other
 * tests cover saving, slider toggling, back and watermark dialogs, and a missing file.
 */
package com.welmero.infotech.mosaicphotoeffects.blureffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustEffectsActivityCenterTest {

    private Context context;
    private File photo;

    @Before
    public void setUp() throws Exception {
        // Background work runs at once, so each task's result is queued on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        // 400x300: red, except a black/white checkerboard of 40 px squares in x 100..300, the
        // part the crop ":0.25:0.0:0.5:1.0" keeps.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The checkerboard uses (x / 40 + y / 40) % 2, so each 40 × 40 square alternates black and
        // white.
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                boolean inCrop = x >= 100 && x < 300;
                bitmap.setPixel(x, y, !inCrop ? Color.RED : ((x / 40 + y / 40) % 2 == 0 ? Color.BLACK : Color.WHITE));
            }
        }
        photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private AdjustEffectsActivityCenter open(String imagePath) {
        Intent intent = new Intent(context, AdjustEffectsActivityCenter.class);
        // The path and the crop fractions travel together in one extra, separated by colons.
        intent.putExtra("imagePath", imagePath);
        AdjustEffectsActivityCenter activity = Robolectric.buildActivity(AdjustEffectsActivityCenter.class, intent).setup().get();
        // Lets the queued load and render results run before the test reads the activity's fields.
        idle(200);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the image area as the save does, and checks it against the photo. */
    private static void assertSharpFocusBlurredAround(AdjustEffectsActivityCenter activity) {
        // Compares against the loaded, scaled crop, since that is what the image area shows.
        Bitmap photo = activity.sourceBitmap;
        Bitmap shown = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is sized to the photo, so the image area is expected to draw at the photo's
        // size.
        activity.completeImageLayout.draw(new Canvas(shown));
        int cx = (int) activity.touchX, cy = (int) activity.touchY, r = activity.radius;
        // The focus centre and four points a third of the radius away in each direction. All must
        // match the photo within 8 per channel.
        int[][] focus = {{cx, cy}, {cx - r / 3, cy}, {cx + r / 3, cy}, {cx, cy - r / 3}, {cx, cy + r / 3}};
        for (int[] p : focus) {
            assertTrue("focus " + p[0] + "," + p[1], near(photo.getPixel(p[0], p[1]), shown.getPixel(p[0], p[1]), 8));
        }
        int outside = 0, changed = 0;
        // Every second pixel in each direction is sampled, leaving out the bottom 30 rows. Only
        // points more than 40 px beyond the radius count.
        for (int y = 0; y < photo.getHeight() - 30; y += 2) {
            for (int x = 0; x < photo.getWidth(); x += 2) {
                if (Math.hypot(x - cx, y - cy) > r + 40) {
                    outside++;
                    if (!near(photo.getPixel(x, y), shown.getPixel(x, y), 24)) {
                        changed++;
                    }
                }
            }
        }
        // More than a tenth of the outside samples must differ by over 24 in a channel. For
        // example, 1000 outside samples need at least 101 changed.
        assertTrue(changed + " of " + outside + " changed", outside > 0 && changed > outside / 10);
    }

    private static boolean near(int a, int b, int tolerance) {
        // Alpha is not compared, only red, green and blue.
        return Math.abs(Color.red(a) - Color.red(b)) <= tolerance
                && Math.abs(Color.green(a) - Color.green(b)) <= tolerance
                && Math.abs(Color.blue(a) - Color.blue(b)) <= tolerance;
    }

    @Test
    public void opensTheCropAndLineBlursAroundASharpFocus() {
        AdjustEffectsActivityCenter activity = open(photo.getPath() + ":0.25:0.0:0.5:1.0");

        Bitmap loaded = activity.sourceBitmap;
        // The 200x300 crop, scaled to fit the image area.
        assertEquals(200f / 300f, loaded.getWidth() / (float) loaded.getHeight(), 0.02f);
        // Scaled to fit, so one side fills the image area's width or height.
        assertTrue(loaded.getWidth() == (int) activity.viewWidth || loaded.getHeight() == (int) activity.viewHeight);
        for (int[] corner : new int[][]{{1, 1}, {loaded.getWidth() - 2, loaded.getHeight() - 2}}) {
            // Corner pixels away from red within 60 show the red sides were cut off by the crop.
            assertFalse(near(Color.RED, loaded.getPixel(corner[0], corner[1]), 60));
        }
        // First run: the line effect is chosen, centred, at half the half height.
        assertEquals(loaded.getHeight() / 4, activity.radius);
        assertEquals(loaded.getWidth() / 2, (int) activity.touchX);
        assertSharpFocusBlurredAround(activity);
    }

    @Test
    public void savedSimpleChoiceAndThenLineKeepTheFocusAsInThePhoto() {
        // The choice saved by an earlier session is rendered first.
        context.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit().putString("line", "no").putString("simple", "yes")
                .putString("glass", "no").putString("box", "no").putString("pixl", "no").commit();
        AdjustEffectsActivityCenter activity = open(photo.getPath() + ":0.25:0.0:0.5:1.0");

        assertSharpFocusBlurredAround(activity);

        // The line effect rendered alongside is centred on the focus too.
        activity.findViewById(R.id.imag_blur_line).performClick();
        int cx = (int) activity.touchX, cy = (int) activity.touchY;
        // The line effect's bitmap is also sharp at the focus, matching the source within 8 per
        // channel.
        assertTrue(near(activity.sourceBitmap.getPixel(cx, cy), activity.lineBitmap.getPixel(cx, cy), 8));
        assertSharpFocusBlurredAround(activity);
    }

    @Test
    public void doneSavesTheImageAndOpensTheShareScreen() throws Exception {
        AdjustEffectsActivityCenter activity = open(photo.getPath() + ":0.25:0.0:0.5:1.0");

        // Saving runs its own work; the loop sleeps, idles and checks for a started activity up to
        // 100 times, about 2 s of real time.
        activity.findViewById(R.id.done).performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            idle(100);
            started = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(started);
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Blur", started.getStringExtra("from"));
        File saved = new File(started.getStringExtra("path"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                context.getString(R.string.storage_folder_name));
        // Canonical forms are compared, so differently written paths to the same folder still
        // match.
        assertEquals(folder.getCanonicalFile(), saved.getParentFile().getCanonicalFile());
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        // The saved file keeps the loaded bitmap's size.
        assertEquals(activity.sourceBitmap.getWidth(), decoded.getWidth());
        assertEquals(activity.sourceBitmap.getHeight(), decoded.getHeight());
    }

    @Test
    public void touchMovesTheSharpFocus() {
        AdjustEffectsActivityCenter activity = open(photo.getPath() + ":0.25:0.0:0.5:1.0");
        // A point 20 px left of and 50 px above the current focus.
        float x = activity.touchX - 20, y = activity.touchY - 50;

        activity.overlayImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.overlayImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle(200);

        // The focus follows the touch, and the blur is redrawn around the new point.
        assertEquals(x, activity.touchX, 0.5f);
        assertSharpFocusBlurredAround(activity);
    }

    @Test
    public void upDownButtonHidesAndShowsTheSliders() {
        AdjustEffectsActivityCenter activity = open(photo.getPath() + ":0.25:0.0:0.5:1.0");
        View sliders = activity.findViewById(R.id.lay_seekbar);

        // The button toggles the slider row, so two clicks restore it.
        activity.findViewById(R.id.btn_up_down).performClick();
        assertEquals(View.GONE, sliders.getVisibility());
        activity.findViewById(R.id.btn_up_down).performClick();
        assertEquals(View.VISIBLE, sliders.getVisibility());
    }

    @Test
    public void backAsksFirstAndYesLeaves() {
        AdjustEffectsActivityCenter activity = open(photo.getPath() + ":0.25:0.0:0.5:1.0");

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the screen open.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second dialog's yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchingTheAdRemovesTheWatermark() {
        AdjustEffectsActivityCenter activity = open(photo.getPath() + ":0.25:0.0:0.5:1.0");
        assertEquals(View.VISIBLE, activity.watermarkLayout.getVisibility());

        activity.watermarkLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // 1.6 s of simulated time lets the delayed work after yes hide the watermark.
        idle(1600);

        assertEquals(View.GONE, activity.watermarkLayout.getVisibility());
    }

    @Test
    public void aPathThatDoesNotLoadShowsTheErrorDialog() {
        // The full-image crop on a file that does not exist makes loading fail.
        AdjustEffectsActivityCenter activity = open(new File(context.getCacheDir(), "missing.jpg").getPath() + ":0.0:0.0:1.0:1.0");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.error_txt), ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        // The "please wait" dialog does not stay behind it.
        assertFalse(activity.progressDialog.isShowing());
    }
}
