package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.gallery.adapter.FolderAdapter;
import app.gallery.adapter.TileAdapter;

import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import java.util.List;

public final class ImagePickerItemClickListener implements AdapterView.OnItemClickListener {
    public final ImagePickerActivity imagePickerActivity;

    public ImagePickerItemClickListener(ImagePickerActivity imagePickerActivity) {
        this.imagePickerActivity = imagePickerActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ImagePickerActivity activity = this.imagePickerActivity;
        FolderAdapter folderAdapter = activity.folderAdapter;
        // position indexes folderNames, and that name is the key into folderImages, so the two
        // must stay in step.
        List<Uri> images = folderAdapter.folderImages.get(folderAdapter.folderNames.get(position));
        // A new TileAdapter replaces the previous one on every folder tap.
        TileAdapter tileAdapter = activity.tileAdapter = new TileAdapter(activity, images);
        activity.imageRecycler.setAdapter(activity.tileAdapter);
        // 0 is View.VISIBLE and 8 is View.GONE, so the image grid takes the place of the folder
        // list.
        activity.imageRecycler.setVisibility(0);
        activity.folderList.setVisibility(8);
        activity.doneLayout.setVisibility(0);
        // The listener is given the same list that the adapter shows.
        tileAdapter.selectionListener = new ImageSelectionCallback(activity, images);
    }
}
