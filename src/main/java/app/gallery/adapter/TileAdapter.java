/*
 * Grid adapter for the images of one folder. Each bind shows a mark when the cell's URI is in the
 * activity's selectedUris, then loads the thumbnail through the shared static loader that the
 * folder list also uses. Every holder forwards its taps to selectionListener with its adapter
 * position.
 */
package app.gallery.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import java.util.List;

/**
 * The images of one folder in the picker grid. A cell whose URI is among the activity's picks
 * shows a mark; a tap goes to selectionListener.
 */
public class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileViewHolder> {
    public ImagePickerActivity activity;
    public List<Uri> uris;
    /**
     * The constructor does not set this listener. It must be assigned before the first tap,
     * because TileViewHolder.onClick calls it directly.
     */
    public SelectionListener selectionListener;
    public LayoutInflater inflater;

    public TileAdapter(ImagePickerActivity activity, List<Uri> uris) {
        this.activity = activity;
        this.uris = uris;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileViewHolder(inflater.inflate(R.layout.item_picker_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        Uri uri = uris.get(position);
        // The mark is set on every bind, either visible or gone, so a recycled cell never keeps
        // the previous image's state. After selectedUris changes, the cell has to be rebound
        // before its mark updates.
        holder.selectedMark.setVisibility(activity.selectedUris.contains(uri) ? View.VISIBLE : View.GONE);
        loadThumbnail(activity, uri, holder.imageView);
    }

    /**
     * The picker's thumbnail of an image (grid cell, folder row, picked strip): centre-cropped,
     * with the gallery placeholder.
     */
    public static void loadThumbnail(ImagePickerActivity activity, Uri uri, ImageView imageView) {
        // Glide is tied to the activity's lifecycle and is given the URI's path string rather than
        // the Uri itself.
        Glide.with(activity)
                .load(uri.getPath())
                .centerCrop()
                .placeholder(R.drawable.place_holder_gallery)
                .error(R.drawable.not_image)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class TileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public View selectedMark;

        public TileViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_tile);
            selectedMark = view.findViewById(R.id.img_tile_selected);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reports the index in the current data. During a layout change it
            // can be RecyclerView.NO_POSITION (-1), and the listener receives that value
            // unchanged.
            selectionListener.onTileClick(getAdapterPosition());
        }
    }

    public interface SelectionListener {
        void onTileClick(int position);
    }
}
