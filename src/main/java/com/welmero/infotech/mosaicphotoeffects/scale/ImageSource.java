package com.welmero.infotech.mosaicphotoeffects.scale;

import android.net.Uri;

/**
 * The image a SubsamplingScaleImageView of this app shows: a Uri, handed on to the library's own
 * ImageSource when it is set on the view.
 */
public class ImageSource {
    public final Uri uri;

    public ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }
}
