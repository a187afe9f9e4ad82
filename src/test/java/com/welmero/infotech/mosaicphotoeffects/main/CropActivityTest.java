/*
 * Checks CropActivity end to end on a 300×200 PNG. Pressing the 2:1 ratio button must reshape the
 * crop box to that aspect. Done must finish with RESULT_OK and an "imagePath" extra of the form
 * path:left:top:width:height, where each number is a fraction of the loaded bitmap's size.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;

import com.welmero.infotech.mosaicphotoeffects.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Test
    public void ratioButtonLocksTheCropAndDoneReturnsItsFractions() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class);
        intent.putExtra("imagePath", file.getPath());
        intent.putExtra("isDeleted", false);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // Lets the image load and layout finish before the ratio button is pressed, so the crop
        // view has a box to reshape.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        activity.findViewById(R.id.ratio2).performClick(); // 2:1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RectF box = activity.cropImageView.getActualCropRect();
        // The 0.05 tolerance allows for pixel rounding of the box edges.
        assertEquals(2f, box.width() / box.height(), 0.05f);

        // The sizes are read from the activity's bitmap rather than the 300×200 file, because the
        // returned fractions are relative to whatever the activity decoded.
        int bw = activity.bitmap.getWidth(), bh = activity.bitmap.getHeight();
        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Example: a box left edge of 30 on a 300-wide bitmap gives parts[1] of 0.1, and
        // multiplying back by bw recovers 30 within half a pixel; splitting on ":" requires a
        // cache path with no colon in it.
        String[] parts = result.getStringExtra("imagePath").split(":");
        assertEquals(file.getPath(), parts[0]);
        assertEquals(box.left, Float.parseFloat(parts[1]) * bw, 0.5f);
        assertEquals(box.top, Float.parseFloat(parts[2]) * bh, 0.5f);
        assertEquals(box.width(), Float.parseFloat(parts[3]) * bw, 0.5f);
        assertEquals(box.height(), Float.parseFloat(parts[4]) * bh, 0.5f);
    }
}
