/*
 * Robolectric tests of the picture-in-picture editor, run with native graphics so bitmaps hold
 * real pixels that can be compared. Each test writes a striped photo to the cache, starts
 * PipActivity with its file URI, and lets the paused main looper run. It then drives the editor
 * through clicks, synthetic touches, pinches and seek bar drags. Checks read the activity's
 * package-visible fields, view state, started intents, dialogs and toasts. The needForTut flag in
 * the MyPrefs preferences decides whether the tutorial runs; start(true) clears it first.
 */
package com.welmero.infotech.mosaicphotoeffects.alvavik.ppe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ShareActivity;

import app.card.CardEffectView;
import app.textoverlay.TextStickerView;
import app.tutorial.TutorialFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipActivityTest {

    /**
     * The application context, used for preferences, the cache folder and string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the editor as MainActivity does: the picked photo (vertical stripes) as the data. */
    private PipActivity start(boolean tutorialDone) throws Exception {
        // commit writes synchronously, so the flag is already stored when the activity reads it
        // during setup.
        if (tutorialDone) {
            context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("needForTut", false).commit();
        }
        // Stripes 6 px wide alternate red and blue (x / 6 even is red), giving 40 stripes across
        // 240 px. Any blur mixes neighbouring stripes, so a blurred copy cannot match the photo.
        Bitmap photo = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 180; y++) {
                photo.setPixel(x, y, (x / 6) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        // Each start reuses the same file name, so a second start in one test overwrites the first
        // photo.
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, PipActivity.class).setData(Uri.fromFile(file));
        PipActivity activity = Robolectric.buildActivity(PipActivity.class, intent).setup().get();
        // Lets tasks posted during setup, up to 300 ms ahead, run before the test looks at the
        // views.
        idle(300);
        return activity;
    }

    private static void idle(long millis) {
        // Advances the paused looper's clock by the given time and runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Bitmap background(PipActivity activity) {
        // Throws ClassCastException if the background view holds anything other than a
        // BitmapDrawable.
        return ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
    }

    private static boolean samePixels(Bitmap a, Bitmap b) {
        // Sizes are compared first, so bitmaps of different sizes count as different before any
        // pixel is looked at.
        return a.getWidth() == b.getWidth() && a.getHeight() == b.getHeight() && a.sameAs(b);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and meta state is zero, so each event stands
        // alone.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Drags the blur bar's thumb to a fraction of its width and lets go. */
    private static void releaseBlurBar(SeekBar bar, float fraction) {
        // Maps the fraction onto the track between the paddings. For example, width 500 and
        // padding 20 on each side give 20 + 0.1 × 460 = 66 for 0.1. The thumb jumps to the touch
        // on down, and the up ends the drag.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
    }

    /** One event of a two-finger gesture, at positions in the parent's coordinates. */
    private static void pinch(View parent, int action, float x0, float y0, float x1, float y1) {
        // Pointer ids 0 and 1 stay fixed across events, so moves are matched to the same fingers.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[0].y = y0;
        at[1].x = x1;
        at[1].y = y1;
        long now = SystemClock.uptimeMillis();
        // Arguments in order: pointer count 2, meta and button state 0, x and y precision 1, then
        // device id, edge flags, source and flags all 0.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void opensThePhotoOverABlurredCopyWithTheFrameListOpen() throws Exception {
        PipActivity activity = start(true);

        // Same size but different pixels shows the background is a processed copy of the photo,
        // not the photo itself.
        Bitmap photo = ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
        Bitmap background = background(activity);
        assertEquals(photo.getWidth(), background.getWidth());
        assertEquals(photo.getHeight(), background.getHeight());
        assertFalse(samePixels(photo, background));
        // The frame list is the adapter shown when the editor opens.
        assertEquals(activity.frameAdapter, activity.vaultRecycler.getAdapter());
    }

    @Test
    public void pickingAnotherFrameChangesTheMask() throws Exception {
        PipActivity activity = start(true);
        View frame = activity.pipFrame;
        // Drawing the frame view into a bitmap of its own size captures the masked result as
        // displayed.
        Bitmap before = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(before));
        // The default mask ff2 is a circle: its corner lets the background through.
        int cornerX = frame.getWidth() / 12, cornerY = frame.getHeight() / 12;
        assertEquals(0, Color.alpha(before.getPixel(cornerX, cornerY)));

        // The first frame in the list; the assertions expect it to be fs1 and opaque at that
        // corner.
        activity.vaultRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        Bitmap after = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(after));
        assertEquals(255, Color.alpha(after.getPixel(cornerX, cornerY)));
        assertEquals(R.drawable.fs1, activity.frameDrawableId);
    }

    @Test
    public void theBlurBarBlursTheBackgroundAgain() throws Exception {
        PipActivity activity = start(true);
        // Kept to compare against the bitmap the background holds once the bar has been released.
        Bitmap before = background(activity);

        // Opens the blur panel; the short idle lets any posted panel work finish before the bar is
        // touched.
        activity.findViewById(R.id.lay_bg).performClick();
        idle(100);
        releaseBlurBar(activity.blurSeek, 0.1f);

        Bitmap after = background(activity);
        // The release point at a tenth of the track must move progress away from 50.
        assertNotEquals(50, activity.blurSeek.getProgress());
        assertEquals(before.getWidth(), after.getWidth());
        assertFalse(samePixels(before, after));
    }

    @Test
    public void saveWritesTheImageAndOpensTheShareScreen() throws Exception {
        PipActivity activity = start(true);

        activity.findViewById(R.id.btn_save).performClick();
        // The image is prepared off the main thread, so this polls tempBitmap for up to 500 × 10
        // ms = 5 s before running the looper.
        for (int i = 0; i < 500 && activity.tempBitmap == null; i++) {
            Thread.sleep(10);
        }
        idle(100);
        // A second, longer idle runs work the first idle posted with a delay, here the start of
        // the share screen.
        idle(2000);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("PIP", share.getStringExtra("from"));
        File saved = new File(share.getStringExtra("path"));
        // The saved image is expected under the public DCIM folder, in a subfolder named by the
        // storage_folder_name string.
        File folder = new File(Environment.getExternalStoragePublicDirectory("DCIM"), context.getString(R.string.storage_folder_name));
        assertEquals(folder, saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(image);
        // The saved width matches the editor frame's on-screen width.
        assertEquals(activity.mainFrame.getWidth(), image.getWidth());
    }

    @Test
    public void firstRunGuidesThroughTheTutorialOnceAndThenNotAgain() throws Exception {
        // No flag is written, so the tutorial is shown on this first run.
        PipActivity activity = start(false);
        TutorialFragment tutorial = activity.tutorialFragment;
        assertTrue(tutorial.isAdded());
        // Until the tutorial is done the editor takes no clicks.
        activity.findViewById(R.id.lay_bg).performClick();
        // The click is ignored while the tutorial runs, so the blur panel stays hidden.
        assertEquals(View.GONE, activity.blurSeekLayout.getVisibility());

        // Each tutorial step opens the next, so these actions must come in this order: frame
        // radio, frame drag, image radio, image drag, background button, blur bar, effect button,
        // next.
        tutorial.frameRadio.performClick();
        assertTrue(activity.isChecked(activity.frameRadio));
        // A small drag from (20,20) to (30,30) is enough to finish the frame step.
        touch(activity.pipLayFrame, MotionEvent.ACTION_DOWN, 20, 20);
        touch(activity.pipLayFrame, MotionEvent.ACTION_UP, 30, 30);
        tutorial.imageRadio.performClick();
        assertTrue(activity.isChecked(activity.imageRadio));
        touch(activity.mainImage, MotionEvent.ACTION_DOWN, 20, 20);
        touch(activity.mainImage, MotionEvent.ACTION_UP, 30, 30);
        tutorial.bgButton.performClick();
        idle(100);
        assertEquals(View.VISIBLE, activity.blurSeekLayout.getVisibility());
        releaseBlurBar(activity.blurSeek, 0.2f);
        // The effect button appears only after the blur bar is released.
        assertEquals(View.VISIBLE, tutorial.effectButton.getVisibility());
        tutorial.effectButton.performClick();
        assertEquals(View.VISIBLE, tutorial.nextButton.getVisibility());
        tutorial.nextButton.performClick();
        idle(100);

        // Finishing the tutorial removes its fragment and stores the flag as false.
        assertFalse(tutorial.isAdded());
        assertFalse(context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("needForTut", true));
        activity.findViewById(R.id.lay_bg).performClick();
        // Once the tutorial is gone, clicks on the editor work again.
        assertEquals(View.VISIBLE, activity.blurSeekLayout.getVisibility());

        // The flag is now false, so a fresh editor adds no tutorial and its container stays empty.
        PipActivity again = start(false);
        assertNull(again.tutorialFragment);
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.tutorial_container)).getChildCount());
    }

    @Test
    public void inFrameModeOneFingerMovesAndTwoFingersScaleTheFrame() throws Exception {
        PipActivity activity = start(true);
        // The editor opens in frame mode.
        assertTrue(activity.isChecked(activity.frameRadio));
        View frame = activity.pipLayFrame;
        // left and top are relative to the parent, so this is the frame's centre in mainFrame's
        // coordinates, where the touches are sent.
        float cx = frame.getLeft() + frame.getWidth() / 2f, cy = frame.getTop() + frame.getHeight() / 2f;

        // Touches go to mainFrame; in frame mode it moves the frame by the drag, (30,10), as the
        // assertions check.
        touch(activity.mainFrame, MotionEvent.ACTION_DOWN, cx, cy);
        touch(activity.mainFrame, MotionEvent.ACTION_MOVE, cx + 30, cy + 10);
        touch(activity.mainFrame, MotionEvent.ACTION_UP, cx + 30, cy + 10);
        assertEquals(30, frame.getTranslationX(), 0.5f);
        assertEquals(10, frame.getTranslationY(), 0.5f);

        // The centre has moved by the translation just applied.
        cx += 30;
        cy += 10;
        touch(activity.mainFrame, MotionEvent.ACTION_DOWN, cx - 20, cy);
        // The pointer index goes in the high bits of the action, so this reads as the second
        // finger, index 1, going down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        pinch(activity.mainFrame, pointerDown, cx - 20, cy, cx + 20, cy);
        // The gap starts at 40 px and each step adds 5 px on each side. After four steps it is 40
        // + 2 × 20 = 80 px, twice the start, so the scale should be 2. Both fingers stay on one
        // row, so the angle, and with it the rotation, stays 0.
        for (int step = 1; step <= 4; step++) {
            pinch(activity.mainFrame, MotionEvent.ACTION_MOVE, cx - 20 - 5 * step, cy, cx + 20 + 5 * step, cy);
        }
        assertEquals(2, frame.getScaleX(), 0.05f);
        assertEquals(0, frame.getRotation(), 0.5f);
    }

    @Test
    public void anEffectColoursOnlyThePartTheRadioNames() throws Exception {
        PipActivity activity = start(true);
        // Opens the effect list and targets the background, so the chosen effect must filter only
        // bgImage.
        activity.findViewById(R.id.lay_effect).performClick();
        activity.backgroundRadio.performClick();
        idle(100);

        // Item 1 is used; the assertions expect it to set a colour filter.
        activity.vaultRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertNotNull(activity.bgImage.getColorFilter());
        assertNull(activity.mainImage.getColorFilter());
    }

    @Test
    public void watchingTheAdOfferedByTheWatermarkRemovesIt() throws Exception {
        PipActivity activity = start(true);
        // The watermark is visible on a fresh editor and offers a dialog when tapped.
        assertEquals(View.VISIBLE, activity.watermarkLayout.getVisibility());

        activity.watermarkLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Two seconds of simulated time let the delayed work after the yes click run.
        idle(2000);

        assertEquals(View.GONE, activity.watermarkLayout.getVisibility());
    }

    @Test
    public void backClosesTheOpenPanelFirstThenAsksBeforeLeaving() throws Exception {
        PipActivity activity = start(true);
        // The first back closes the open footer panel and leaves the activity running.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.footerLayout.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The assertion expects this button to finish the editor.
        exit.findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickersAndTextsAreAddedAndListedAsLayers() throws Exception {
        PipActivity activity = start(true);
        activity.findViewById(R.id.lay_smiley).performClick();
        idle(100);
        // The first sticker's image is clicked, adding a CardEffectView at index 0, selected with
        // its border shown and its controls open.
        activity.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        CardEffectView sticker = (CardEffectView) activity.stickerContainer.getChildAt(0);
        assertTrue(sticker.getBorderVisbilty());
        assertEquals(View.VISIBLE, activity.stickerControls.getVisibility());

        activity.findViewById(R.id.lay_text).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The editor's result is built from the extras it was sent plus the typed text, as the
        // text screen returns them.
        Intent result = new Intent().putExtras(editor.getExtras()).putExtra("text", "Hello");
        // receiveResult delivers the result as the activity's result callback would receive it.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, result);
        // The text is added after the sticker, at index 1.
        TextStickerView text = (TextStickerView) activity.stickerContainer.getChildAt(1);
        assertEquals("Hello", text.getTextInfo().text);
        assertEquals(View.VISIBLE, activity.textControls.getVisibility());

        activity.layControlsButton.performClick();
        assertEquals(View.VISIBLE, activity.container.getVisibility());
        // The layer list counts both the sticker and the text.
        assertEquals(2, activity.controlFragment.layers.size());
    }

    @Test
    public void editOpensTheSelectedTextAndGivesItAllTheEditorsChanges() throws Exception {
        PipActivity activity = start(true);
        activity.findViewById(R.id.lay_text).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtras(editor.getExtras()).putExtra("text", "Hello"));
        // This text is added first, at index 0, and the sticker added next goes on top of it.
        TextStickerView text = (TextStickerView) activity.stickerContainer.getChildAt(0);
        activity.findViewById(R.id.lay_smiley).performClick();
        idle(100);
        activity.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // Tapping the text selects it even though the sticker was added later.
        touch(text, MotionEvent.ACTION_DOWN, 5, 5);
        touch(text, MotionEvent.ACTION_UP, 5, 5);

        // the sticker is on top; the selected text is the one edited
        activity.findViewById(R.id.lay_edit).performClick();
        editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("Hello", editor.getStringExtra("text"));
        // Text, font and gravity are all changed, to check each is applied to the same text view.
        Intent edited = new Intent().putExtras(editor.getExtras()).putExtra("text", "Bye").putExtra("fontName", "mono.ttf").putExtra("gravity", "L");
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, edited);
        assertEquals("Bye", text.getTextInfo().text);
        assertEquals("mono.ttf", text.getFontName());
        assertEquals("L", text.getTextGravity());

        // after a cancelled edit the next text is a new one
        activity.findViewById(R.id.lay_edit).performClick();
        editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled edit clears the selection, so the next text request adds a new sticker
        // rather than rewriting one.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.lay_text).performClick();
        editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtras(editor.getExtras()).putExtra("text", "New"));
        // Three children: the first text, the sticker and the new text, with the edited text left
        // as it was.
        assertEquals(3, activity.stickerContainer.getChildCount());
        assertEquals("Bye", text.getTextInfo().text);
    }

    @Test
    public void aPhotoThatCannotBeReadIsReportedAndClosesTheEditor() {
        // The file is never written, so the photo cannot be decoded.
        Intent intent = new Intent(context, PipActivity.class).setData(Uri.fromFile(new File(context.getCacheDir(), "missing.png")));
        PipActivity activity = Robolectric.buildActivity(PipActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        // The editor closes and shows the error string as a toast.
        assertEquals(context.getString(R.string.error_txt), ShadowToast.getTextOfLatestToast());
    }
}
