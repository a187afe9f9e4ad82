package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.welmero.infotech.mosaicphotoeffects.R;

import app.imaging.ImageUtils;

import java.io.File;

/**
 * Bitmap helpers shared by the editors: loading photos (sampled and turned upright by their EXIF
 * rotation), resizing, the blur of the blur editor and the watermark badge.
 */
public class WatermarkBitmapFactory {

    /**
     * A file path for a file:// Uri, a scheme-less Uri such as Uri.parse("/sdcard/x.jpg"), or a
     * content:// Uri of the media store (its _data column).
     */
    public static String getPath(Uri uri, Context context) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                String path = null;
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(column);
                }
                cursor.close();
                return path;
            }
        }
        return uri.getPath();
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps its longer side at
     * least reqSize, and turns it upright by its EXIF rotation. For example, a 4000x3000 photo
     * and reqSize 1000 are decoded at 1000x750. Null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(Math.max(options.outWidth, options.outHeight), reqSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return rotateBitmap(bitmap, ImageUtils.getRotation(path));
    }

    /** A drawable resource decoded with a sample size that keeps it at least reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmap(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = Math.min(sampleSize(options.outWidth, reqWidth), sampleSize(options.outHeight, reqHeight));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * The photo of the Uri, upright, with its longer side at most maxSize (a smaller photo keeps
     * its size). Null when it cannot be decoded.
     */
    public static Bitmap loadScaledBitmap(Uri uri, Context context, int maxSize) {
        Bitmap bitmap = decodeSampledBitmap(getPath(uri, context), maxSize);
        if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSize) {
            bitmap = resizeBitmap(bitmap, maxSize, maxSize);
        }
        return bitmap;
    }

    /**
     * Loads the photo the crop screen returns: "path:x:y:w:h", the crop rect as fractions of the
     * upright photo (CropDoneClickListener). The photo is decoded at about screen size, turned
     * upright as on the crop screen, and cut to (x*W, y*H, w*W, h*H). A path with no crop suffix
     * gives the whole photo.
     */
    public static Bitmap loadBitmap(String imagePath, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (imagePath.split(":").length < 5) {
            return loadScaledBitmap(Uri.fromFile(new File(imagePath)), context, maxSize);
        }
        // The path itself may hold ':', so the four fractions are taken from the end.
        float[] crop = new float[4];
        String path = imagePath;
        for (int i = 3; i >= 0; i--) {
            int colon = path.lastIndexOf(':');
            crop[i] = Float.parseFloat(path.substring(colon + 1));
            path = path.substring(0, colon);
        }
        Bitmap bitmap = loadScaledBitmap(Uri.fromFile(new File(path)), context, maxSize);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = Math.min((int) (crop[0] * width), width - 1);
        int top = Math.min((int) (crop[1] * height), height - 1);
        int cropWidth = Math.max(1, Math.min(Math.round(crop[2] * width), width - left));
        int cropHeight = Math.max(1, Math.min(Math.round(crop[3] * height), height - top));
        return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
    }

    /**
     * Scales the bitmap to fit inside maxWidth x maxHeight, keeping its aspect, up or down. For
     * example, 1080x720 in a 1080x1080 box stays 1080x720, and 540x360 becomes 1080x720.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A box blur on the CPU: the bitmap is first scaled by scale, then every pixel becomes the
     * mean of the (2 * radius + 1) pixels around it, across and then down. Edges repeat the
     * border pixel.
     */
    public static Bitmap blurBitmap(Bitmap sentBitmap, float scale, int radius) {
        int width = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(sentBitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] rows = new int[pixels.length];
            boxBlur(pixels, rows, height, width, 1, width, radius);
            boxBlur(rows, pixels, width, height, width, 1, radius);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One pass of the box blur over lines of the given length (rows or columns). */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int step, int lineStep, int radius) {
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = in[base + Math.min(Math.max(k, 0), length - 1) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int leaving = in[base + Math.max(i - radius, 0) * step];
                int entering = in[base + Math.min(i + radius + 1, length - 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    /**
     * The watermark badge for an image size wide: the logo and the app name on a dark rounded
     * rect with a white border. scale multiplies the margins.
     */
    public static Bitmap createWatermarkBitmap(Context context, int size, float scale) {
        // The badge is a third of the editor wide and a fifth of that tall. For example, size
        // 900 gives 300 x 60, and the text box is 240 x 60 because a square of side 60 is left
        // for the logo.
        int watermarkWidth = size / 3;
        int watermarkHeight = (int) (watermarkWidth * 0.2F);
        Rect rect = new Rect(0, 0, watermarkWidth - watermarkHeight, watermarkHeight);
        String appName = context.getResources().getString(R.string.app_name);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // Measured text must fit inside this box. Its origin is the rect's top-left, so its
        // width and height match rect.
        RectF availableSpace = new RectF(rect.left, rect.top, rect.width(), rect.height());
        // Binary search for the largest text size that fits without breaking a word
        int lastBest = 10;
        // Text sizes are searched between 10 and 999.
        int low = 10;
        int high = 999;
        while (low <= high) {
            // Precedence makes this (low + high) >>> 1, and the unsigned shift keeps the
            // halving non-negative.
            int mid = low + high >>> 1;
            textPaint.setTextSize(mid);
            RectF textRect = new RectF();
            StaticLayout layout = new StaticLayout(appName, textPaint, (int) availableSpace.width(),
                    Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
            textRect.bottom = layout.getHeight();
            int lineCount = layout.getLineCount();
            int maxLineWidth = -1;
            boolean wordBroken = false;
            for (int line = 0; line < lineCount; line++) {
                int lineEnd = layout.getLineEnd(line);
                // Any line but the last that ends mid-word, not after a space or hyphen, marks
                // the size as too large even if the text fits.
                if (line < lineCount - 1 && lineEnd > 0) {
                    char before = appName.charAt(lineEnd - 1);
                    if (before != ' ' && before != '-') {
                        wordBroken = true;
                        break;
                    }
                }
                // Tracks the widest line so the measured box follows the real text extent
                // rather than the layout width.
                if (maxLineWidth < layout.getLineRight(line) - layout.getLineLeft(line)) {
                    maxLineWidth = (int) layout.getLineRight(line) - (int) layout.getLineLeft(line);
                }
            }
            int comparison;
            if (wordBroken) {
                comparison = 1;
            } else {
                textRect.right = maxLineWidth;
                textRect.offsetTo(0.0F, 0.0F);
                // Fits only if both the widest line and the total height lie inside the box;
                // -1 grows the size, 1 shrinks it.
                comparison = availableSpace.contains(textRect) ? -1 : 1;
            }
            // comparison is never 0 here, so the loop ends when low passes high, and lastBest
            // holds whichever bound was last updated.
            if (comparison < 0) {
                lastBest = low;
                low = mid + 1;
            } else if (comparison > 0) {
                high = mid - 1;
                lastBest = high;
            } else {
                lastBest = mid;
                break;
            }
        }
        textPaint.setTextSize(lastBest);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_light));
        textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, Color.BLACK);
        // The final layout uses the same width the search measured against, so the chosen size
        // still fits.
        StaticLayout staticLayout = new StaticLayout(appName, textPaint, rect.width(), Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, true);
        // Dimension resources are converted to whole pixels. margin5 is trimmed from the logo
        // and split evenly as its inset on both axes.
        int margin5 = Math.round(context.getResources().getDimension(R.dimen.margin5dp) * scale);
        int margin3 = Math.round(context.getResources().getDimension(R.dimen.margin3dp) * scale);
        int margin1 = Math.round(context.getResources().getDimension(R.dimen.margin1dp) * scale);
        int logoSize = watermarkHeight - margin5;
        Bitmap logo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.splash_logo), logoSize, logoSize, true);
        // The bitmap is margin1 wider and taller than the badge, which leaves room for the
        // stroke of width margin1 drawn around the edge.
        int bitmapWidth = watermarkWidth + margin1;
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, rect.height() + margin1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(context, R.color.color_dark));
            paint.setAntiAlias(true);
            float radius = margin3;
            // The fill is drawn before the outline on the same rounded rect, so the white
            // border sits on top.
            canvas.drawRoundRect(new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(margin1);
            canvas.drawRoundRect(new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
            canvas.save();
            // Text starts right of the logo square, whose side is watermarkHeight, and is
            // centred vertically within rect.
            canvas.translate(rect.left + watermarkHeight, (rect.height() - staticLayout.getHeight()) / 2);
            staticLayout.draw(canvas);
            canvas.restore();
            canvas.drawBitmap(logo, margin5 / 2, margin5 / 2, null);
            // The scaled logo is only needed for this draw, so it is recycled straight away.
            logo.recycle();
        } catch (Error e) {
            e.printStackTrace();
            throw e;
        }
        return bitmap;
    }

    /** The sample size, a power of two, that keeps size / sample at least reqSize. */
    private static int sampleSize(int size, int reqSize) {
        int sample = 1;
        while (reqSize > 0 && size / (sample * 2) >= reqSize) {
            sample *= 2;
        }
        return sample;
    }

    /** The bitmap turned by degrees (0, 90, 180 or 270); 0 gives it back unchanged. */
    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
