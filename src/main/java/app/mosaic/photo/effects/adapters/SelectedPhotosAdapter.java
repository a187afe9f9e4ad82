/*
 * RecyclerView adapter for the picker's strip of chosen images. Each row shows a thumbnail loaded
 * through TileAdapter.loadThumbnail, and its remove button passes that row's Uri to
 * ImagePickerActivity.removeSelected. The list lives in the public uris field, which the
 * constructor leaves null, so it must be set before the adapter is attached, or getItemCount
 * throws.
 */
package app.mosaic.photo.effects.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import java.util.ArrayList;

import app.gallery.adapter.TileAdapter;

/**
 * The strip of picked images. Each one has a remove control that takes it out of the picks.
 */
public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.SelectedViewHolder> {
    public ImagePickerActivity activity;
    public ArrayList<Uri> uris;
    public LayoutInflater inflater;

    public SelectedPhotosAdapter(ImagePickerActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedViewHolder(inflater.inflate(R.layout.item_picker_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int position) {
        TileAdapter.loadThumbnail(activity, uris.get(position), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public SelectedViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_selected_photo);
            view.findViewById(R.id.btn_remove_photo).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the remove button is clicked, not when the row was bound,
            // so the Uri taken is the one the row shows at that moment.
            activity.removeSelected(uris.get(getAdapterPosition()));
        }
    }
}
