/*
 * A shared, stateless listener that consumes every touch, so views it is set on never run their
 * own touch handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class MosaicTouchConsumer implements View.OnTouchListener {
    /**
     * The instance.
     */
    public static final MosaicTouchConsumer instance = new MosaicTouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent e) {
        return true;
    }
}
