package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import app.gallery.adapter.TileAdapter;

import java.util.List;

/**
 * Holds the picker activity and the image list of the folder that was opened. A tap adds the image
 * to the picks while fewer than maxCount are picked.
 */
public final class ImageSelectionCallback implements TileAdapter.SelectionListener {
    public final ImagePickerActivity activity;
    public final List images;

    public ImageSelectionCallback(ImagePickerActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onTileClick(int position) {
        if (activity.selectedUris.size() >= activity.maxCount) {
            // The message reads as "<max_count_msg> <max> <images>".
            Toast.makeText(activity, activity.getResources().getString(R.string.max_count_msg) + " " + activity.maxCount + " " + activity.getResources().getString(R.string.images), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.selectedUris.add((Uri) images.get(position));
        activity.selectedAdapter.uris = activity.selectedUris;
        activity.selectedAdapter.notifyDataSetChanged();
        activity.emptyText.setVisibility(View.GONE);
        activity.footer.setVisibility(View.VISIBLE);
        activity.updateCountText();
        activity.tileAdapter.notifyItemChanged(position);
        activity.selectedRecycler.scrollToPosition(activity.selectedUris.size() - 1);
    }
}
