/*
 * Backs the picker's folder list. The activity's map from folder name to image URIs is read
 * through a list of its keys, and each row is filled from the key at its position and that key's
 * image list.
 */
package app.gallery.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.ImagePickerActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per image folder: the first image of the folder, its name and its image count.
 * folderNames keeps the map's insertion order, so a row position indexes it.
 */
public class FolderAdapter extends BaseAdapter {
    public ImagePickerActivity activity;
    public List<String> folderNames;
    public Map<String, List<Uri>> folderImages;
    public LayoutInflater inflater;

    public FolderAdapter(ImagePickerActivity activity, LinkedHashMap<String, List<Uri>> folders) {
        this.activity = activity;
        this.folderImages = folders;
        // The key list is a snapshot taken once. A folder added to the map later gets no row,
        // while the image lists of existing folders are read live from the shared map.
        this.folderNames = new ArrayList<>(folders.keySet());
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return folderNames.size();
    }

    @Override
    public Object getItem(int position) {
        return folderNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in, and only a fresh row inflates the
        // layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_picker_folder, parent, false);
        }
        String name = folderNames.get(position);
        List<Uri> images = folderImages.get(name);
        ((TextView) convertView.findViewById(R.id.txt_folder_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.txt_folder_count)).setText(String.valueOf(images.size()));
        // The first URI serves as the folder's cover. An empty image list would throw here, so
        // every folder in the map needs at least one image.
        TileAdapter.loadThumbnail(activity, images.get(0), convertView.findViewById(R.id.img_folder));
        return convertView;
    }
}
