/*
 * RecyclerView adapter that shows image thumbnails, each half the screen width wide and tall
 * enough to keep its source aspect ratio. uris and items are parallel lists: position n takes its
 * file path from uris and its pixel size from items. Glide loads each path into the bound
 * ThumbnailView, showing a placeholder first and an error image on failure.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmero.infotech.mosaicphotoeffects.R;

import java.util.ArrayList;
import java.util.List;

import app.helper.ImageSize;
import app.helper.ThumbnailView;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GalleryViewHolder> {

    public List<Uri> uris;
    /**
     * This list must have at least as many entries as uris. getItemCount counts uris, but binding
     * reads items at the same position.
     */
    public ArrayList<ImageSize> items;
    public Activity activity;
    /**
     * Receives item taps. The constructor leaves it null.
     */
    public GalleryItemListener onItemClickListener;

    public ImageGridAdapter(Activity activity, List<Uri> uris, ArrayList<ImageSize> items) {
        this.activity = activity;
        this.uris = uris;
        this.items = items;
        LayoutInflater.from(activity);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a new ThumbnailView created in code, so no layout file is inflated.
        return new GalleryViewHolder(new ThumbnailView(activity));
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        ThumbnailView thumbnailView = holder.thumbnail;

        Uri uri = uris.get(position);
        ImageSize dimension = items.get(position);

        // margin5dp becomes the left and right padding. grid_padding is the bottom padding, and
        // the top padding is 0.
        int margin = (int) thumbnailView.getResources().getDimension(R.dimen.margin5dp);

        // Example: on a 1080 px wide screen with margin3dp at 8 px, width is 540 - 8 = 532. A
        // 4000×3000 image gives aspect 1.333 and height 399. A height of 0 makes the aspect
        // infinite and the computed height 0.
        float aspectRatio = (float) dimension.width / (float) dimension.height;
        int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2
                - (int) thumbnailView.getResources().getDimension(R.dimen.margin3dp);
        int height = (int) (width / aspectRatio);

        thumbnailView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        thumbnailView.setPadding(margin, 0, margin, (int) thumbnailView.getResources().getDimension(R.dimen.grid_padding));

        // Glide loads uri.getPath() as a file path. thumbnail(0.1f) shows a copy at a tenth of the
        // size first, and dontAnimate skips the fade between images.
        Glide.with(thumbnailView.context)
                .load(uri.getPath())
                .thumbnail(0.1f)
                .dontAnimate()
                .placeholder(R.drawable.place_holder_gallery)
                .error(R.drawable.not_image)
                .into(thumbnailView);


    }

    @Override
    public int getItemCount() {
        // The row count comes from uris alone.
        return uris.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        public ThumbnailView thumbnail;
        /**
         * Gives code that holds a view holder a path back to the enclosing adapter.
         */
        public ImageGridAdapter adapter = ImageGridAdapter.this;

        public GalleryViewHolder(ThumbnailView view) {
            super(view);
            thumbnail = view;
            // The listener is created once per holder and reused for every position the holder is
            // later bound to.
            thumbnail.setOnClickListener(new GalleryClickListener(this));
        }

    }

    public interface GalleryItemListener {
        void onItemClick(int position);
    }
}
