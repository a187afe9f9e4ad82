/*
 * Tests GalleryActivity, the screen that lists saved images from a named folder under public DCIM.
 * setUp grants storage permissions and creates the folder. Helpers write tiny PNGs with chosen
 * modification times, start the activity, and press grid cells or buttons in the latest dialog,
 * each idling the main looper so the click's effects land. The tests cover newest-first ordering
 * with extension filtering, the empty layout for an empty or unlistable folder, deletion through a
 * confirmation dialog, a refused deletion, and the policy and back buttons.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.infotech.mosaicphotoeffects.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private File folder;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before each start so the activity's permission check passes and it reads the
        // folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                app.getString(R.string.storage_folder_name));
        folder.mkdirs();
    }

    /**
     * modified becomes the file's lastModified, which the listing order is judged by; the content
     * is always a 4×4 PNG even when the name ends in .jpg or .gif, so only the name differs
     * between listed and unlisted files.
     */
    private File image(String name, long modified) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Started as GalleryOpenRunnable starts it; returns it with the grid laid out. */
    private GalleryActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // idle() runs every task pending on the main looper, including the grid's layout, so
        // heights and view holders are ready afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void pressCell(GalleryActivity activity, int position, boolean longPress) {
        RecyclerView grid = activity.findViewById(R.id.recycle_image);
        // findViewHolderForAdapterPosition returns null for a cell that has not been laid out, so
        // the activity must have been idled before this is called.
        View cell = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lay_image);
        if (longPress) {
            cell.performLongClick();
        } else {
            cell.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickInLatestDialog(int id) {
        // Acts on whichever dialog opened last, so calls must follow the order the dialogs appear
        // in: press, then menu choice, then confirmation.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSavedImagesNewestFirstAndTapOpensTheShareScreen() throws IOException {
        File old = image("old.jpg", 1_000_000L);
        File newest = image("new.png", 3_000_000L);
        File middle = image("middle.JPEG", 2_000_000L);
        // The timestamps order new.png, then middle.JPEG, then old.jpg; other.gif is newest of all
        // but must be left out, and the uppercase JPEG extension must still be listed.
        image("other.gif", 4_000_000L);

        GalleryActivity activity = start();

        assertEquals(Arrays.asList(Uri.fromFile(newest), Uri.fromFile(middle), Uri.fromFile(old)), activity.imageUris);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycle_image).getVisibility());
        // A positive height shows that the grid was actually laid out, not just made visible.
        assertTrue(activity.findViewById(R.id.recycle_image).getHeight() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.lay_main).getVisibility());

        pressCell(activity, 0, false);
        clickInLatestDialog(R.id.share);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(newest.getPath(), share.getStringExtra("path"));
        assertEquals("gallery", share.getStringExtra("from"));
        // Choosing share must also close the menu dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFolderShowsTheEmptyLayout() {
        GalleryActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_main).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_image).getVisibility());
    }

    @Test
    public void longPressThenConfirmDeletesTheImage() throws IOException {
        File kept = image("kept.jpg", 1_000_000L);
        File doomed = image("doomed.jpg", 2_000_000L);
        GalleryActivity activity = start();

        // Position 0 is doomed.jpg, because its timestamp is later than kept.jpg's.
        pressCell(activity, 0, true);
        clickInLatestDialog(R.id.delete);
        clickInLatestDialog(R.id.yes);

        assertFalse(doomed.exists());
        assertTrue(kept.exists());
        // Both the URI list and the adapter count must drop to one, so the grid is refreshed after
        // the deletion.
        assertEquals(Arrays.asList(Uri.fromFile(kept)), activity.imageUris);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycle_image)).getAdapter().getItemCount());
        assertEquals("Photo Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoThatCannotBeDeletedStaysListedAndIsNotReportedDeleted() throws IOException {
        // delete() refuses it, as storage without write access would: a folder of that name holding a file
        File stuck = new File(folder, "stuck.jpg");
        stuck.mkdirs();
        new File(stuck, "inside").createNewFile();
        GalleryActivity activity = start();

        pressCell(activity, 0, true);
        clickInLatestDialog(R.id.delete);
        clickInLatestDialog(R.id.yes);

        assertTrue(stuck.exists());
        assertEquals(Arrays.asList(Uri.fromFile(stuck)), activity.imageUris);
        // On the failure path the file and imageUris stay unchanged and the not-found toast
        // replaces the deleted one.
        assertEquals("Image not found!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFolderThatCannotBeListedShowsTheEmptyLayout() throws IOException {
        // A plain file with the folder's name makes File.listFiles return null, and the screen
        // must then show the empty layout rather than fail.
        folder.delete();
        folder.createNewFile();
        GalleryActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_main).getVisibility());
    }

    @Test
    public void backArrowClosesAndPolicyOpensThePrivacyPage() {
        GalleryActivity activity = start();

        // The policy button must start an ACTION_VIEW intent for the privacy page address.
        activity.findViewById(R.id.policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://apps-policy.example/p/privacy-policy.html", policy.getDataString());

        activity.findViewById(R.id.back_arrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
