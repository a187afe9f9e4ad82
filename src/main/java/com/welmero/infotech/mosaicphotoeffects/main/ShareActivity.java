/*
 * Shows a finished image from the file path passed as the "path" extra and wires the home, back
 * and share buttons to listeners that receive this activity. Unless the "from" extra is "gallery",
 * it pops a dialog reporting that the image was saved, together with its path. isPackageInstalled
 * answers whether a given package is present on the device.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.scale.ImageSource;
import com.welmero.infotech.mosaicphotoeffects.scale.SubsamplingScaleImageView;

import app.listeners.ShareBackClickListener;
import app.listeners.ShareDialogDismissListener;
import app.listeners.ShareHomeClickListener;
import app.listeners.ShareImageClickListener;
import app.listeners.ShareInstagramListener;
import app.listeners.ShareMessengerClickListener;
import app.listeners.ShareMoPubInitListener;
import app.listeners.ShareWhatsAppListener;

import java.io.File;

public class ShareActivity extends AppCompatActivity {
    /**
     * Both path fields stay empty strings when the intent has no extras; when extras are present,
     * a missing key makes them null.
     */
    public String Fromwhere = "";
    public String imagePath = "";
    public SubsamplingScaleImageView mainImageview;
    public RelativeLayout rel_homeclick;
    public RelativeLayout rel_share;
    public RelativeLayout rel_fb;
    public RelativeLayout rel_ins;
    public RelativeLayout rel_wp;
    public RelativeLayout rel_backarrow;
    public final static int zeroValue = 0;
    public SharedPreferences preferences;

    @SuppressLint({"SetTextI18n", "WrongConstant", "CommitPrefEdits"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getString(R.string.pub_native)).build(), new ShareMoPubInitListener(this));
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        mainImageview = findViewById(R.id.image);
        rel_homeclick = findViewById(R.id.home);
        rel_share = findViewById(R.id.share_rel);
        rel_fb = findViewById(R.id.fb);
        rel_ins = findViewById(R.id.insta);
        rel_wp = findViewById(R.id.wp);

        rel_backarrow = findViewById(R.id.back_arrow);

        Typeface customfont = Typeface.createFromAsset(getAssets(), "PTC75F.ttf");

        rel_backarrow.setOnClickListener(new ShareBackClickListener(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("path");
            Fromwhere = extras.getString("from");
        }

        try {
            // An empty path skips loading; with a null imagePath this equals call throws, the
            // catch swallows it, and the viewer is left empty.
            if (!imagePath.equals("")) {

                // The plain file path is wrapped as a file URI because ImageSource.uri takes a
                // Uri.
                mainImageview.setImage(ImageSource.uri(Uri.fromFile(new File(imagePath))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rel_homeclick.setOnClickListener(new ShareHomeClickListener(this));

        rel_share.setOnClickListener(new ShareImageClickListener(this));

        rel_fb.setOnClickListener(new ShareMessengerClickListener(this));

        rel_ins.setOnClickListener(new ShareInstagramListener(this));

        rel_wp.setOnClickListener(new ShareWhatsAppListener(this));

        // Any "from" value other than "gallery" shows the notice, whose message is the saved text,
        // a newline and then the full image path.
        if (!Fromwhere.equals("gallery")) {
            final Dialog dialog = new Dialog(ShareActivity.this);
            dialog.setContentView(R.layout.exitalert_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            // The shared alert layout is reused: its no button is relabelled OK and dismisses, and
            // the yes button is hidden.
            Button dialogButton = dialog.findViewById(R.id.no);
            Resources res = getResources();
            ((TextView) dialog.findViewById(R.id.header_text)).setText(res.getString(R.string.save_img_title));
            ((TextView) dialog.findViewById(R.id.msg)).setText(getResources().getString(R.string.saved) + "\n" + imagePath);
            dialogButton.setText(res.getString(R.string.ok));
            dialog.findViewById(R.id.yes).setVisibility(View.GONE);
            dialogButton.setOnClickListener(new ShareDialogDismissListener(dialog));
            // The window animation is set on the attributes before show so that it applies when
            // the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            dialog.show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false,
     * while any package it finds gives true; GET_META_DATA only adds metadata to a result that is
     * not used.
     */
    public final boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
