/*
 * Repeats a click while a view is held down. ACTION_DOWN fires the click at once and schedules
 * repeatRunnable after initialDelay. The runnable posts itself again every interval and fires the
 * click each time, and ACTION_UP or ACTION_CANCEL removes it and clears the pressed state. For
 * example, with an initial delay of 400 and an interval of 100, clicks fire at 0, 400, 500 and 600
 * ms until release. The Handler is bound to the thread that constructs the listener.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatTouchListener implements View.OnTouchListener {
    public Handler handler = new Handler();

    public int initialDelay;
    public final int interval;
    public final View.OnClickListener listener;
    public View view;

    // Re-posts itself so the click repeats while the view stays pressed
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is posted before the click fires, so intervals are counted from the
            // start of each run, not from the end of the click.
            handler.postDelayed(this, interval);
            listener.onClick(view);
        }
    };

    public RepeatTouchListener(int initialDelay, int interval, View.OnClickListener clickListener) {
        // Zero is allowed for both values; only negative values are rejected.
        if (initialDelay < 0 || interval < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        this.initialDelay = initialDelay;
        this.interval = interval;
        this.listener = clickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removes any pending repeat first, so a second ACTION_DOWN restarts the timing
                // instead of running two chains at once.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                // The view is kept so the runnable can pass it to onClick and so release can clear
                // its pressed state.
                this.view = view;
                view.setPressed(true);

                listener.onClick(view);

                // Consuming ACTION_DOWN makes the rest of the gesture, including the release,
                // arrive at this listener.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                this.view.setPressed(false);
                this.view = null;

                return true;
        }

        // Other actions, such as moves, are left unconsumed.
        return false;
    }

}
