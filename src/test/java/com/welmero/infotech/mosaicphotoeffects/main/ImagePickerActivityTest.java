/*
 * Tests ImagePickerActivity against a fake media store registered under the "media" authority.
 * setUp writes two 8×8 PNGs into the cache and records them in the static FILES list that the
 * provider reads. It also maps png and jpg to MIME types and makes AsyncTask run inline. Helpers
 * start the picker with a max, a type and prior picks, open the first folder, tap image tiles and
 * read back the returned URIs, idling the main looper after each step. The tests cover picking and
 * returning, the minimum and maximum limits, a refused query, and removing restored picks.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;


import com.welmero.infotech.mosaicphotoeffects.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /**
     * Static because Robolectric creates MediaProvider itself from its class, so the test can
     * reach the provider only through shared static state; setUp resets both fields before every
     * test.
     */
    static final List<File> FILES = new ArrayList<>();
    static boolean denied;

    /**
     * The device's media store: one "Pictures" folder holding FILES, answered for png/jpg queries;
     * refused while denied, as without the storage permission.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (denied) {
                throw new SecurityException("Permission denial");
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            // The files come back only when the selection args include image/png; otherwise the
            // cursor is empty. Each row holds a path and then the folder name, so it needs a
            // two-column projection in that order, since MatrixCursor.addRow throws when the value
            // count differs.
            if (Arrays.asList(args).contains("image/png")) {
                for (File f : FILES) cursor.addRow(new Object[]{f.getPath(), "Pictures"});
            }
            return cursor;
        }
        /**
         * The remaining overrides are stubs that ContentProvider requires; they report success or
         * return nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Uri a, b;

    @Before
    public void setUp() throws Exception {
        FILES.clear();
        denied = false;
        for (String name : new String[]{"a.png", "b.png"}) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            FILES.add(f);
        }
        a = Uri.fromFile(FILES.get(0));
        b = Uri.fromFile(FILES.get(1));
        // Registered so MimeTypeMap lookups for png and jpg resolve during the test.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // "media" is the authority MediaStore content URIs use, so queries against those URIs
        // reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private ImagePickerActivity start(int max, String type, ArrayList<Uri> picks) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class);
        intent.putExtra("max", max);
        intent.putExtra("typeImage", type);
        // picks may be null, which most tests pass to mean no earlier selection.
        intent.putParcelableArrayListExtra("imageUriArr", picks);
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void openFolder(ImagePickerActivity activity) {
        // Clicks the first row of the folder list; getChildAt(0) is null until the list is laid
        // out, so start's idle must come first.
        activity.folderList.performItemClick(activity.folderList.getChildAt(0), 0, 0);
        idle(100);
    }

    private static void tapTile(ImagePickerActivity activity, int position) {
        activity.imageRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    @SuppressWarnings("unchecked")
    private static List<Uri> returned(ImagePickerActivity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Asserts RESULT_OK before reading, so a test fails here if the activity finished without
        // success.
        return shadowOf(activity).getResultIntent().getParcelableArrayListExtra("imageUriArr");
    }

    @Test
    public void picksTwoImagesInAFolderAndDoneReturnsBoth() {
        ImagePickerActivity activity = start(20, "tails", null);
        // Both rows share the "Pictures" bucket, so they form one folder.
        assertEquals(1, activity.folderList.getCount());

        openFolder(activity);
        assertEquals(View.VISIBLE, activity.imageRecycler.getVisibility());
        tapTile(activity, 0);
        tapTile(activity, 1);
        // The counter reads selected count over max, here two of 20.
        assertEquals("2/20", activity.countText.getText().toString());
        assertEquals(2, activity.selectedRecycler.getAdapter().getItemCount());

        // back goes from the grid to the folder list, not out of the screen
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(View.VISIBLE, activity.folderList.getVisibility());
        assertFalse(activity.isFinishing());

        activity.doneLayout.performClick();
        // 1500 ms of idling lets any delayed finish run before isFinishing is checked.
        idle(1500);
        assertTrue(activity.isFinishing());
        // The returned order follows the tap order, tile 0 and then tile 1.
        assertEquals(Arrays.asList(a, b), returned(activity));
    }

    @Test
    public void doneWithoutPickToastsAndPicksBeyondMaxAreRefused() {
        ImagePickerActivity activity = start(1, "photo", null);
        openFolder(activity);

        activity.doneLayout.performClick();
        idle(1500);
        // With no pick, Done must only toast and keep the screen open.
        assertEquals("Select at least 1 images", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tapTile(activity, 0);
        tapTile(activity, 1);
        assertEquals("You can select at most 1 images", ShadowToast.getTextOfLatestToast());
        // With max 1, the first tap is accepted and the second is refused with a toast, so the
        // count stays at 1/1.
        assertEquals("1/1", activity.countText.getText().toString());

        activity.doneLayout.performClick();
        idle(1500);
        assertEquals(Collections.singletonList(a), returned(activity));
    }

    @Test
    public void aRefusedMediaQueryShowsTheNoImagesMessage() {
        // Makes the provider throw SecurityException; the picker must show its message and list no
        // folders.
        denied = true;
        ImagePickerActivity activity = start(20, "tails", null);

        assertEquals(View.VISIBLE, activity.messageText.getVisibility());
        assertEquals(0, activity.folderList.getCount());
    }

    @Test
    public void restoredTilePicksCanBeRemovedFromTheStrip() {
        ImagePickerActivity activity = start(20, "tails", new ArrayList<>(Arrays.asList(a, b)));
        // Prior picks are restored before any tap: the counter reads 2/20 and the footer is shown.
        assertEquals("2/20", activity.countText.getText().toString());
        assertEquals(View.VISIBLE, activity.footer.getVisibility());

        activity.selectedRecycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_remove_photo).performClick();
        // Removing the first strip entry drops a, so b is the only result left.
        idle(100);
        assertEquals("1/20", activity.countText.getText().toString());

        activity.doneLayout.performClick();
        idle(1500);
        assertEquals(Collections.singletonList(b), returned(activity));
    }
}
