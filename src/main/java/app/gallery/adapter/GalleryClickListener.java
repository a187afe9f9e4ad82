package app.gallery.adapter;

import android.view.View;

/**
 * A tap on a thumbnail hands the cell's adapter position to the adapter's item listener.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final ImageGridAdapter.GalleryViewHolder holder;

    public GalleryClickListener(ImageGridAdapter.GalleryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.onItemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
