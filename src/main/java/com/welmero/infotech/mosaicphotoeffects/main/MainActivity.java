/*
 * Runs the app's home screen: four tiles start the mosaic, picture-in-picture, blur and gallery
 * flows, and a reusable exit dialog catches the back button. Picked images come back through
 * onActivityResult, which chains request codes. A 1924 result is routed by pendingTarget to the
 * image chooser (returning as 1914, then opening MosaicActivity), straight to PipActivity, or to
 * CropActivity (returning as 1913, then opening AdjustEffectsActivityCenter). Ads, push
 * notifications and the in-app review request are set up in onCreate. The static helpers load the
 * native and interstitial ads that showInterstitial later displays, and click and ad listeners are
 * handed this activity and work through its public fields.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.blureffect.AdjustEffectsActivityCenter;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;
import app.util.AdConfigHelper;
import com.onesignal.OneSignal;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;

import app.listeners.BlurTileClickListener;
import app.listeners.DismissAndFinishClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.GalleryTileClickListener;
import app.listeners.GoogleNativeAdListener;
import app.listeners.MainAdListener;
import app.listeners.MainDismissClickListener;
import app.listeners.MainExitClickListener;
import app.listeners.MainInterstitialLoadCallback;
import app.listeners.MosaicTileClickListener;
import app.listeners.PipTileClickListener;

/**
 * Fields are public and the listeners are given this activity, so they can reach state such as
 * pendingTarget or interstitialAd from their own classes.
 */
