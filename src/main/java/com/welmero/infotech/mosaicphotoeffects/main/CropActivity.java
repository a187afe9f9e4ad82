/*
 * Loads the image named by the "imagePath" extra into a CropImageView, scaled to the screen area
 * below the header, and connects the back, done and aspect-ratio buttons to listener objects that
 * each receive this activity. The crop box starts with a free aspect ratio, and the ratio
 * listeners are the only place the ratio changes. When the image cannot be loaded, including on
 * out-of-memory errors, the activity logs the failure and finishes before any listener is
 * attached. onDestroy detaches and recycles the bitmap and asks for garbage collection.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.welmero.infotech.mosaicphotoeffects.R;

import app.listeners.CropAspect21Listener;
import app.listeners.CropAspect43Listener;
import app.listeners.CropBackClickListener;
import app.listeners.CropBannerInitListener;
import app.listeners.CropDoneClickListener;
import app.listeners.CropFreeAspectListener;
import app.listeners.CropRatio2x3Listener;
import app.listeners.CropRatio3x2Listener;
import app.listeners.CropRatio3x4Listener;
import app.listeners.CropRatio5x6Listener;
import app.listeners.CropRatio5x7Listener;
import app.listeners.CropRatio9x16Listener;
import app.listeners.CropRatioFiveFourListener;
import app.listeners.CropRatioFourFiveListener;
import app.listeners.CropRatioFourSevenListener;
import app.listeners.CropRatioOneTwoListener;
import app.listeners.Ratio169CropClickListener;
import app.listeners.Ratio35CropClickListener;
import app.listeners.Ratio53CropClickListener;
import app.listeners.SquareCropClickListener;
import app.util.WatermarkBitmapFactory;

import java.io.File;

public class CropActivity extends Activity {

    /**
     * Seventeen buttons: square, ratio1 to ratio15 and the custom one; onCreate gives each its own
     * listener.
     */
    public Button squareButton, ratio3Button, ratio4Button, ratio1Button, ratio2Button,
            ratio5Button, ratio6Button, ratio7Button, ratio8Button, ratio9Button, ratio10Button,
            ratio11Button, ratio12Button, ratio13Button, ratio14Button, ratio15Button, customRatioButton;
    public CropImageView cropImageView;
    /**
     * Owned by this activity: shown in cropImageView and recycled in onDestroy.
     */
    public Bitmap bitmap = null;
    public String imagePath = "";
    /**
     * Copied from the "isDeleted" extra; stays false when the intent has no extras.
     */
    public boolean isDeleted = false;
    public RelativeLayout doneLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        CropBannerInitListener cropBannerInitListener = new CropBannerInitListener(this);
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(
                getString(R.string.pub_native)
        ).build();
        MoPub.initializeSdk(this, sdkConfiguration, cropBannerInitListener);

        cropImageView = findViewById(R.id.cropimage);
        doneLayout = findViewById(R.id.done);

        customRatioButton = findViewById(R.id.cutom);
        squareButton = findViewById(R.id.square);
        ratio1Button = findViewById(R.id.ratio1);
        ratio2Button = findViewById(R.id.ratio2);
        ratio3Button = findViewById(R.id.ratio3);
        ratio4Button = findViewById(R.id.ratio4);
        ratio5Button = findViewById(R.id.ratio5);
        ratio6Button = findViewById(R.id.ratio6);
        ratio7Button = findViewById(R.id.ratio7);
        ratio8Button = findViewById(R.id.ratio8);
        ratio9Button = findViewById(R.id.ratio9);
        ratio10Button = findViewById(R.id.ratio10);
        ratio11Button = findViewById(R.id.ratio11);
        ratio12Button = findViewById(R.id.ratio12);
        ratio13Button = findViewById(R.id.ratio13);
        ratio14Button = findViewById(R.id.ratio14);
        ratio15Button = findViewById(R.id.ratio15);

        // Fills dm with the default display's size in pixels, which bounds the scaled image.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int widthPixel = dm.widthPixels;
        int heightPixel = dm.heightPixels;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                int headerHeight = (int) getResources().getDimension(R.dimen.header_height);
                // The area left for the image, for example 1920 screen pixels minus a 150-pixel
                // header gives 1770.
                int height = heightPixel - headerHeight;
                imagePath = extras.getString("imagePath");
                isDeleted = extras.getBoolean("isDeleted");
                // Free aspect at first; a ratio listener has to run to fix one.
                cropImageView.setFixedAspectRatio(false);

                // The longest allowed side is the larger of width and free height, for example
                // max(1080, 1770) = 1770.
                bitmap = WatermarkBitmapFactory.loadScaledBitmap(Uri.fromFile(new File(imagePath)), CropActivity.this, Math.max(widthPixel, height));

                // Upscaling happens only when both sides are smaller than the area; a bitmap wider
                // than the screen but shorter than the area stays as loaded.
                if (bitmap.getWidth() < widthPixel && bitmap.getHeight() < height) {
                    bitmap = WatermarkBitmapFactory.resizeBitmap(bitmap, widthPixel, height);
                }

                cropImageView.setImageBitmap(bitmap);
            } catch (Error | Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }

        // Runs even when there were no extras, in which case the view has no image.
        findViewById(R.id.btn_bck).setOnClickListener(new CropBackClickListener(this));


        doneLayout.setOnClickListener(new CropDoneClickListener(this));


        // The custom button is paired with the free-aspect listener.
        customRatioButton.setOnClickListener(new CropFreeAspectListener(this));


        // The button-to-listener pairing is set only here, so changing which ratio a button
        // applies means changing its listener class below.
        squareButton.setOnClickListener(new SquareCropClickListener(this));


        ratio1Button.setOnClickListener(new CropRatioOneTwoListener(this));


        ratio2Button.setOnClickListener(new CropAspect21Listener(this));


        ratio3Button.setOnClickListener(new CropRatio2x3Listener(this));


        ratio4Button.setOnClickListener(new CropRatio3x2Listener(this));


        ratio5Button.setOnClickListener(new CropRatio3x4Listener(this));

        ratio6Button.setOnClickListener(new Ratio35CropClickListener(this));


        ratio7Button.setOnClickListener(new CropAspect43Listener(this));

        ratio8Button.setOnClickListener(new CropRatioFourFiveListener(this));


        ratio9Button.setOnClickListener(new CropRatioFourSevenListener(this));


        ratio10Button.setOnClickListener(new Ratio53CropClickListener(this));


        ratio11Button.setOnClickListener(new CropRatioFiveFourListener(this));


        ratio12Button.setOnClickListener(new CropRatio5x6Listener(this));


        ratio13Button.setOnClickListener(new CropRatio5x7Listener(this));


        ratio14Button.setOnClickListener(new CropRatio9x16Listener(this));


        ratio15Button.setOnClickListener(new Ratio169CropClickListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is cleared before the bitmap is recycled, so it never draws a recycled bitmap.
        if (cropImageView != null) {
            cropImageView.setImageBitmap(null);
            cropImageView = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // Requests only; the runtime decides when finalization and collection actually run.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
