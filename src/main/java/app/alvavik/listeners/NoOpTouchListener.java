/*
 * A shared, stateless touch listener; returning true marks every touch as handled, so the view's
 * own onTouchEvent is skipped.
 */
package app.alvavik.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {

    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
