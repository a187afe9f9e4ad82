/*
 * Frame layout kept square: it measures normally, then replaces its measured height with the width
 * value, and it passes size changes on with the width standing in for the height.
 */
package com.welmero.infotech.mosaicphotoeffects.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomSquareFrameLayout extends FrameLayout {

    public CustomSquareFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height follows the width spec to keep the layout square
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // FrameLayout's own size handling receives w for both sides, so the h from the parent
        // never reaches it.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
