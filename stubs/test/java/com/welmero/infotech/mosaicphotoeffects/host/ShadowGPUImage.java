// Stand-in for the GPU device, which this host (Robolectric) lacks: a shadow of GPUImage 2.1.0's
// jp.co.cyberagent.android.gpuimage.GPUImage. OpenGL ES 2.0 is reported as supported, so the real
// constructor, setImage and setFilter run as written; rendering, which needs EGL, gives back an
// unfiltered copy of the image instead.
package com.welmero.infotech.mosaicphotoeffects.host;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        if (recycle) {
            bitmap.recycle();
        }
        return copy;
    }
}
