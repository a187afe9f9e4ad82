/*
 * Drives ChooseUserImageActivity under Robolectric with native graphics, so real PNG files decode.
 * The single test writes a landscape and a portrait image into the cache and opens the screen with
 * their URIs. It checks that each grid cell's layout params follow its image's orientation. It
 * then taps the portrait cell and checks that the result carries the full URI list plus that
 * file's path as the back image.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseUserImageActivityTest {

    /**
     * Writes a blank ARGB PNG of the given width and height into the app cache directory and
     * returns it; only the dimensions matter, because the cells' shape is compared against them.
     */
    private static File png(String name, int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void tappedImageIsReturnedAsBackImageWithAllUris() throws Exception {
        File wide = png("wide.png", 40, 20);
        File tall = png("tall.png", 20, 40);
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(Uri.fromFile(wide), Uri.fromFile(tall)));
        // Runs AsyncTask work inline on the calling thread, so work the activity posts through
        // AsyncTask finishes during the looper idle below instead of on a separate executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseUserImageActivity.class);
        intent.putParcelableArrayListExtra("imageUriArr", uris);
        ChooseUserImageActivity activity = Robolectric.buildActivity(ChooseUserImageActivity.class, intent).setup().get();
        // Advances the paused main looper 100 ms so posted layout and binding run; before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // each cell keeps its image's aspect
        View wideCell = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        View tallCell = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(wideCell.getLayoutParams().width > wideCell.getLayoutParams().height);
        assertTrue(tallCell.getLayoutParams().height > tallCell.getLayoutParams().width);

        tallCell.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result must echo the same list that was passed in, in the same order; position 1 is
        // tall.png, so its path is the back image.
        assertEquals(uris, result.getParcelableArrayListExtra("imageUriArr"));
        assertEquals(tall.getPath(), result.getStringExtra("backImagePath"));
    }
}
