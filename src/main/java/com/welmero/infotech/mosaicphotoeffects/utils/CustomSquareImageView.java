/*
 * Image view kept square: the normal AppCompatImageView measurement runs first, then its result is
 * replaced by the width value for both sides.
 */
package com.welmero.infotech.mosaicphotoeffects.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomSquareImageView extends AppCompatImageView {

	public CustomSquareImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Height follows the width spec to keep the view square
		setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
	}

}
