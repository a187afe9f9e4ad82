/*
 * Shows the images passed in the "imageUriArr" extra as a two-column staggered grid, sizing each
 * cell from the image's real dimensions. onCreate reads the URIs, prepares the RecyclerView and,
 * if any URIs exist, starts LoadImageSizesTask. The task reads only each file's bounds, swaps
 * width and height for rotated photos, and fills imageSizes in the same order as imageUris. Its
 * onPostExecute builds the ImageGridAdapter from the two parallel lists and attaches the click
 * callback. onDestroy hands cleanup to ChooseUserImageRunnable on a new thread and clears Glide's
 * memory cache.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.welmero.infotech.mosaicphotoeffects.R;

import app.gallery.adapter.ImageGridAdapter;
import app.listeners.BackPressClickListener;
import app.listeners.BannerInitListener;
import app.listeners.ChooseUserImageCallback;
import app.listeners.ChooseUserImageRunnable;
import app.helper.ImageSize;
import app.imaging.ImageUtils;
import app.util.WatermarkBitmapFactory;

import java.util.ArrayList;

public class ChooseUserImageActivity extends Activity {

    /**
     * Taken from the "imageUriArr" extra and left null when the intent carries no extras.
     */
    public ArrayList<Uri> imageUris;

    /**
     * Parallel to imageUris: entry i is the display size of image i, because the task appends in
     * loop order.
     */
    public ArrayList<ImageSize> imageSizes = new ArrayList<>();
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public ImageGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userimage);
        BannerInitListener bannerInitListener = new BannerInitListener(this);
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(
                getString(R.string.pub_native)
        ).build();
        MoPub.initializeSdk(this, sdkConfiguration, bannerInitListener);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUris = extras.getParcelableArrayList("imageUriArr");
        }

        recyclerView = findViewById(R.id.recycle_image);
        recyclerView.setHasFixedSize(true);

        // Two vertical columns; the staggered layout lets each cell take its own height from its
        // ImageSize.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // switch the manager's item prefetch on
        layoutManager.setItemPrefetchEnabled(true);

        recyclerView.setLayoutManager(layoutManager);

        // The dimension is converted to pixels and truncated to int, then used as left and right
        // padding only.
        int dpMargin = (int) getResources().getDimension(R.dimen.margin5dp);
        recyclerView.setPadding(dpMargin, 0, dpMargin, 0);

        // With no URIs, no task runs and the grid keeps no adapter.
        if (imageUris.size() > 0) {
            new LoadImageSizesTask().execute("");
        }

        findViewById(R.id.back_arrow).setOnClickListener(new BackPressClickListener(this));


    }

    /**
     * Measures every image off the main thread behind a blocking progress dialog, then binds the
     * grid adapter on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadImageSizesTask extends AsyncTask {

        public ProgressDialog dialog;
        /**
         * The enclosing activity, exposed as a field on the task; the task itself is what the
         * click callback receives.
         */
        public final ChooseUserImageActivity activity = ChooseUserImageActivity.this;

        @Override
        public void onPreExecute() {

            dialog = new ProgressDialog(ChooseUserImageActivity.this);
            dialog.setMessage(getResources().getString(R.string.please_wait));
            // Not cancelable, so the user cannot dismiss it; only onPostExecute closes it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Object doInBackground(Object[] arg0) {
            for (int i = 0; i < imageUris.size(); i++) {

                String photoPath = WatermarkBitmapFactory.getPath(imageUris.get(i), ChooseUserImageActivity.this);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds, decodeFile allocates no pixels and only fills outWidth
                // and outHeight, which are -1 if the file cannot be decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoPath, options);
                float innerWidth = options.outWidth;
                float innerHeight = options.outHeight;
                final int orientation = ImageUtils.getRotation(photoPath);
                // A photo stored as 4000x3000 with rotation 90 is recorded as 3000x4000, its
                // upright size.
                if (orientation == 90 || orientation == 270) {
                    innerWidth = options.outHeight;
                    innerHeight = options.outWidth;
                }
                imageSizes.add(new ImageSize((int) (innerWidth), (int) (innerHeight)));
            }

            // onPostExecute ignores this result and reads the shared lists instead.
            return "ok";
        }

        @Override
        public void onPostExecute(Object o) {
            if (dialog != null)
                dialog.dismiss();

            // The adapter is built only when both lists have entries.
            if (imageUris.size() > 0 && imageSizes.size() > 0) {
                adapter = new ImageGridAdapter(ChooseUserImageActivity.this, imageUris, imageSizes);
                recyclerView.setAdapter(adapter);
                adapter.onItemClickListener = new ChooseUserImageCallback(this);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Error is caught as well as Exception, so a failure during cleanup is only logged and
        // does not crash the teardown.
        try {
            new Thread(new ChooseUserImageRunnable(this)).start();

            Glide.get(this).clearMemory();

            // These calls only request finalization and garbage collection; the runtime may not
            // act on them at once.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
