/*
 * Point with float coordinates that rescales itself to unit length; for example (3, 4) has length
 * 5 and becomes (0.6, 0.8).
 */
package com.welmero.infotech.mosaicphotoeffects.alvavik.listeners;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    public static final int INITIAL_VALUE = 0;

    public void normalize()
    {
        float magnitude = (float)Math.sqrt(this.x * this.x + y * y);
        this.x /= magnitude;
        this.y /= magnitude;
    }
}
