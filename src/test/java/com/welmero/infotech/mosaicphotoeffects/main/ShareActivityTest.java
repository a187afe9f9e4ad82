/*
 * Starts the share screen on a small JPEG saved in the app's DCIM folder under external storage,
 * and checks what it shows and which intents its buttons start. setUp points Robolectric's
 * external storage at one temporary root shared by every test in the JVM, and rewrites the file
 * before each test. start() builds the activity with "path" and "from" extras and idles the
 * looper, so anything posted during start-up, such as the saved dialog, has run. The tests cover
 * that dialog, the share chooser through the file provider, sharing to a named app that is
 * installed or missing, and the home and back buttons.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.welmero.infotech.mosaicphotoeffects.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    /**
     * Static so that the one root survives across test instances, since JUnit makes a new instance
     * for each test.
     */
    private static Path externalRoot;
    private File saved;

    @Before
    public void setUp() throws IOException {
        // On a device DCIM lies under the external storage root that the provider's paths name; the
        // host keeps them apart, and FileProvider keeps the first root it sees, so all tests use one.
        if (externalRoot == null) {
            // Created on first use only; every later test reuses this directory.
            externalRoot = Files.createTempDirectory("share-external");
        }
        // Set before every test so that the DCIM path below resolves inside the shared root.
        ShadowEnvironment.setExternalStorageDirectory(externalRoot);
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/"
                + RuntimeEnvironment.getApplication().getString(R.string.storage_folder_name));
        folder.mkdirs();
        saved = new File(folder, "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A 4 x 4 image, which is why the decoded width checked later is 4.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Started as the editors (from "saveAndShare", "Blur", "PIP") and the gallery ("gallery") start it. */
    private ShareActivity start(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("path", saved.getPath()).putExtra("from", from);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Runs whatever the activity posted while starting, such as showing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheSavedImageWithTheSavedDialogAfterAnEditorButNotFromTheGallery() throws InterruptedException {
        ShareActivity activity = start("saveAndShare");
        // The view decodes on its first draw, in the background.
        activity.mainImageview.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Polls for up to 50 rounds of 100 ms, idling the looper so the decode's result is
        // delivered.
        for (int i = 0; i < 50 && !activity.mainImageview.isImageLoaded(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getSWidth reports the source image's width, so it must be the 4 pixels written in setUp.
        assertEquals(4, activity.mainImageview.getSWidth());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is "Saved to", a newline, then the full path from the intent.
        assertEquals("Saved to\n" + saved.getPath(), ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        // The dialog's "no" button dismisses it.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        // Clears the recorded dialog, so a null below means that the gallery start showed none.
        ShadowDialog.reset();
        start("gallery");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareButtonSendsTheImageThroughTheProviderInAChooser() {
        ShareActivity activity = start("gallery");

        activity.findViewById(R.id.share_rel).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image leaves as a content Uri under the app's provider authority, not as a file Uri.
        assertEquals("content", uri.getScheme());
        assertEquals("com.welmero.infotech.mosaicphotoeffects.provider", uri.getAuthority());
    }

    @Test
    public void targetAppSharesWhenInstalledAndAsksForItWhenMissing() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registers the named package, so the WhatsApp button finds it installed; Instagram is
        // never registered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        ShareActivity activity = start("gallery");

        activity.findViewById(R.id.wp).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent is addressed to that package instead of going through a chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        activity.findViewById(R.id.insta).performClick();
        // With the package missing, a toast asks for it and no activity starts.
        assertEquals("Please Install Instagram", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeGoesBackToTheHomeScreenAndBackCloses() {
        ShareActivity activity = start("gallery");
        activity.findViewById(R.id.home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.welmero.infotech.mosaicphotoeffects.main.MainActivity", home.getComponent().getClassName());
        // The home intent carries exactly these two flags, so it returns to the existing home
        // screen rather than stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(activity.isFinishing());

        ShareActivity other = start("gallery");
        other.findViewById(R.id.back_arrow).performClick();
        // The back arrow finishes the share screen.
        assertTrue(other.isFinishing());
    }
}
