package app.imaging;

import android.graphics.Bitmap;

/**
 * The line (zoom) blur of the blur editor.
 */
public class LineBlur {

    /** Samples taken along the line from each pixel towards the centre. */
    private static final int SAMPLES = 10;

    /**
     * A zoom blur centred on (cx, cy): every pixel is the mean of SAMPLES pixels on the line
     * towards the centre, the k-th one strength * k of the way there. The farther a pixel lies
     * from the centre, the longer that line and the stronger the blur; the centre stays sharp.
     */
    public static Bitmap apply(Bitmap bitmap, float cx, float cy, float strength) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = 0; k < SAMPLES; k++) {
                    float f = strength * k;
                    int sx = Math.min(Math.max((int) (x + (cx - x) * f), 0), width - 1);
                    int sy = Math.min(Math.max((int) (y + (cy - y) * f), 0), height - 1);
                    int c = pixels[sy * width + sx];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                result[y * width + x] = ((a / SAMPLES) << 24) | ((r / SAMPLES) << 16) | ((g / SAMPLES) << 8) | (b / SAMPLES);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(result, 0, width, 0, 0, width, height);
        return blurred;
    }
}
