/*
 * Lists the png and jpg files in the app's folder under the public DCIM directory in a
 * three-column grid, newest first, or shows an empty layout when there are none. onCreate scans
 * the folder and groups files by last-modified time in a LinkedHashMap, sorts the times in
 * descending order, and flattens the groups into imageUris. It then hands imageUris and a computed
 * cell size to UriImageAdapter with GalleryItemCallback for clicks. The back arrow uses
 * GalleryBackClickListener, and the policy view opens a web page.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.welmero.infotech.mosaicphotoeffects.R;

import app.gallery.adapter.UriImageAdapter;
import app.listeners.GalleryBackClickListener;
import app.listeners.GalleryItemCallback;
import app.listeners.SdkInitListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class GalleryActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public UriImageAdapter adapter;
    public List<Uri> imageUris = new ArrayList<>();
    /**
     * Edge length in pixels for each grid cell, passed to the adapter.
     */
    public float itemSize;
    public RelativeLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygallery);
        SdkInitListener sdkInitListener = new SdkInitListener(this);
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(
                getString(R.string.pub_native)
        ).build();
        MoPub.initializeSdk(this, sdkConfiguration, sdkInitListener);
        Toast.makeText(GalleryActivity.this, "Long Press for Delete Image!", Toast.LENGTH_LONG).show();

        emptyLayout = findViewById(R.id.lay_main);

        recyclerView = findViewById(R.id.recycle_image);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        int gridPadding = (int) getResources().getDimension(R.dimen.grid_padding);

        // The division is done on ints before widening to float, so the fraction is lost: width
        // 1081 with padding 12 gives (1081 - 36) / 3 = 348.
        itemSize = (width - 3 * (gridPadding)) / 3;

        imageUris.clear();

        // The cleared list is replaced with a new one, so imageUris always starts empty here.
        imageUris = new ArrayList<Uri>();
        LinkedHashMap<Long, ArrayList<Uri>> tempFileList = new LinkedHashMap<>();

        // Path is DCIM/<storage_folder_name>; if the folder is missing, imageUris stays empty.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getResources().getString(R.string.storage_folder_name));
        if (target.exists()) {
            File fileNames[] = target.listFiles();
            // A folder that cannot be listed gives null, and shows as empty.
            if (fileNames == null) {
                fileNames = new File[0];
            }
            for (File file : fileNames) {
                // The suffix test is case-sensitive and ignores the dot, so "photo.Jpg" is skipped
                // while any path ending in "jpg" matches.
                if(file.getPath().endsWith("jpg") || file.getPath().endsWith("png") || file.getPath().endsWith("jpeg") ||
                        file.getPath().endsWith("JPG") || file.getPath().endsWith("PNG") || file.getPath().endsWith("JPEG")){
                    // Files sharing the same last-modified millisecond share one bucket and keep
                    // the order listFiles returned.
                    if (tempFileList.containsKey(file.lastModified())) {
                        tempFileList.get(file.lastModified()).add(Uri.fromFile(file));
                    } else {
                        ArrayList<Uri> temp = new ArrayList<>();
                        temp.add(Uri.fromFile(file));
                        tempFileList.put(file.lastModified(), temp);
                    }
                }
            }

            List<Long> keys = new ArrayList<>(tempFileList.keySet());
            // Sorts times in descending order, so keys 100, 300, 200 become 300, 200, 100 and the
            // newest files come first.
            Collections.sort(keys, Collections.reverseOrder());
            for(int i = 0 ; i < keys.size() ; i++){
                ArrayList<Uri> temp = tempFileList.get(keys.get(i));
                for(int j = 0 ; j < temp.size() ; j++){
                    imageUris.add(temp.get(j));
                }
            }
        }

        // The empty layout and the grid are shown one at a time, and an adapter is created only
        // when there is something to show.
        if (imageUris.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new UriImageAdapter(this, imageUris, itemSize);
            recyclerView.setAdapter(adapter);
            // Clicks go to GalleryItemCallback, which receives this activity.
            adapter.onItemClickListener = new GalleryItemCallback(this);
        }


        findViewById(R.id.back_arrow).setOnClickListener(new GalleryBackClickListener(this));

        findViewById(R.id.policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with the policy URL lets the system choose an app to open the page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps-policy.example/p/privacy-policy.html"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
