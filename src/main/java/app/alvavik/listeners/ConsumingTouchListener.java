/*
 * A shared, stateless touch listener that returns true for every event, so each touch counts as
 * handled and the view's own onTouchEvent does not run.
 */
package app.alvavik.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

    public static final ConsumingTouchListener INSTANCE = new ConsumingTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
