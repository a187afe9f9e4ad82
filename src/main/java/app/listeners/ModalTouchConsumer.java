package app.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * The type Modal touch consumer.
 */
public final class ModalTouchConsumer implements View.OnTouchListener {
    /**
     * The constant instance.
     */
    public static final ModalTouchConsumer instance = new ModalTouchConsumer();

    /**
     * Returns true for every event, so touches stop here. It is stateless, so one shared instance
     * is enough.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
