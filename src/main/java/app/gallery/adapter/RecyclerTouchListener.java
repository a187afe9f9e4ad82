/*
 * Reports single taps on a RecyclerView's children to an OnItemClickListener without taking the
 * touch stream away from them. Each event goes to a GestureDetector whose only override confirms
 * single tap-ups.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector detector;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, final OnItemClickListener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // It fires only for a tap-up over a child while a listener is set. getChildAdapterPosition
        // can return NO_POSITION (-1) while the adapter has pending changes.
        if (!(child == null || this.listener == null || !this.detector.onTouchEvent(e))) {
            this.listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false lets the event reach the child views, so their own handling still runs.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
