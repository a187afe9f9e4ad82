package app.blur.effects.core.listeners;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

/**
 * Sets a filter's strength from a percentage, mapped onto the filter's own range as GPUImage's
 * sample FilterAdjuster does. For example, pixelation at 10 gives a pixel size of 10.9.
 */
public class FilterAdjuster {
    public final GPUImageFilter filter;

    public FilterAdjuster(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void adjust(int percentage) {
        if (filter instanceof GPUImagePixelationFilter) {
            ((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1.0f, 100.0f));
        } else if (filter instanceof GPUImageGlassSphereFilter) {
            ((GPUImageGlassSphereFilter) filter).setRadius(range(percentage, 0.0f, 1.0f));
        } else if (filter instanceof GPUImageBoxBlurFilter) {
            ((GPUImageBoxBlurFilter) filter).setBlurSize(range(percentage, 0.0f, 1.0f));
        }
    }

    public static float range(int percentage, float start, float end) {
        return (end - start) * percentage / 100.0f + start;
    }
}