public class MainActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public Dialog exitDialog;
    public LinearLayout ll_mosaic, ll_pip, ll_background, ll_mycreation;
    public CoordinatorLayout coordinatorLayout;
    public InterstitialAd interstitialAd;

    /**
     * Must be assigned before showInterstitial runs, since that method calls isReady on it without
     * a null check.
     */
    public MoPubInterstitial mopubInterstitial;

    public ReviewManager reviewManager;
    public Task<ReviewInfo> reviewInfoTask;
    public final static int zeroValue = 0;
    public ReviewInfo reviewInfo;
    /**
     * Starts at 1, so a 1924 result goes to the mosaic chooser unless the value is changed first;
     * onActivityResult reads it only for request code 1924.
     */
    public int pendingTarget = 1;
    public final void showInterstitial() {
        // Show the MoPub ad if it's ready, otherwise the AdMob interstitial if one was loaded.
        if (mopubInterstitial.isReady()) {
            mopubInterstitial.show();
        } else if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Cancelled or failed results stop here, before any request code is looked at, so backing
        // out of the picker, the chooser or the cropper does nothing.
        if (responseCode != RESULT_OK)
            return;

        // Request code 1924 is not in this list, so it only gets past this check when data is
        // non-null; 1913 and 1914 get through even with null data.
        if (data != null || requestCode == 1923 || requestCode == 1913 || requestCode == 1914) {
            // pendingTarget decides where the picked images go. 1 sends all URIs to the mosaic
            // chooser, 2 sends the first URI to PipActivity and 3 sends the first URI to cropping.
            // For 2 and 3 the list must hold at least one URI, and any other value drops the
            // result.
            if (requestCode == 1924) {
                // The picker's URIs arrive under the same "imageUriArr" key that the chooser and
                // MosaicActivity later receive.
                ArrayList<Uri> tmp = data.getExtras().getParcelableArrayList("imageUriArr");
                if (pendingTarget == 1) {
                    Intent chooser = new Intent(this, ChooseUserImageActivity.class);
                    chooser.putParcelableArrayListExtra("imageUriArr", tmp);
                    // Started for result so the chooser's answer comes back as 1914 below; for
                    // example, two picked images go to the chooser, which returns them with a
                    // backImagePath that MosaicActivity then gets.
                    startActivityForResult(chooser, 1914);
                } else if (pendingTarget == 2) {
                    Intent pip = new Intent(this, PipActivity.class);
                    pip.setData(tmp.get(0));
                    startActivity(pip);
                } else if (pendingTarget == 3) {
                    Intent crop = new Intent(this, CropActivity.class);
                    // Only the first URI's path is passed, so with pendingTarget 3 and three
                    // picked images the other two are ignored.
                    crop.putExtra("imagePath", tmp.get(0).getPath());
                    crop.putExtra("isDeleted", false);
                    // The cropper's answer returns as 1913, where its imagePath extra is forwarded
                    // to the blur editor.
                    startActivityForResult(crop, 1913);
                }
            }

            if (requestCode == 1913) {
                // If data or its extras are null, the resulting exception lands in the catch, so
                // the user sees an error dialog instead of the editor opening.
                try {
                    Bundle extras = data.getExtras();
                    String imagePath = extras.getString("imagePath");
                    Intent blur = new Intent(MainActivity.this, AdjustEffectsActivityCenter.class);
                    blur.putExtra("imagePath", imagePath);
                    startActivity(blur);
                } catch (Exception e) {
                    e.printStackTrace();
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.exitalert_dialog);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(true);
                    TextView yes = dialog.findViewById(R.id.yes);
                    TextView no = dialog.findViewById(R.id.no);
                    ((TextView) dialog.findViewById(R.id.header_text)).setText(getResources().getString(R.string.error));
                    // Hiding the no button leaves the OK button, which only dismisses, as the
                    // single choice.
                    no.setVisibility(View.GONE);
                    ((TextView) dialog.findViewById(R.id.msg)).setText(getResources().getString(R.string.error_txt));
                    yes.setText(getResources().getString(R.string.ok));
                    yes.setOnClickListener(new DismissDialogClickListener(dialog));
                    no.setOnClickListener(new DismissAndFinishClickListener(this, dialog));
                    dialog.show();
                }
            }

            if (requestCode == 1914) {
                Bundle extras = data.getExtras();
                // With no extras nothing is started and the user stays on the home screen.
                if (extras != null) {
                    ArrayList<Uri> selectedImages = extras.getParcelableArrayList("imageUriArr");
                    String imagePath = extras.getString("backImagePath");
                    Intent mosaicIntent = new Intent(this, MosaicActivity.class);
                    mosaicIntent.putParcelableArrayListExtra("imageUriArr", selectedImages);
                    mosaicIntent.putExtra("backImagePath", imagePath);
                    startActivity(mosaicIntent);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The exit dialog is built once in onCreate; each back press looks up its views and
        // attaches fresh listeners before showing it again.
        RelativeLayout lout_exit = exitDialog.findViewById(R.id.lout_exit);
        RelativeLayout rate = exitDialog.findViewById(R.id.rate);

        rate.setOnClickListener(new MainDismissClickListener(this));

        lout_exit.setOnClickListener(new MainExitClickListener(this));

        // super.onBackPressed is not called, so back never closes the activity directly; leaving
        // has to go through the dialog's exit button.
        exitDialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The SDK is initialised with the pub_native string as its ad unit, and MoPubInitListener
        // gets this activity for when initialisation finishes.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getString(R.string.pub_native)).build(), new MoPubInitListener(this));

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // Keep the Play Core dialog wrapper activity enabled for the review flow
        getPackageManager().setComponentEnabledSetting(
                new ComponentName(getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        Context context = getApplicationContext();
        // Falls back to the activity itself if no application context is available, so
        // ReviewManager always gets a non-null context.
        if (context == null) {
            context = this;
        }
        reviewManager = ReviewManagerFactory.create(context);
        // The review flow is requested asynchronously at startup, so its result can already be
        // available when a rating prompt is wanted.
        reviewInfoTask = reviewManager.requestReviewFlow();

        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Show Ads...");

        // Exit Dialog
        exitDialog = new Dialog(MainActivity.this);
        // The title feature has to be requested before setContentView on a dialog, and the
        // transparent background lets the custom layout's own shape show.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.custome_rate_dialoge);

        coordinatorLayout = findViewById(R.id.coordinator);
        ll_mosaic = findViewById(R.id.lay_mosaic);
        ll_pip = findViewById(R.id.lay_pip);
        ll_background = findViewById(R.id.lay_blur);
        ll_mycreation = findViewById(R.id.lay_mycreation);

        // Each tile is wrapped in a PushDownAnim that shrinks it by 10dp while pressed, and its
        // click goes to a tile listener holding this activity.
        PushDownAnim mosaic_feedback = PushDownAnim.setPushDownAnimTo(ll_mosaic);
        mosaic_feedback.setScale(PushDownAnim.MODE_STATIC_DP, 10.0F);
        mosaic_feedback.setOnClickListener(new MosaicTileClickListener(this));

        PushDownAnim pip_feedback = PushDownAnim.setPushDownAnimTo(ll_pip);
        pip_feedback.setScale(PushDownAnim.MODE_STATIC_DP, 10.0F);
        pip_feedback.setOnClickListener(new PipTileClickListener(this));

        PushDownAnim blur_feedback = PushDownAnim.setPushDownAnimTo(ll_background);
        blur_feedback.setScale(PushDownAnim.MODE_STATIC_DP, 10.0F);
        blur_feedback.setOnClickListener(new BlurTileClickListener(this));

        PushDownAnim mycreation_feedback = PushDownAnim.setPushDownAnimTo(ll_mycreation);
        mycreation_feedback.setScale(PushDownAnim.MODE_STATIC_DP, 10.0F);
        mycreation_feedback.setOnClickListener(new GalleryTileClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // grantResults follows the order of askForPermissions' array, so index 0 is read
                // storage, 1 is write storage and 2 is camera; an empty array does nothing.
                if (grantResults.length > 0) {
                    boolean READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE) {
                        Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, "Permission Denied!!", Toast.LENGTH_SHORT).show();

                        // The explanation dialog cannot be cancelled, so the user has to tap OK,
                        // which hands control to PermissionDialogClickListener.
                        if (Build.VERSION.SDK_INT >= 23) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("You need to allow permissions for batter work");
                            builder.setPositiveButton("OK", new PermissionDialogClickListener(this));
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * True only when read, write and camera are all granted; one denied permission makes it false
     * even if both storage permissions are allowed.
     */
    public final boolean hasStoragePermissions() {
        int read = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 200 is the one onRequestPermissionsResult handles, and the answers arrive there
     * asynchronously.
     */
    public final void askForPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        ActivityCompat.requestPermissions(this, permissions, 200);
    }

    /**
     * Builds a native ad request for the "first_native" unit. The loaded ad goes to
     * GoogleNativeAdListener together with nativeAdLayoutTop, and load events go to MainAdListener.
     */
    public static void loadNativeAd(MainActivity mainActivity, FrameLayout nativeAdLayoutTop) {
        String adUnitId = AdConfigHelper.getAdUnitId(mainActivity, "first_native");

        // The unit id is looked up by the "first_native" key through AdConfigHelper rather than
        // written into the code.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mainActivity, adUnitId);
        adLoaderBuilder.forNativeAd(new GoogleNativeAdListener(mainActivity, nativeAdLayoutTop));
        adLoaderBuilder.withAdListener(new MainAdListener(mainActivity));

        // Native ad options with default settings.
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        NativeAdOptions adOptions = builder.build();
        adLoaderBuilder.withNativeAdOptions(adOptions);

        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Register a test device
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        // Loading is asynchronous; the filled ad and any failure are reported to the listeners
        // registered above, not returned here.
        adLoader.loadAd(adRequest);
    }

    /**
     * Loads the "first_interstitial" unit asynchronously with its result delivered to
     * MainInterstitialLoadCallback. showInterstitial can only use AdMob once interstitialAd is non-null.
     */
    public static void loadInterstitialAd(MainActivity mainActivity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // This call does not set interstitialAd itself; any loaded ad or load error reaches
        // MainInterstitialLoadCallback.
        InterstitialAd.load(mainActivity, AdConfigHelper.getAdUnitId(mainActivity, "first_interstitial"), adRequest, new MainInterstitialLoadCallback(mainActivity));
    }
}
