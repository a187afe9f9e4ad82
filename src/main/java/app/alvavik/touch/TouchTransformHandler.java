/*
 * Lets a user drag, pinch-scale and rotate a view once this handler is set as the view's
 * OnTouchListener. Each event goes first to a TransformGestureDetector, whose
 * PivotTransformListener scales, rotates and moves the view about the gesture focus. onTouch
 * itself drags the view with one finger while no transform is running. Both paths change only the
 * view's translation, scale, rotation and pivot properties, and each touch-down also sets the
 * host's mode.
 */
package app.alvavik.touch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welmero.infotech.mosaicphotoeffects.alvavik.listeners.Vector2D;

import app.TransformGestureDetector;
import app.TransformGestureDetector.TransformGestureListener;

@SuppressLint("ClickableViewAccessibility")
public class TouchTransformHandler implements View.OnTouchListener {
    public float downX, downY;
    /**
     * Pointer that drives one-finger drags; up and cancel reset it to INVALID_POINTER_ID, so later
     * moves find no index and are ignored.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public TouchHost host;
    public TouchCallbacks touchCallback = null;
    public TransformGestureDetector gestureDetector;

    public float maxScale = 10.0f;
    public float minScale = 0.1f;

    public interface TouchCallbacks {
        void onTouchDownCallback(View v);
        void onTouchUpCallback(View v);
        void onTouchCallback(View v);
    }

    /**
     * The activity must implement TouchHost, or this cast throws.
     */
    public TouchTransformHandler(Activity activity) {
        gestureDetector = new TransformGestureDetector(new PivotTransformListener());

        host = (TouchHost)activity;
    }

    public class PivotTransformListener extends TransformGestureListener {
        /**
         * Focus recorded at transform start; it becomes the view's pivot and the origin from which
         * focus drift is measured.
         */
        public float pivotX;
        public float pivotY;
        public Vector2D lastVector = new Vector2D();

        @Override
        public boolean onTransformStart(View view, TransformGestureDetector detector) {
            pivotX = detector.getFocusX();
            pivotY = detector.getFocusY();
            lastVector.set(detector.getCurrentSpanVector());
            return true;
        }

        @Override
        public boolean onTransform(View view, TransformGestureDetector detector) {
            float scale = detector.getScaleFactor();

            Vector2D diffVector = detector.getCurrentSpanVector();
            lastVector.normalize();
            diffVector.normalize();
            // Angle from the starting span vector to the current one, converted from radians into
            // the degrees setRotation takes; a start span of (1,0) and a current span of (0,1)
            // give 90.
            float rotation = (float) ((Math.atan2(diffVector.y, diffVector.x) -
                    Math.atan2(lastVector.y, lastVector.x)) * 57.29577951308232);

            float moveX = detector.getFocusX() - pivotX;
            float moveY = detector.getFocusY() - pivotY;

            // Move the pivot and compensate the translation so the view stays in place
            if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                // Maps the local origin before and after the pivot moves; the difference is how
                // far the content would jump, so it is taken off the translation.
                float[] prevPoint = {0.0f, 0.0f};
                view.getMatrix().mapPoints(prevPoint);
                view.setPivotX(pivotX);
                view.setPivotY(pivotY);
                float[] currPoint = {0.0f, 0.0f};
                view.getMatrix().mapPoints(currPoint);
                float offsetX = currPoint[0] - prevPoint[0];
                float offsetY = currPoint[1] - prevPoint[1];
                view.setTranslationX(view.getTranslationX() - offsetX);
                view.setTranslationY(view.getTranslationY() - offsetY);
            }
            translateView(view, moveX, moveY);

            // Clamps the resulting scale, not the factor: a view at 8 with a factor of 1.5 would
            // reach 12 and is held at 10.
            scale = Math.max(minScale, Math.min(maxScale, view.getScaleX() * scale));
            view.setScaleX(scale);
            view.setScaleY(scale);

            // A single wrap step: 170 plus 30 gives 200, which is stored as -160.
            rotation = view.getRotation() + rotation;
            if (rotation > 180) rotation -= 360;
            else if (rotation < -180) rotation += 360;
            view.setRotation(rotation);
            return true;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        gestureDetector.onTouchEvent(view, ev);

        // The parent must be a FrameLayout or null, or this cast throws.
        FrameLayout parent = (FrameLayout)view.getParent();

        if (touchCallback != null) (touchCallback).onTouchCallback(view);

        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(true);
                if (touchCallback != null) (touchCallback).onTouchDownCallback(view);
                host.setMode(2);

                final float x = ev.getX();
                final float y = ev.getY();

                downX = x;
                downY = y;
                activePointerId = ev.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(true);
                final int pointerIndex = ev.findPointerIndex(activePointerId);

                if (pointerIndex != -1) {
                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);

                    // Event coordinates are relative to the view, which moves with the finger, so
                    // downX/downY stay the drag anchor without being updated.
                    if (!gestureDetector.isInProgress()) {
                        translateView(view, x - downX, y - downY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (touchCallback != null) (touchCallback).onTouchUpCallback(view);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the leading finger lifts, index 1 takes over if index 0 lifted,
                    // otherwise index 0 does; it becomes the new anchor so the view does not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    downX = ev.getX(newPointerIndex);
                    downY = ev.getY(newPointerIndex);
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
        }
        return true;
    }

    /**
     * mapVectors applies scale and rotation but not translation, which turns a local delta into a
     * parent-space one: at scale 2, a dx of 10 adds 20.
     */
    public static void translateView(View view, float dx, float dy) {
        final float[] deltaVector = {dx, dy};
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }
}
