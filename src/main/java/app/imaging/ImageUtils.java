package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util.WatermarkBitmapFactory;

/**
 * Image helpers of the Mosaic and PIP editors: the picked photo, its blurred background, sticker
 * bytes from the assets and the EXIF rotation of a file.
 */
public class ImageUtils {

    /** The photo upright, its longer side at most width; IOException when it cannot be decoded. */
    public static Bitmap loadBitmap(Uri uri, Context context, int width) throws IOException {
        Bitmap bitmap = WatermarkBitmapFactory.loadScaledBitmap(uri, context, width);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    /** The bitmap blurred on the CPU with the given radius in pixels (the same box blur as the blur editor). */
    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        return WatermarkBitmapFactory.blurBitmap(bitmap, 1.0f, (int) radius);
    }

    /** The bytes of an asset file, e.g. a sticker image; null when it cannot be read. */
    public static byte[] readBytes(Context context, String assetName) {
        try {
            InputStream in = context.getAssets().open(assetName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The EXIF rotation of the image file in degrees: 0, 90, 180 or 270. */
    public static int getRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
