package app.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Marks the tapped blend row as selected, redraws the rows and reports the row to the adapter's
 * listener.
 */
public final class BlendClickListener implements View.OnClickListener {
    public final BlendModeAdapter.BlendViewHolder holder;

    public BlendClickListener(BlendModeAdapter.BlendViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BlendModeAdapter adapter = (BlendModeAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
        int position = holder.getAdapterPosition();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onBlendSelected(position);
    }
}
