package com.welmero.infotech.mosaicphotoeffects.blureffect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.blur.listeners.CircleAnimatorListener;

/**
 * Draws the outline of the focus circle over the image while visible is true.
 */
public class DrawerCircleView extends View {
    public boolean visible = true;
    public int currentRadius = 0;
    public float centerX, centerY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawerCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /**
     * Shows the outline at (cx, cy). With animate the radius grows from 0 to radius, otherwise it
     * is drawn at radius at once.
     */
    public void showCircle(int radius, float cx, float cy, boolean animate) {
        this.centerX = cx;
        this.centerY = cy;
        this.visible = true;
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofInt(0, radius);
            animator.setDuration(500);
            animator.addUpdateListener(new CircleAnimatorListener(this));
            animator.start();
        } else {
            this.currentRadius = radius;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visible) {
            canvas.drawCircle(centerX, centerY, currentRadius, paint);
        }
    }
}
