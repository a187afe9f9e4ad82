/*
 * Lets the user choose up to maxCount png or jpg images from the device's media store, browsing by
 * folder. onCreate reads the "max" and "typeImage" extras, restores an earlier selection in
 * "tails" mode, builds the horizontal strip of chosen photos, and starts LoadFolderTask. That task
 * runs groupImagesByFolder off the main thread and then fills folderList, whose clicks go to
 * ImagePickerItemClickListener. selectedUris is one list shared by this activity, selectedAdapter
 * and, in "tails" mode, tileAdapter, and removeSelected keeps the strip, the tiles and the counter
 * in step. Back presses move from the image grid to the folder list before leaving the screen.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.R;

import app.gallery.adapter.FolderAdapter;
import app.mosaic.photo.effects.adapters.SelectedPhotosAdapter;
import app.gallery.adapter.SpaceItemDecoration;
import app.gallery.adapter.TileAdapter;
import app.listeners.AdLoadCallback;
import app.listeners.ImagePickerBackClickListener;
import app.listeners.ImagePickerInitListener;
import app.listeners.ImagePickerItemClickListener;
import app.listeners.ImagePickerNextClickListener;
import app.util.AdConfigHelper;
import app.mosaic.photo.effects.utils.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ImagePickerActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView imageRecycler, selectedRecycler;
    public ListView folderList;
    public TextView emptyText, messageText, countText;
    public LinearLayout footer, loadProgress;
    public FolderAdapter folderAdapter;
    public TileAdapter tileAdapter;
    public SelectedPhotosAdapter selectedAdapter;
    /**
     * One shared list: the same object is handed to selectedAdapter and, in "tails" mode, to
     * TileAdapter, so a change made through any of them is seen by all.
     */
    public ArrayList<Uri> selectedUris;

    public int margin;
    /**
     * Default of 1 applies only without extras; with extras, getInt("max") gives 0 when the key is
     * absent.
     */
    public int maxCount = 1;
    /**
     * onCreate calls equals on this value without a null check, so the launching intent is
     * expected to carry "typeImage".
     */
    public String imageType;
    public ProgressDialog progressDialog;

    public InterstitialAd interstitialAd;

    public MoPubInterstitial interstitial;

    public RelativeLayout doneLayout;


    /**
     * Builds a default AdRequest and starts an asynchronous interstitial load for the ad unit
     * found under "second_interstitial"; AdLoadCallback receives this activity and handles the
     * result.
     */
    public static void loadInterstitialAd(ImagePickerActivity activity) {

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(activity, AdConfigHelper.getAdUnitId(activity, "second_interstitial"), adRequest, new AdLoadCallback(activity));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        ImagePickerInitListener imagePickerInitListener = new ImagePickerInitListener(this);
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(
                getString(R.string.pub_native)
        ).build();
        MoPub.initializeSdk(this, sdkConfiguration, imagePickerInitListener);
        // Only created and given a message here; it is not shown in onCreate.
        progressDialog = new ProgressDialog(ImagePickerActivity.this);
        progressDialog.setMessage("Show Ads...");
        selectedUris = new ArrayList<>();


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            maxCount = extras.getInt("max");
            imageType = extras.getString("typeImage");
            // Only "tails" mode restores an earlier selection and creates tileAdapter; in other
            // modes tileAdapter stays null.
            if (imageType.equals("tails")) {
                ArrayList<Uri> tempUris = extras.getParcelableArrayList("imageUriArr");
                if (tempUris != null) {
                    selectedUris = tempUris;
                    tileAdapter = new TileAdapter(this, selectedUris);
                }
            }
        }
        margin = (int) getResources().getDimension(R.dimen.margin5dp);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        emptyText = findViewById(R.id.selected_photos_empty);
        footer = findViewById(R.id.lay_footer);
        countText = findViewById(R.id.txt_count);
        TextView titleText = findViewById(R.id.txt);
        // "tails" and "mainImage" get their own titles; any other type gets the generic one.
        if (imageType.equals("tails")) {
            titleText.setText(getResources().getString(R.string.select_tiles));
        } else if (imageType.equals("mainImage")) {
            titleText.setText(getResources().getString(R.string.select_mainImage));
        } else {
            titleText.setText(getResources().getString(R.string.select_picture));
        }
        TextView tvMsg = findViewById(R.id.txt_img);
        // Reads as the txt_count string, the limit, then the images string, for example
        // "<txt_count> 5 <images>".
        tvMsg.setText(getResources().getString(R.string.txt_count) + " " + maxCount + " " + getResources().getString(R.string.images));
        // Must come after countText is found and selectedUris is set, because it reads both.
        updateCountText();
        selectedRecycler = findViewById(R.id.rc_selected_photos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The manager is built vertical and then switched, so the strip scrolls horizontally.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        selectedRecycler.setLayoutManager(layoutManager);
        selectedRecycler.addItemDecoration(new SpaceItemDecoration(margin, 1));
        selectedRecycler.setHasFixedSize(true);
        selectedAdapter = new SelectedPhotosAdapter(this);
        // The adapter holds the same list reference, not a copy.
        selectedAdapter.uris = selectedUris;
        selectedAdapter.notifyDataSetChanged();
        selectedRecycler.setAdapter(selectedAdapter);
        // Only a restored "tails" selection can be non-empty here; otherwise the empty text and
        // hidden footer from the layout remain.
        if (selectedUris.size() > 0) {
            emptyText.setVisibility(View.GONE);
            footer.setVisibility(View.VISIBLE);
        }

        doneLayout = findViewById(R.id.layout_done);
        doneLayout.setOnClickListener(new ImagePickerNextClickListener(this));

        findViewById(R.id.btn_back).setOnClickListener(new ImagePickerBackClickListener(this));

        imageRecycler = findViewById(R.id.image_recyclerView);
        imageRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layout = new GridLayoutManager(this, 3);
        imageRecycler.setLayoutManager(layout);
        folderList = findViewById(R.id.folder_grid);
        loadProgress = findViewById(R.id.lay_loadprogress);
        messageText = findViewById(R.id.tv_msg);
        // Folder loading starts before the grid decoration and folder click listener are set;
        // those lines still run on the main thread before onPostExecute.
        new LoadFolderTask().execute("");

        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(margin));

        folderList.setOnItemClickListener(new ImagePickerItemClickListener(this));
    }


    /**
     * Loads the folder map off the main thread and swaps the progress view for the folder list or
     * the no-images message.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadFolderTask extends AsyncTask {

        // Stays empty when the media query fails, so the no-images message shows.
        public LinkedHashMap<String, List<Uri>> folders = new LinkedHashMap<>();

        @Override
        public void onPreExecute() {
            loadProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] arg0) {

            try {
                // Any failure, Error included, is logged and leaves folders empty.
                folders = groupImagesByFolder(ImagePickerActivity.this);
            } catch (Error | Exception e) {
                e.printStackTrace();
            }

            // onPostExecute ignores this return value and reads folders directly.
            return folderAdapter;
        }

        @Override
        public void onPostExecute(Object o) {
            loadProgress.setVisibility(View.GONE);

            // An empty map shows messageText instead of creating an adapter.
            if (folders.size() != 0) {
                folderAdapter = new FolderAdapter(ImagePickerActivity.this, folders);
                folderList.setAdapter(folderAdapter);
                Log.v("list__",""+folderAdapter);
            } else {
                messageText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Queries external images whose MIME type is that of png or jpg, ordered by title descending,
     * and groups their file URIs by bucket display name. LinkedHashMap keeps folders in the order
     * their first image appears in that sort. A null cursor or an empty result gives an empty map,
     * and a row that throws is logged and skipped.
     */
    public LinkedHashMap<String, List<Uri>> groupImagesByFolder(final Context context) {

        LinkedHashMap<String, List<Uri>> directories = new LinkedHashMap<>();
        // column holding the file path of each image
        String path = MediaStore.Images.Media.DATA;
        // columns to fetch: file path and folder name
        String[] projection = new String[]{path, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // png and jpg images on external storage, sorted by title descending
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                "mime_type IN(?,?)", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")},
                 "title DESC");
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                try {
                    // Looked up on every row; a missing column gives -1, getString then throws,
                    // and the catch skips that row.
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    int column_folder_index = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);


                    // file path
                    String filePath = cursor.getString(column_index);
                    // folder name
                    String folderName = cursor.getString(column_folder_index);
                    // group file uris by their folder name
                    if (directories.containsKey(folderName)) {
                        // A null path makes new File throw, so the row is skipped; a null folder
                        // name is kept as a null key, which LinkedHashMap allows.
                        directories.get(folderName).add(Uri.fromFile(new File(filePath)));
                    } else {
                        List<Uri> temp = new ArrayList<>();
                        temp.add(Uri.fromFile(new File(filePath)));
                        directories.put(folderName, temp);
                    }
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // The cursor is closed whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }

        return directories;

    }

    @SuppressLint("SetTextI18n")
    public final void updateCountText() {
        // Shows the chosen count over the limit, for example "3/10".
        countText.setText(selectedUris.size() + "/" + maxCount);
    }

    /**
     * Removes the first element equal to uri and does nothing if it is absent. It also refreshes
     * tileAdapter, which onCreate creates only in "tails" mode with a restored list.
     */
    public void removeSelected(Uri uri) {

        selectedUris.remove(uri);
        selectedAdapter.uris = selectedUris;
        selectedAdapter.notifyDataSetChanged();
        // Emptying the selection brings back the empty text and hides the footer.
        if (selectedUris.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            footer.setVisibility(View.GONE);
        }
        tileAdapter.notifyDataSetChanged();
        updateCountText();
    }


    @Override
    public void onBackPressed() {
        boolean backToMain = false;
        // Only GONE counts as the image grid being open; in that case back shows folderList again
        // instead of leaving.
        if (View.GONE == folderList.getVisibility())
            backToMain = true;
        if (backToMain) {

            imageRecycler.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

}
