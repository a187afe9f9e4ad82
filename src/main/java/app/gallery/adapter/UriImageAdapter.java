/*
 * Shows a grid of square cells, one per Uri in uris, each loaded through Glide at a fixed side
 * length. Taps and long presses on a cell both go to onItemClickListener with the cell's current
 * adapter position. That field must therefore be set before any cell is touched. The list is kept
 * by reference, so whoever changes it has to notify the adapter.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welmero.infotech.mosaicphotoeffects.R;

import java.util.List;

public class UriImageAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ItemCallback onItemClickListener;
    public LayoutInflater inflater;
    public List<Uri> uris;
    /**
     * Truncation means 120.7, for example, gives a 120-pixel side.
     */
    public float imageSize;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CardView imageContainer;
        public ImageView imageView;
        public RelativeLayout layout;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
            this.layout = view.findViewById(R.id.lay_image);
            this.imageContainer = view.findViewById(R.id.image_container);
            // Listeners are attached once per holder and read the position only when fired, so
            // they stay correct after items move.
            this.layout.setOnClickListener(new ImageClickListener(this));
            this.layout.setOnLongClickListener(new ImageLongClickListener(this));
        }

    }

    /**
     * imageSize is the cell side in pixels. It is truncated to int when a row is bound.
     */
    public UriImageAdapter(Activity activity, List<Uri> uris, float imageSize) {
        this.activity = activity;
        this.uris = uris;
        this.imageSize = imageSize;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.item_myimage, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // Width and height take the same value, making every cell square whatever the image's
        // shape.
        imageViewHolder.layout.getLayoutParams().width = (int) this.imageSize;
        imageViewHolder.layout.getLayoutParams().height = (int) this.imageSize;
        // Forced visible on every bind, whatever state a reused holder was in.
        imageViewHolder.imageContainer.setVisibility(View.VISIBLE);
        // The Uri is passed in string form. The same drawable is given to both placeholder and error.
        Glide.with(this.activity).load(this.uris.get(position).toString()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).thumbnail(0.1f).dontAnimate().placeholder(R.drawable.not_image).error(R.drawable.not_image).into(imageViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.uris.size();
    }

    /**
     * Passes a tap on a cell to onItemClickListener with the cell's position.
     */
    public class ImageClickListener implements View.OnClickListener {
        public final ImageViewHolder holder;

        public ImageClickListener(ImageViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) while updates are pending, and that
            // value is passed on as is.
            onItemClickListener.onItemClick(holder.getAdapterPosition());
        }
    }

    /**
     * Passes a long press on a cell to onItemClickListener with the cell's position.
     */
    public class ImageLongClickListener implements View.OnLongClickListener {
        public final ImageViewHolder holder;

        public ImageLongClickListener(ImageViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View view) {
            onItemClickListener.onItemClick(holder.getAdapterPosition());
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            return true;
        }
    }

    public interface ItemCallback {
        void onItemClick(int position);
    }
}
