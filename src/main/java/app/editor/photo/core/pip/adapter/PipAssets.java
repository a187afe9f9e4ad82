package app.editor.photo.core.pip.adapter;

import com.welmero.infotech.mosaicphotoeffects.R;

/**
 * The PIP frame sets and colour effects. The i-th frame, mask and hint belong together; index 1 is
 * the default set (f2, ff2, fs2) the editor opens with. Each effect is a 4x5 ColorMatrix.
 */
public class PipAssets {
    public static int[] frames = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4};
    public static int[] masks = {R.drawable.ff1, R.drawable.ff2, R.drawable.ff3, R.drawable.ff4};
    public static int[] hints = {R.drawable.fs1, R.drawable.fs2, R.drawable.fs3, R.drawable.fs4};

    public static String[] effectNames = {"Original", "Mono", "Sepia", "Invert", "Warm", "Cool", "Bright"};
    public static float[][] effects = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 10, 0, 1.05f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 1.05f, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0},
            {1.3f, 0, 0, 0, 20, 0, 1.3f, 0, 0, 20, 0, 0, 1.3f, 0, 20, 0, 0, 0, 1, 0}
    };
}
