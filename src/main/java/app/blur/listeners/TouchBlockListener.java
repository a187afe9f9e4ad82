/*
 * Stateless touch listener that consumes every touch by returning true. One shared instance serves
 * every view.
 */
package app.blur.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockListener implements View.OnTouchListener {
    public static final TouchBlockListener instance = new TouchBlockListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
