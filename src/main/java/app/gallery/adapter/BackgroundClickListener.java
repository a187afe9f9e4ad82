package app.gallery.adapter;

import android.view.View;

/**
 * Marks the tapped background row as selected; the drawable itself is applied by the
 * RecyclerTouchListener's item listener.
 */
public class BackgroundClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
