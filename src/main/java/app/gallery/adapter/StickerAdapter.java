/*
 * RecyclerView adapter for a list of stickers, with one row per path string. On each bind, the
 * result of ImageUtils.readBytes is given to Glide. Each holder's image view reports taps through
 * StickerViewClickListener to the StickerClickListener stored in listener.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.welmero.infotech.mosaicphotoeffects.R;

import app.imaging.ImageUtils;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    /**
     * Receives sticker taps. The constructor does not set it, so it must be assigned before the
     * first tap.
     */
    public StickerClickListener listener;
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Indexed directly by adapter position. It may be null, which getItemCount treats as an empty
     * list.
     */
    public String[] paths;

    public StickerAdapter(Activity activity, String[] paths, SharedPreferences preferences) {
        this.activity = activity;
        this.paths = paths;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(inflater.inflate(R.layout.item_stickeradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // ImageUtils.readBytes runs on every bind, on the thread running onBindViewHolder. Glide
        // caches on disk with ALL, covering source and transformed data, but skips its memory
        // cache, so rebinding reads from disk.
        Glide.with(activity)
                .load(ImageUtils.readBytes(this.activity, paths[position]))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .dontAnimate()
                .placeholder(R.drawable.not_image)
                .error(R.drawable.not_image)
                .into(holder.imageView);

        // This runs on every bind, so scrolling logs one line for each sticker that comes into
        // view.
        Log.v("STICKER___", "" + paths[position]);
    }

    @Override
    public int getItemCount() {
        // A null paths array gives an empty list instead of an exception.
        return paths != null ? paths.length : 0;
    }

    public interface StickerClickListener {
        void onItemClick(int position);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            // The click is bound to the inner image view, not to the whole row.
            imageView.setOnClickListener(new StickerViewClickListener(this));
        }
    }

    /**
     * Reports the tapped sticker's position to the listener.
     */
    public class StickerViewClickListener implements View.OnClickListener {
        public final StickerViewHolder holder;

        public StickerViewClickListener(StickerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
            // bound item, for example during removal, and that value is passed on unchanged.
            listener.onItemClick(holder.getAdapterPosition());
        }
    }

}
