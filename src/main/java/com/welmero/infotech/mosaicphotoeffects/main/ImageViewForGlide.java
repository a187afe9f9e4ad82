package com.welmero.infotech.mosaicphotoeffects.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ImageView that Glide loads the text-background thumbnails into.
 */
public class ImageViewForGlide extends AppCompatImageView {

    public ImageViewForGlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
