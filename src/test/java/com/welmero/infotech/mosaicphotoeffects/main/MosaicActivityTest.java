/*
 * Drives the mosaic editor under Robolectric with real bitmap pixels. setUp writes two
 * solid-colour tile PNGs and a background PNG to the cache directory, starts the activity with
 * their Uris and path in the intent, and waits until the first mosaic reaches the blend view. Each
 * test then clicks real views or calls the activity's listener methods, and reads its fields to
 * check the mosaic's size and cell colours, blend-mode selection, stickers and text, saving, the
 * layers panel and the watermark offer. Results come back from worker threads through the main
 * looper, so the tests alternate sleeping with idling that looper rather than idling it once.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.textmodule.TextActivity;
import com.welmero.infotech.mosaicphotoeffects.R;

import org.junit.Before;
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
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.card.CardEffectView;
import app.listeners.MosaicConstants;
import app.textoverlay.TextStickerView;

/**
 * Native graphics mode gives bitmaps real pixel storage, so getPixel in cellsOf and PNG encoding
 * and decoding return the colours that were drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicActivityTest {

    /**
     * The application context, used for the cache directory, string resources and intents.
     */
    private Context context;
    /**
     * A new activity is built in setUp before every test, so state never carries between tests.
     */
    private MosaicActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Two tiles of different shape and colour, so every cell of a correct mosaic is wholly red
        // or wholly blue, and any other colour means the green background or a blend shows
        // through.
        ArrayList<Uri> tiles = new ArrayList<>();
        tiles.add(Uri.fromFile(image("red.png", 60, 40, Color.RED)));
        tiles.add(Uri.fromFile(image("blue.png", 40, 60, Color.BLUE)));
        // As MainActivity starts the editor with the chooser's result.
        Intent intent = new Intent(context, MosaicActivity.class);
        // These extra keys must match the ones the activity reads; the tiles go as Uris and the
        // background only as a file path string.
        intent.putParcelableArrayListExtra("imageUriArr", tiles);
        intent.putExtra("backImagePath", image("main.png", 300, 200, Color.GREEN).getPath());
        // setup() runs create, start, resume and makes the window visible, so views are laid out
        // before the wait below.
        activity = Robolectric.buildActivity(MosaicActivity.class, intent).setup().get();
        // A drawable on the blend view is the sign that the first mosaic build has finished and
        // been posted back.
        waitFor(() -> activity.blendImageView.getDrawable() != null);
        // Lets the square picture area take its new size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Writes a bitmap of the given size filled with one colour as a PNG in the cache directory,
     * overwriting any file of the same name, and returns that file.
     */
    private File image(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the editor's worker threads have handed back their result. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, each with 10 ms of real sleep for the worker threads and 10 ms
        // of looper time for their posted callbacks, so it gives up after roughly 5 seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test on timeout instead of letting the assertions that follow run on stale
        // state.
        assertTrue(done.getAsBoolean());
    }

    private Bitmap shownMosaic() {
        // Assumes the blend view holds a BitmapDrawable; any other drawable makes this throw
        // ClassCastException.
        return ((BitmapDrawable) activity.blendImageView.getDrawable()).getBitmap();
    }

    /** True when every tile x tile cell of the bitmap is one colour, red or blue. */
    private static boolean cellsOf(Bitmap mosaic, int tile) {
        // Walks the grid from the top-left corner in tile-sized steps and compares only each
        // cell's first and last pixel. For example, with width 100 and tile 40 the cells start at
        // x 0, 40 and 80, and the last one is clamped to end at pixel 99.
        for (int y = 0; y < mosaic.getHeight(); y += tile) {
            for (int x = 0; x < mosaic.getWidth(); x += tile) {
                int first = mosaic.getPixel(x, y);
                int last = mosaic.getPixel(Math.min(x + tile, mosaic.getWidth()) - 1, Math.min(y + tile, mosaic.getHeight()) - 1);
                // Fails if a cell starts on a colour other than pure red or blue, or if its two
                // corners differ, which happens when a cell edge falls inside the tested square.
                if ((first != Color.RED && first != Color.BLUE) || first != last) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void opensWithAMosaicOfTheScreenWidthBuiltFromTheTiles() {
        Bitmap mosaic = shownMosaic();
        // With no blend mode chosen, the view shows the very mosaicBitmap object rather than a
        // copy.
        assertSame(activity.mosaicBitmap, mosaic);
        // The mosaic is square, as wide and as tall as the screen.
        assertEquals((int) activity.screenWidth, mosaic.getWidth());
        assertEquals((int) activity.screenWidth, mosaic.getHeight());
        assertEquals(40, activity.tileSize);
        assertTrue(cellsOf(mosaic, 40));
        // One bitmap is kept per tile Uri passed in the intent.
        assertEquals(2, activity.tileBitmaps.size());
        // The watermark offer is visible on a fresh editor.
        assertEquals(View.VISIBLE, activity.watermarkLayout.getVisibility());
    }

    @Test
    public void zoomBarReleaseRebuildsTheMosaicWithTheNewTileSize() throws Exception {
        Bitmap before = shownMosaic();
        SeekBar zoom = activity.findViewById(R.id.seekbar_zoom);
        // Setting progress alone does not rebuild; the rebuild is triggered by the release
        // callback called next.
        zoom.setProgress(150);
        activity.onStopTrackingTouch(zoom);
        // A new bitmap object marks the end of the background rebuild.
        waitFor(() -> shownMosaic() != before);

        assertEquals(50, activity.tileSize);
        assertEquals((int) activity.screenWidth, shownMosaic().getWidth());
        assertTrue(cellsOf(shownMosaic(), 50));
        // The old 40-pixel grid no longer lines up with the cell edges, which shows that the grid
        // really changed.
        assertFalse(cellsOf(shownMosaic(), 40));
    }

    @Test
    public void tappingABlendModeSelectsAndAppliesIt() {
        activity.findViewById(R.id.rel_filter).performClick();
        // Gives the opened strip time to lay out, so the view holders looked up below exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView strip = activity.findViewById(R.id.recycler_effect);
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.image).performClick();

        // Pins the mode name at index 3, so a reordered mode list fails here rather than in the
        // checks that follow.
        assertEquals("Color Burn", MosaicConstants.blendModes[3]);
        assertEquals("Color Burn", activity.blendMode);
        assertEquals(3, activity.effectAdapter.selectedPosition);
        // Blending produces a new bitmap for display and leaves mosaicBitmap unblended.
        assertNotSame(activity.mosaicBitmap, shownMosaic());
        assertEquals((int) activity.screenWidth, shownMosaic().getWidth());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 0 clears the blend mode to the empty string, and the view goes back to showing
        // mosaicBitmap itself.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        assertEquals("", activity.blendMode);
        assertSame(activity.mosaicBitmap, shownMosaic());
    }

    @Test
    public void addingAStickerAndATextPutsViewsOnTheCanvas() {
        activity.findViewById(R.id.rel_sticker).performClick();
        // Lets the sticker strip come up so its view holders exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView stickers = activity.findViewById(R.id.recycle_sticker);
        stickers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        CardEffectView sticker = (CardEffectView) activity.stickerCanvasLayout.getChildAt(0);
        // The view added to the canvas carries the resource name from the same index of cate1 as
        // the tapped item.
        assertEquals(MosaicConstants.cate1[1], sticker.getComponentInfo().resourceName);
        assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());

        activity.findViewById(R.id.rel_text).performClick();
        // The text button starts TextActivity for a result; the reply below copies the request's
        // extras and adds the typed text.
        Intent textRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextActivity.class.getName(), textRequest.getComponent().getClassName());
        Intent typed = new Intent().putExtras(textRequest).putExtra("text", "Hello");
        shadowOf(activity).receiveResult(textRequest, Activity.RESULT_OK, typed);

        // The text view goes on the canvas after the sticker, so it is child 1.
        assertEquals(2, activity.stickerCanvasLayout.getChildCount());
        TextStickerView text = (TextStickerView) activity.stickerCanvasLayout.getChildAt(1);
        assertEquals("Hello", text.getTextInfo().text);
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
    }

    @Test
    public void editingTheSelectedTextUnderAStickerGivesItTheEditorsChanges() {
        activity.findViewById(R.id.rel_text).performClick();
        Intent textRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(textRequest, Activity.RESULT_OK, new Intent().putExtras(textRequest).putExtra("text", "Hello"));
        activity.findViewById(R.id.rel_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView stickers = activity.findViewById(R.id.recycle_sticker);
        stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // The text was added first and the sticker second, so the text is child 0, under the
        // sticker.
        TextStickerView text = (TextStickerView) activity.stickerCanvasLayout.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and up at (5, 5) inside the text view selects it without moving it.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));

        // the sticker is on top; the selected text is the one edited
        activity.findViewById(R.id.lay_edit).performClick();
        // The edit request carries the selected text's current string.
        Intent editRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("Hello", editRequest.getStringExtra("text"));
        // Font and gravity extras come back with the new text and are applied to the same view.
        Intent edited = new Intent().putExtras(editRequest).putExtra("text", "Bye").putExtra("fontName", "mono.ttf").putExtra("gravity", "L");
        shadowOf(activity).receiveResult(editRequest, Activity.RESULT_OK, edited);
        assertEquals("Bye", text.getTextInfo().text);
        assertEquals("mono.ttf", text.getFontName());
        assertEquals("L", text.getTextGravity());
        // Editing changes the text view in place and leaves the sticker above it at child 1.
        assertTrue(activity.stickerCanvasLayout.getChildAt(1) instanceof CardEffectView);

        // the next text is a new one
        activity.findViewById(R.id.rel_text).performClick();
        textRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(textRequest, Activity.RESULT_OK, new Intent().putExtras(textRequest).putExtra("text", "New"));
        // After an edit, the text button adds a third view instead of replacing the edited one.
        assertEquals(3, activity.stickerCanvasLayout.getChildCount());
        assertEquals("Bye", text.getTextInfo().text);
    }

    @Test
    public void saveWritesThePictureAndOpensTheShareScreen() throws Exception {
        activity.findViewById(R.id.btn_done).performClick();
        // The save runs off the main thread, so this waits until the share screen has been
        // started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("saveAndShare", share.getStringExtra("from"));
        File saved = new File(share.getStringExtra("path"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getString(R.string.storage_folder_name));
        // The picture is written into the app's named folder under the public DCIM directory.
        assertEquals(folder, saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(picture);
        // The saved picture has the size of the laid-out complete image layout.
        assertEquals(activity.completeImageLayout.getWidth(), picture.getWidth());
        assertEquals(activity.completeImageLayout.getHeight(), picture.getHeight());
    }

    @Test
    public void aSaveThatCannotWriteItsFileShowsTheErrorAndNoShareScreen() throws Exception {
        // a file stands where the app's DCIM folder should be
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getString(R.string.storage_folder_name));
        // Creates DCIM, then a plain file at the folder's path, so the folder cannot be made
        // there.
        folder.getParentFile().mkdirs();
        folder.createNewFile();

        activity.findViewById(R.id.btn_done).performClick();
        // Waits for either outcome, so a failure that starts the share screen anyway still ends
        // the wait.
        waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
        // Gives any later toast or activity start time to happen before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(context.getString(R.string.error_on_save), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void layersPanelListsTheCanvasViewsAndLocksThemAll() {
        activity.findViewById(R.id.rel_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView stickers = activity.findViewById(R.id.recycle_sticker);
        stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        stickers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();

        activity.findViewById(R.id.btn_layControls).performClick();
        // Lets the layers panel and its list come up before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.containerLayout.getVisibility());
        // The list has one row per view on the canvas, here the two stickers.
        assertEquals(2, activity.toolsFragment.layerList.getRecyclerView().getChildCount());

        // One tap on the lock turns touch off for every view on the canvas.
        activity.toolsFragment.lockIcon.performClick();
        assertFalse(((CardEffectView) activity.stickerCanvasLayout.getChildAt(0)).touchEnabled);
        assertFalse(((CardEffectView) activity.stickerCanvasLayout.getChildAt(1)).touchEnabled);

        activity.toolsFragment.getView().findViewById(R.id.btn_hideLayers).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Hiding the panel removes its container and brings back the button that opens it.
        assertEquals(View.GONE, activity.containerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.layControlsButton.getVisibility());
    }

    @Test
    public void watchingTheOfferedAdRemovesTheWatermark() {
        activity.watermarkLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Lets the ad offer run its posted steps before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertTrue(activity.hasPendingAd);
        assertEquals(View.GONE, activity.watermarkLayout.getVisibility());
    }
}
