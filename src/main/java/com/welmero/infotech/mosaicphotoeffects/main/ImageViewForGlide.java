package com.welmero.infotech.mosaicphotoeffects.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the text-background rows (recycler_adapterbg), which Glide loads into.
 */
public class ImageViewForGlide extends AppCompatImageView {
    public ImageViewForGlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
