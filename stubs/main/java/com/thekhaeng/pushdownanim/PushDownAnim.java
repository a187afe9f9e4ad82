// Stand-in for com.thekhaeng.pushdownanim.PushDownAnim (github.com/thekhaeng/pushdown-anim-click, not
// served by any registry): while pressed the view is scaled down, and its click goes to the listener
// given.
package com.thekhaeng.pushdownanim;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class PushDownAnim {
    public static final int MODE_SCALE = 0;
    public static final int MODE_STATIC_DP = 1;

    private static final float DEFAULT_PUSH_SCALE = 0.97f;
    private static final long DURATION = 50L;

    private final View view;
    private int mode = MODE_SCALE;
    private float scale = DEFAULT_PUSH_SCALE;

    private PushDownAnim(View view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    animateTo(pushScale());
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    animateTo(1.0f);
                }
                // Not consumed, so the view still reports its click.
                return false;
            }
        });
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        return new PushDownAnim(view);
    }

    public PushDownAnim setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    /** MODE_SCALE: the scale itself. MODE_STATIC_DP: the scale that moves the longer side in by that many dp. */
    private float pushScale() {
        if (mode != MODE_STATIC_DP) {
            return scale;
        }
        float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scale,
                view.getResources().getDisplayMetrics());
        float size = Math.max(view.getWidth(), view.getHeight());
        return size > 2 * inset ? (size - 2 * inset) / size : 1.0f;
    }

    private void animateTo(float target) {
        view.animate().scaleX(target).scaleY(target).setDuration(DURATION).start();
    }
}
