/*
 * Masks its children by the alpha of a bitmap. dispatchDraw draws the children into an offscreen
 * layer, then draws the mask over the whole view with DST_IN, which keeps each child pixel scaled
 * by the mask's alpha at that point. Every constructor sets that xfermode on the shared paint, and
 * setMask decodes a new mask and requests a redraw.
 */
package com.welmero.infotech.mosaicphotoeffects.alvavik.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws its children clipped to the alpha of the mask picture: opaque parts of the mask keep the
 * children, transparent parts let what lies below show through.
 */
public class MaskableFrameLayout extends FrameLayout {
    public Bitmap mask;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskableFrameLayout(Context context) {
        super(context);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableRes) {
        mask = BitmapFactory.decodeResource(getResources(), drawableRes);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer makes DST_IN combine only with the children, not with what the parent already
        // drew. restoreToCount composites the result back.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // Without a mask the children are drawn unmasked.
        if (mask != null) {
            // A null source rect takes the whole mask, stretched to the view's size whatever its
            // aspect.
            canvas.drawBitmap(mask, null, new Rect(0, 0, getWidth(), getHeight()), maskPaint);
        }
        canvas.restoreToCount(saved);
    }
}
