/*
 * Tracks the first two pointers of a touch stream, storing their midpoint and the vector from
 * pointer 0 to pointer 1 on each event and turning their current distance over the starting
 * distance into a scale factor. The first two-pointer event starts a gesture through
 * onTransformStart. Its return value decides whether later moves reach onTransform. The listener
 * reads the stored values through the getters during those callbacks.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.listeners.Vector2D;

/**
 * Two-finger gesture in the touched view's own coordinates. Focus, span vector and scale factor are
 * read against the state when the second finger went down, because the view moves, scales and
 * turns with the fingers while the gesture runs.
 */
public class TransformGestureDetector {
    public final TransformGestureListener listener;
    public boolean inProgress = false;
    public float focusX, focusY;
    public float spanX, spanY;
    public float startSpan;
    public float scaleFactor = 1.0f;

    public static class TransformGestureListener {
        public boolean onTransformStart(View view, TransformGestureDetector detector) {
            return true;
        }

        public boolean onTransform(View view, TransformGestureDetector detector) {
            return false;
        }
    }

    public TransformGestureDetector(TransformGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting any finger ends the gesture, even if two remain down. The next two-pointer event
        // then starts over with a fresh startSpan and a scale factor of 1.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_POINTER_UP || event.getPointerCount() < 2) {
            inProgress = false;
            return false;
        }
        // Focus and span are set before either callback, so onTransformStart already sees the
        // current values.
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        spanX = event.getX(1) - event.getX(0);
        spanY = event.getY(1) - event.getY(0);
        float span = (float) Math.hypot(spanX, spanY);
        // If onTransformStart returns false, inProgress stays false, so every later event calls it
        // again and resets startSpan.
        if (!inProgress) {
            startSpan = span;
            scaleFactor = 1.0f;
            inProgress = listener.onTransformStart(view, this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // With a start span of 100 px and a current span of 150 px, the factor is 1.5. If both
            // fingers started on one point (span 0), the factor stays 1.
            scaleFactor = startSpan > 0 ? span / startSpan : 1.0f;
            listener.onTransform(view, this);
        }
        // Returns true for any two-pointer event, even when the listener declined to start.
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public Vector2D getCurrentSpanVector() {
        Vector2D vector = new Vector2D();
        vector.set(spanX, spanY);
        return vector;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }
}
