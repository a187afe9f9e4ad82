/*
 * Opens a folder in the image picker. The tapped row's position picks a name from folderNames,
 * that name picks a URI list from folderImages, and the list feeds a new TileAdapter. The grid
 * then replaces the folder list, and the done bar is shown.
 */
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
        FolderAdapter folderAdapter = imagePickerActivity.folderAdapter;
        List<Uri> images = folderAdapter.folderImages.get(folderAdapter.folderNames.get(position));
        TileAdapter tileAdapter = imagePickerActivity.tileAdapter = new TileAdapter(imagePickerActivity, images);
        imagePickerActivity.imageRecycler.setAdapter(imagePickerActivity.tileAdapter);
        // The image grid takes the place of the folder list.
        imagePickerActivity.imageRecycler.setVisibility(View.VISIBLE);
        imagePickerActivity.folderList.setVisibility(View.GONE);
        imagePickerActivity.doneLayout.setVisibility(View.VISIBLE);
        // The callback gets the same list as the adapter, so a tile's position indexes the same
        // image in both.
        tileAdapter.selectionListener = new ImageSelectionCallback(imagePickerActivity, images);
    }
}
