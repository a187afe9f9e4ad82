/*
 * Lets the user pick one of five effects for a loaded photo and shows it as a semi-transparent
 * overlay with a soft circular hole, through which the sharp photo below stays visible.
 * LoadImageTask loads and resizes the photo off the main thread, then starts BlurEffectTask, which
 * renders the selected effect (and, on its first run, all the others) and passes the result to
 * applyCircleMask. The effect choice is kept as "yes"/"no" strings in the MY_PREFS_NAME
 * preferences, read by onCreate, onTouch and BlurEffectTask, while touchX, touchY and radius are
 * shared by the touch, seek bar and render code. The canRefresh flag allows only one
 * BlurEffectTask at a time, and Done hands the screen to a capture thread and a save step.
 * Interstitial ads and a watermark, hidden after a purchase or ad result, sit beside this flow.
 */
package com.welmero.infotech.mosaicphotoeffects.blureffect;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.utils.AutoResizeTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.blur.listeners.AdLoadCallback;
import app.blur.listeners.AdSdkInitListener;
import app.blur.listeners.AnimationEndListener;
import app.blur.listeners.CancelDialogListener;
import app.blur.listeners.CaptureBitmapRunnable;
import app.blur.listeners.DismissDialogListener;
import app.blur.listeners.ExitDialogListener;
import app.blur.effects.core.listeners.FilterAdjuster;
import app.blur.listeners.HideDialogListener;
import app.blur.listeners.SaveBitmapDismissListener;
import app.blur.listeners.ShowAdDialogListener;
import app.blur.listeners.SyncLayoutRunnable;
import app.blur.listeners.TouchBlockListener;
import app.imaging.LineBlur;
import app.util.AdConfigHelper;
import app.util.WatermarkBitmapFactory;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

import java.util.Objects;

public class AdjustEffectsActivityCenter extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    public static final int DEFAULT_FLAG = 0;
    public boolean isProcessing = false;
    /**
     * Checked in onResume; when true the activity finishes on the next resume and the flag is
     * reset.
     */
    public Boolean finishOnResume = Boolean.FALSE;
    /**
     * Written by computeBlurRadius after loading, but applyCircleMask overwrites it with viewWidth
     * / 10 on every call, and that is the value its BlurMaskFilter uses.
     */
    public float blurRadius = 60f;
    public AnimatorSet outAnimator;
    public AnimatorSet inAnimator;
    /**
     * Focus point in overlay coordinates; 0 on either axis counts as unset, and BlurEffectTask
     * then centres the line effect instead.
     */
    public float touchX = 0, touchY = 0;
    /**
     * firstLoad makes the first BlurEffectTask result set up the sharp base image, seek bar range,
     * centre point and watermark. needsRender makes the first run render all five effects, so
     * later button presses can show cached bitmaps at once.
     */
    public boolean firstLoad = true, needsRender = true;
    /**
     * Last measured source size, used by computeBlurRadius; when no bitmap is loaded the previous
     * lastHeight is reused.
     */
    public int lastWidth, lastHeight = 0;
    public String imagePath = "";
    /**
     * Argument of the latest BlurEffectTask. "1" (the initial load) makes onPostExecute draw the
     * animated circle outline, while "" (a touch re-render) does not.
     */
    public String imageTag;
    public RelativeLayout backLayout,
            doneLayout,
            completeImageLayout,
            seekbarMainLayout,
            seekbarLayout,
            watermarkLayout,
            footerLayout;
    public DrawerCircleView drawerView;
    public SeekBar effectSeekBar;
    /**
     * mainImageView shows the sharp photo; overlayImageView, stacked over it, shows the masked
     * effect and receives the touches.
     */
    public ImageView mainImageView, overlayImageView, watermarkImageView;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public AutoResizeTextView watermarkTextView;
    public float viewWidth, viewHeight;
    /**
     * originalBitmap is the input for every effect render and is the same object as sourceBitmap
     * after loading. sourceBitmap fixes the size every effect result is scaled to, and
     * resultBitmap is the unmasked current effect that applyCircleMask cuts the circle from.
     */
    public Bitmap originalBitmap, resultBitmap, sourceBitmap;
    public Animation slideUpAnimation;
    public Animation slideDownAnimation;
    public ImageButton expandButton;
    public ImageView[] imageViews = new ImageView[5];
    public Bitmap watermarkBitmap;
    public boolean isWatermarkToggled = false;
    public SeekBar overlayTransparencySeekBar;
    /**
     * Cached render of each effect, filled by BlurEffectTask and shown by the effect buttons; a
     * slot stays null until the first render completes.
     */
    public Bitmap simpleBitmap, boxBitmap, glassBitmap, lineBitmap, pixelBitmap;
    public Bitmap capturedBitmap;
    /**
     * Added to the transparency seek bar's 0..254 progress, so the overlay alpha spans 1..255.
     */
    public int baseAlpha = 1;
    /**
     * scaleFactor divides the shorter bitmap side in computeBlurRadius and is set to baseAlpha +
     * 1, i.e. 2, in onCreate. radius is the focus circle radius in bitmap pixels.
     */
    public int scaleFactor = 4, alphaValue = 0, radius = 250;
    public ProgressDialog progressDialog = null;
    public boolean showWatermark = true;
    /**
     * True while no BlurEffectTask is running. Whoever starts a task clears it, and onPostExecute
     * sets it back, so touches during a render do not queue more renders.
     */
    public boolean canRefresh = true;
    public MoPubInterstitial mopubInterstitial;
    public InterstitialAd adMobInterstitial;
    /**
     * Effect buttons in the order line, simple, glass, box, pixel. selectBlurLayout walks all
     * five, so each must be found in the layout.
     */
    public RelativeLayout[] blurLayouts = new RelativeLayout[5];
    public ProgressDialog loadingDialog;

    /**
     * Builds a default AdRequest for the ad unit stored under the "third_interstitial" key; the
     * outcome of the load is delivered to AdLoadCallback.
     */
    public static void loadAdMobInterstitial(AdjustEffectsActivityCenter activity) {

        // Fails with NullPointerException right here when no activity is given, before any request
        // is built.
        Objects.requireNonNull(activity);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        String adId = AdConfigHelper.getAdUnitId(activity, "third_interstitial");
            InterstitialAd.load(activity, adId, request,
                    new AdLoadCallback(activity));
    }

    /**
     * Prefers the MoPub interstitial. Otherwise it falls back to adMobInterstitial, but only once
     * that has been set.
     */
    public final void showInterstitial() {
        // mopubInterstitial is dereferenced without a null check, so it must be assigned before
        // this runs.
        if (mopubInterstitial.isReady()) {
            mopubInterstitial.show();
        } else {
            if (adMobInterstitial != null) {
                adMobInterstitial.show(this);
            }
        }
    }

    /**
     * Runs originalBitmap through the box blur filter at adjuster level 200. originalBitmap must be set
     * first.
     */
    public Bitmap createBoxBitmap() {
        // BlurEffectTask.doInBackground calls these renders, so GPUImage draws off the main
        // thread. Each call builds a fresh GPUImage and filter, so no filter state carries over
        // between renders.
        GPUImage image = new GPUImage(this);

        GPUImageBoxBlurFilter filter = new GPUImageBoxBlurFilter();
        image.setFilter(filter);
        new FilterAdjuster(filter).adjust(200);
        return image.getBitmapWithFilterApplied(originalBitmap);
    }

    /**
     * Same pipeline as createBoxBitmap with the glass sphere filter at level 100.
     */
    public Bitmap createGlassBitmap() {

        GPUImage image = new GPUImage(this);

        GPUImageGlassSphereFilter filter = new GPUImageGlassSphereFilter();
        image.setFilter(filter);
        new FilterAdjuster(filter).adjust(100);
        return image.getBitmapWithFilterApplied(originalBitmap);
    }

    /**
     * Same pipeline as createBoxBitmap with the pixelation filter at level 10.
     */
    public Bitmap createPixelBitmap() {
        GPUImage image = new GPUImage(this);

        GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
        image.setFilter(filter);
        new FilterAdjuster(filter).adjust(10);
        return image.getBitmapWithFilterApplied(originalBitmap);
    }

    @Override
    public void onBackPressed() {
        // Exit confirmation: Yes hands the dialog to ExitDialogListener and No only hides it;
        // setCancelable also lets the back key close it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exitalert_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.header_text)).setText(getResources().getString(R.string.alert));
        ((TextView) dialog.findViewById(R.id.msg)).setText(getResources().getString(R.string.exitAddquotePage));

        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        yes.setText(getResources().getString(R.string.yes));
        no.setText(getResources().getString(R.string.no));
        yes.setOnClickListener(new ExitDialogListener(this, dialog));
        no.setOnClickListener(new HideDialogListener(dialog));
        // The window animation is set on the window attributes before show, so it applies to the
        // dialog's entrance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.done) {
            // The circle outline is hidden first, so it is not on screen when the capture thread
            // starts.
            if (drawerView.visible) {
                drawerView.visible = false;
                drawerView.invalidate();
            }
            // The non-cancelable wait dialog stays up until something dismisses it, and the save
            // step is tied to that dismissal through the listener set below.
            final ProgressDialog doneDialog = new ProgressDialog(this);
            doneDialog.setMessage(getResources().getString(R.string.please_wait));
            doneDialog.setCancelable(false);
            doneDialog.show();
            new Thread(new CaptureBitmapRunnable(this,doneDialog)).start();

            doneDialog.setOnDismissListener(new SaveBitmapDismissListener(this));

        } else if (id == R.id.back) {
            onBackPressed();

        } else if (id == R.id.imag_blur_simple) {
            // Each effect button writes all five keys with exactly one "yes", so the later if-else
            // chains find a single match. commit is synchronous, so the choice is stored before
            // onTouch or a BlurEffectTask reads it. The cached bitmap is then shown; if its render
            // has not finished, it is null and showBitmap closes the screen.
            selectBlurLayout(R.id.imag_blur_simple);
            prefsEditor.putString("simple", "yes");
            prefsEditor.putString("line", "no");
            prefsEditor.putString("glass", "no");
            prefsEditor.putString("box", "no");
            prefsEditor.putString("pixl", "no");
            prefsEditor.commit();
            showBitmap(simpleBitmap);

        } else if (id == R.id.imag_blur_line) {
            selectBlurLayout(R.id.imag_blur_line);
            prefsEditor.putString("simple", "no");
            prefsEditor.putString("line", "yes");
            prefsEditor.putString("glass", "no");
            prefsEditor.putString("box", "no");
            prefsEditor.putString("pixl", "no");
            prefsEditor.commit();
            showBitmap(lineBitmap);

        } else if (id == R.id.imag_blur_glassrine) {
            selectBlurLayout(R.id.imag_blur_glassrine);
            prefsEditor.putString("simple", "no");
            prefsEditor.putString("line", "no");
            prefsEditor.putString("glass", "yes");
            prefsEditor.putString("box", "no");
            prefsEditor.putString("pixl", "no");
            prefsEditor.commit();
            showBitmap(glassBitmap);

        } else if (id == R.id.imag_blur_box) {
            selectBlurLayout(R.id.imag_blur_box);
            prefsEditor.putString("simple", "no");
            prefsEditor.putString("line", "no");
            prefsEditor.putString("glass", "no");
            prefsEditor.putString("box", "yes");
            prefsEditor.putString("pixl", "no");
            prefsEditor.commit();
            showBitmap(boxBitmap);

        } else if (id == R.id.imag_blur_pixl) {
            selectBlurLayout(R.id.imag_blur_pixl);
            prefsEditor.putString("simple", "no");
            prefsEditor.putString("line", "no");
            prefsEditor.putString("glass", "no");
            prefsEditor.putString("box", "no");
            prefsEditor.putString("pixl", "yes");
            prefsEditor.commit();
            showBitmap(pixelBitmap);

        } else if (id == R.id.btn_up_down) {
            // Toggles the seek bar panel. When it is visible it slides down and is hidden,
            // otherwise it is shown and slides up; the arrow icon flips to match, and layout is
            // requested around the change so the parent resizes.
            seekbarMainLayout.requestLayout();
            seekbarMainLayout.postInvalidate();
            if (seekbarLayout.getVisibility() == View.VISIBLE) {
                expandButton.animate().setDuration(500).start();
                expandButton.setBackgroundResource(R.drawable.textlib_up);
                seekbarMainLayout.startAnimation(slideDownAnimation);
                seekbarLayout.setVisibility(View.GONE);
                seekbarMainLayout.requestLayout();
                seekbarMainLayout.postInvalidate();
            } else {
                expandButton.animate().setDuration(500).start();
                expandButton.setBackgroundResource(R.drawable.textlib_down);
                seekbarLayout.setVisibility(View.VISIBLE);
                seekbarMainLayout.startAnimation(slideUpAnimation);
                seekbarMainLayout.requestLayout();
                seekbarMainLayout.postInvalidate();
            }
        }
    }

    @SuppressLint({"CommitPrefEdits", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_blur);
        // Starts the MoPub SDK with the ad unit from the pub_native string; completion is reported
        // to AdSdkInitListener.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.pub_native)).build();
        MoPub.initializeSdk(this, sdkConfiguration, new AdSdkInitListener(this));

        // Only prepared here, not shown.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Show Ads...");

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Bundle bundle = getIntent().getExtras();
        // Without extras imagePath stays "", and no image is loaded below.
        if (bundle != null) {
            this.imagePath = bundle.getString("imagePath");
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.viewWidth = (float) displayMetrics.widthPixels;
        // The space left for the photo is the screen height minus header and footer, e.g. 1920 −
        // (150 + 200) = 1570 px. viewWidth and viewHeight are the bounds later passed to
        // resizeBitmap.
        this.viewHeight = (float) (displayMetrics.heightPixels - ((int) getResources().getDimension(R.dimen.header_height) + ((int) getResources().getDimension(R.dimen.footer_height))));
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        TextView textView = findViewById(R.id.tap_to_touch);
        this.watermarkLayout = findViewById(R.id.watermark_rel);
        this.watermarkImageView = findViewById(R.id.watermark_image);
        this.watermarkTextView = findViewById(R.id.watermark_text);
        this.backLayout = findViewById(R.id.back);
        this.backLayout.setOnClickListener(this);
        this.drawerView = findViewById(R.id.drawView);
        this.drawerView.setVisibility(View.GONE);
        this.mainImageView = findViewById(R.id.imageView);
        this.completeImageLayout = findViewById(R.id.complete_image);
        this.seekbarMainLayout = findViewById(R.id.lay_seekbarMain);
        this.seekbarLayout = findViewById(R.id.lay_seekbar);
        this.overlayImageView = findViewById(R.id.overlay_image);
        this.effectSeekBar = findViewById(R.id.seekbar);
        this.expandButton = findViewById(R.id.btn_up_down);
        this.footerLayout = findViewById(R.id.footer);
        this.blurLayouts[0] = findViewById(R.id.imag_blur_line);
        this.blurLayouts[1] = findViewById(R.id.imag_blur_simple);
        this.blurLayouts[2] = findViewById(R.id.imag_blur_glassrine);
        this.blurLayouts[3] = findViewById(R.id.imag_blur_box);
        this.blurLayouts[4] = findViewById(R.id.imag_blur_pixl);
        this.imageViews[0] = findViewById(R.id.img2);
        this.imageViews[1] = findViewById(R.id.img1);
        this.imageViews[2] = findViewById(R.id.img3);
        this.imageViews[3] = findViewById(R.id.img4);
        this.imageViews[4] = findViewById(R.id.img5);
        this.blurLayouts[0].setOnClickListener(this);
        this.blurLayouts[1].setOnClickListener(this);
        this.blurLayouts[2].setOnClickListener(this);
        this.blurLayouts[3].setOnClickListener(this);
        this.blurLayouts[4].setOnClickListener(this);
        this.overlayTransparencySeekBar = findViewById(R.id.overlay_transparency);
        // Progress 0..254 plus baseAlpha gives alpha 1..255; starting at 170 matches the alpha of
        // 171 set below.
        this.overlayTransparencySeekBar.setMax(254);
        this.overlayTransparencySeekBar.setProgress(170);
        // scaleFactor becomes 2, so computeBlurRadius halves the shorter side.
        this.scaleFactor = this.baseAlpha + 1;
        this.overlayTransparencySeekBar.setOnSeekBarChangeListener(this);
        this.doneLayout = findViewById(R.id.done);
        this.doneLayout.setOnClickListener(this);
        this.overlayImageView.setAlpha(171);
        if (!this.imagePath.equals("")) {
            // The load starts before prefs is assigned. This works because the first reader,
            // BlurEffectTask, is only started from onPostExecute, which runs on the main thread
            // after onCreate returns. The constructor ignores its argument, so null is harmless.
            new LoadImageTask(null).execute(this.imagePath);
        }
        // The editor and the reader use the same preferences file, which keeps the chosen effect
        // across launches.
        this.prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        this.prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        String line = this.prefs.getString("line", null);
        String simple = this.prefs.getString("simple", null);
        String glass = this.prefs.getString("glass", null);
        String box = this.prefs.getString("box", null);
        // On first launch no keys exist yet, so line becomes the default and only "line" is
        // written. The other keys are read only when line exists but is not "yes", which happens
        // after onClick has written all five together. The final else covers pixel, whose key is
        // never read here.
        if (line == null) {
            selectBlurLayout(R.id.imag_blur_line);
            this.prefsEditor.putString("line", "yes");
            this.prefsEditor.apply();
        } else if (line.equals("yes")) {
            selectBlurLayout(R.id.imag_blur_line);
        } else if (simple.equals("yes")) {
            selectBlurLayout(R.id.imag_blur_simple);
        } else if (glass.equals("yes")) {
            selectBlurLayout(R.id.imag_blur_glassrine);
        } else if (box.equals("yes")) {
            selectBlurLayout(R.id.imag_blur_box);
        } else {
            selectBlurLayout(R.id.imag_blur_pixl);
        }
        this.overlayImageView.setOnTouchListener(this);
        this.seekbarLayout.setOnTouchListener(TouchBlockListener.instance);

        if (!this.showWatermark) {
            try {
                this.watermarkLayout.clearAnimation();
                this.watermarkLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the cached effect to the source size so its pixels match the sharp photo, re-masks it
     * at the current point and radius, and draws the animated outline. A null bitmap, meaning its
     * render is not ready, shows an error toast and finishes the activity. sourceBitmap must be
     * loaded.
     */
    public final void showBitmap(Bitmap resultBitmap) {
        if (resultBitmap != null) {
            this.resultBitmap = resultBitmap;
            this.resultBitmap = Bitmap.createScaledBitmap(this.resultBitmap, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), false);
            this.overlayImageView.setImageBitmap(this.resultBitmap);
            applyCircleMask(this.radius, this.touchX, this.touchY);
            this.drawerView.setVisibility(View.VISIBLE);
            this.drawerView.showCircle(this.radius, this.touchX, this.touchY, true);
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.error_while_saving), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Swaps the targets of the two animators and flips isWatermarkToggled, so the watermark image
     * and the tap_to_remove text alternate. The first call (flag false) sends the image out and
     * brings the text in. Both animators must already be loaded by the first BlurEffectTask
     * result, which loads them only when the watermark is shown.
     */
    public void toggleWatermarkAnimation() {
        if (isWatermarkToggled) {
            outAnimator.setTarget(watermarkTextView);
            inAnimator.setTarget(watermarkImageView);
            outAnimator.start();
            inAnimator.start();
            isWatermarkToggled = false;
            return;
        }
        outAnimator.setTarget(watermarkImageView);
        inAnimator.setTarget(watermarkTextView);
        outAnimator.start();
        inAnimator.start();
        isWatermarkToggled = true;
    }

    /**
     * Uses the shorter side divided by scaleFactor, with integer division: 720 × 960 with
     * scaleFactor 2 gives 720 / 2 = 360, and 1280 × 720 gives 360 as well. Without a bitmap the
     * previous lastHeight is used, which is 0 before any load.
     */
    public float computeBlurRadius() {
        if (sourceBitmap != null) {
            lastWidth = sourceBitmap.getWidth();
            this.lastHeight = sourceBitmap.getHeight();
            if (this.lastWidth <= this.lastHeight) {
                if (this.lastHeight > this.lastWidth || this.lastHeight == this.lastWidth) {
                    this.blurRadius = (float) (this.lastWidth / this.scaleFactor);
                }
            } else {
                this.blurRadius = (float) (this.lastHeight / this.scaleFactor);
            }
        } else {
            this.blurRadius = (float) (this.lastHeight / this.scaleFactor);
        }
        return this.blurRadius;
    }

    // Draws the effect bitmap with a soft-edged transparent circle cut out at the given point.
    public Bitmap applyCircleMask(int radius, float touchX, float touchY) {
        // Stores the radius so later calls reuse it. The edge softness is viewWidth / 10 (e.g. 108
        // px on a 1080 px wide screen), whatever computeBlurRadius produced.
        this.radius = radius;
        blurRadius = this.viewWidth / 10;
        Paint blurPaint = new Paint();
        blurPaint.setStyle(Paint.Style.FILL);
        blurPaint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setAntiAlias(true);
        // A transparent ARGB_8888 canvas the size of resultBitmap first gets the blurred filled
        // circle, so its alpha is full in the middle and fades out over the blur width at the
        // edge.
        Bitmap bmOverlay = Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas emptyCanvas = new Canvas(bmOverlay);
        Path circlePath = new Path();
        circlePath.addCircle(touchX, touchY, radius, Path.Direction.CW);
        emptyCanvas.drawPath(circlePath, blurPaint);
        // SRC_OUT keeps effect pixels only where the circle is absent: outside it the effect is
        // opaque, and inside it fades to clear, so the sharp photo in mainImageView shows through.
        // The mask filter is removed so the bitmap itself is drawn unblurred.
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        blurPaint.setMaskFilter(null);
        emptyCanvas.drawBitmap(resultBitmap, 0.0f, 0.0f, blurPaint);
        // The masked copy goes on screen, but the unmasked resultBitmap is returned and kept, so
        // each call starts again from the full effect. resultBitmap must be non-null.
        overlayImageView.setImageBitmap(bmOverlay);
        return resultBitmap;
    }

    /**
     * Highlights the button whose id matches and clears the others; an id not in blurLayouts
     * clears all five.
     */
    public void selectBlurLayout(int layoutId) {
        for (int i = 0; i < this.blurLayouts.length; i++) {
            if (this.blurLayouts[i].getId() == layoutId) {
                this.blurLayouts[i].setBackgroundResource(R.drawable.color_bg);
            } else {
                this.blurLayouts[i].setBackgroundResource(R.drawable.trans);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only a successful result for request code 1018 is handled, and
        // its extras must carry "value".
        if (resultCode != -1 || requestCode != 1018) {
            return;
        }

        String data2 = data.getExtras().getString("value");
        // A purchase and a watched ad have the same effect: the watermark is hidden now, and
        // showWatermark is cleared, which the first render checks before creating it.
        if (data2.equals("purchase")) {
            showWatermark = false;
            watermarkLayout.clearAnimation();
            watermarkLayout.setVisibility(View.GONE);

        } else if (data2.equals("watchAds")) {
            showWatermark = false;
            watermarkLayout.clearAnimation();
            watermarkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.overlay_transparency:
                // Progress 170, for example, gives alpha 171 of 255.
                this.alphaValue = this.baseAlpha + progress;
                this.overlayImageView.setAlpha(this.alphaValue);
                return;

            case R.id.seekbar:
                // Only the first BlurEffectTask result attaches this listener, so resultBitmap
                // exists when this runs. The outline is drawn without animation while dragging,
                // and the mask follows it.
                this.radius = progress;
                this.drawerView.setVisibility(View.VISIBLE);
                this.drawerView.showCircle(this.radius, this.touchX, this.touchY, false);
                applyCircleMask(this.radius, this.touchX, this.touchY);
                return;

            default:
                return;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // finish is called first; the flag is then reset so the same instance does not finish
        // again on a later resume.
        if (this.finishOnResume.booleanValue()) {
            finish();
            this.finishOnResume = Boolean.FALSE;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Hides the live outline when the finger leaves either seek bar.
        this.drawerView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are relative to the overlay view and are used directly as mask coordinates.
        this.touchX = event.getX();
        this.touchY = event.getY();
        // The default "No name defined" never equals "yes", so a missing key falls through to the
        // next branch.
        String simple = this.prefs.getString("simple", "No name defined");
        String line = this.prefs.getString("line", "No name defined");
        String glass = this.prefs.getString("glass", "No name defined");
        String box = this.prefs.getString("box", "No name defined");
        // Four effects do not depend on the point and only move the mask. Line is rebuilt around
        // the touch point, and the canRefresh gate drops touches while a render runs, so the next
        // render uses whatever point is current when it reads touchX and touchY.
        if (simple.equals("yes")) {
            applyCircleMask(this.radius, this.touchX, this.touchY);
        } else if (line.equals("yes")) {
            // The line effect depends on the touch point, so it is rendered again
            if (this.canRefresh) {
                new BlurEffectTask(false).execute("");
                this.canRefresh = false;
            }
        } else if (glass.equals("yes")) {
            applyCircleMask(this.radius, this.touchX, this.touchY);
        } else if (box.equals("yes")) {
            applyCircleMask(this.radius, this.touchX, this.touchY);
        } else {
            applyCircleMask(this.radius, this.touchX, this.touchY);
        }

        // The mask follows every event, but the circle
        // outline is only animated when the finger lifts. Returning true keeps the rest of the
        // gesture coming to this view.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action != MotionEvent.ACTION_UP) {
            return true;
        }
        this.drawerView.setVisibility(View.VISIBLE);
        this.drawerView.showCircle(this.radius, this.touchX, this.touchY, true);
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadImageTask extends AsyncTask {
        public final AdjustEffectsActivityCenter outerActivity = AdjustEffectsActivityCenter.this;

        /**
         * The listener argument is ignored.
         */
        public LoadImageTask(AnimationEndListener animationEndListener) {
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(AdjustEffectsActivityCenter.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            String path = (String) params[0];
            try {
                // Any throwable, including Errors such as OutOfMemoryError, is caught and printed
                // so the task still returns. onPostExecute then judges success only by
                // sourceBitmap.
                sourceBitmap = WatermarkBitmapFactory.loadBitmap(path, AdjustEffectsActivityCenter.this);
                sourceBitmap = WatermarkBitmapFactory.resizeBitmap(sourceBitmap, (int) viewWidth, (int) viewHeight);
                // Computed from the resized bitmap, since it runs after the resize.
                blurRadius = computeBlurRadius();
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
            return "ok";
        }

        @Override
        public void onPostExecute(Object result) {
            // On success the wait dialog is left open; the first BlurEffectTask closes it in its
            // onPostExecute once the effect is drawn.
            if (sourceBitmap != null) {
                // SyncLayoutRunnable is queued on completeImageLayout's message queue and runs
                // after the current main-thread work.
                completeImageLayout.post(new SyncLayoutRunnable(this));
                originalBitmap = sourceBitmap;
                if (canRefresh) {
                    // "1" marks this as the initial render, which gets the animated outline.
                    new BlurEffectTask(false).execute("1");
                    canRefresh = false;
                    return;
                }
                return;
            }
            // On failure the wait dialog is closed and an error dialog with only an OK button is
            // shown; No is hidden although it still gets a listener.
            progressDialog.dismiss();
            final Dialog dialog = new Dialog(AdjustEffectsActivityCenter.this);
            dialog.setContentView(R.layout.exitalert_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            TextView yes = dialog.findViewById(R.id.yes);
            TextView no = dialog.findViewById(R.id.no);
            ((TextView) dialog.findViewById(R.id.header_text)).setText(getResources().getString(R.string.error));
            no.setVisibility(View.GONE);
            ((TextView) dialog.findViewById(R.id.msg)).setText(getResources().getString(R.string.error_txt));
            yes.setText(getResources().getString(R.string.ok));
            yes.setOnClickListener(new DismissDialogListener(dialog));
            no.setOnClickListener(new CancelDialogListener(dialog));
            dialog.show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class BlurEffectTask extends AsyncTask {
        /**
         * Both callers pass false, so they create no dialog here.
         */
        public boolean showProgress;
        /**
         * Holds this task's result and shadows the activity field of the same name until
         * onPostExecute copies it over.
         */
        public Bitmap resultBitmap;

        public BlurEffectTask(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public void onPreExecute() {
            if (this.showProgress) {
                progressDialog = new ProgressDialog(AdjustEffectsActivityCenter.this);
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Written on the worker thread and read later in onPostExecute.
            imageTag = (String) params[0];
            String simple = prefs.getString("simple", "No name defined");
            String line = prefs.getString("line", "No name defined");
            String glass = prefs.getString("glass", "No name defined");
            String box = prefs.getString("box", "No name defined");

            // The selected effect is rendered first; the others only once
            if (simple.equals("yes")) {
                simpleBitmap = WatermarkBitmapFactory.blurBitmap(originalBitmap, 1.0f, 60);
                this.resultBitmap = simpleBitmap;
                if (needsRender) {
                    // Until needsRender is cleared, the other four effects are rendered too, with
                    // the line effect centred; a 800 × 600 bitmap centres at (400, 300).
                    lineBitmap = LineBlur.apply(originalBitmap, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2, 0.02f);
                    glassBitmap = createGlassBitmap();
                    boxBitmap = createBoxBitmap();
                    pixelBitmap = createPixelBitmap();
                    needsRender = false;
                }
            } else if (line.equals("yes")) {
                // A touch coordinate of exactly 0 on either axis counts as unset and falls back to
                // the centre.
                lineBitmap = (touchX == 0.0f || touchY == 0.0f) ? LineBlur.apply(originalBitmap, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2, 0.02f) : LineBlur.apply(originalBitmap, touchX, touchY, 0.02f);

                this.resultBitmap = lineBitmap;
                if (needsRender) {
                    simpleBitmap = WatermarkBitmapFactory.blurBitmap(originalBitmap, 1.0f, 60);
                    glassBitmap = createGlassBitmap();
                    boxBitmap = createBoxBitmap();
                    pixelBitmap = createPixelBitmap();
                    needsRender = false;
                }
            } else if (glass.equals("yes")) {
                glassBitmap = createGlassBitmap();
                this.resultBitmap = glassBitmap;
                if (needsRender) {
                    simpleBitmap = WatermarkBitmapFactory.blurBitmap(originalBitmap, 1.0f, 60);
                    lineBitmap = LineBlur.apply(originalBitmap, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2, 0.02f);
                    boxBitmap = createBoxBitmap();
                    pixelBitmap = createPixelBitmap();
                    needsRender = false;
                }
            } else if (box.equals("yes")) {
                boxBitmap = createBoxBitmap();
                this.resultBitmap = boxBitmap;
                if (needsRender) {
                    simpleBitmap = WatermarkBitmapFactory.blurBitmap(originalBitmap, 1.0f, 60);
                    lineBitmap = LineBlur.apply(originalBitmap, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2, 0.02f);
                    glassBitmap = createGlassBitmap();
                    pixelBitmap = createPixelBitmap();
                    needsRender = false;
                }
            } else {
                pixelBitmap = createPixelBitmap();
                this.resultBitmap = pixelBitmap;
                if (needsRender) {
                    simpleBitmap = WatermarkBitmapFactory.blurBitmap(originalBitmap, 1.0f, 60);
                    lineBitmap = LineBlur.apply(originalBitmap, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2, 0.02f);
                    glassBitmap = createGlassBitmap();
                    boxBitmap = createBoxBitmap();
                    needsRender = false;
                }
            }
            // Returns only the selected effect; the other caches were filled as side effects on
            // the activity fields.
            return this.resultBitmap;
        }

        @Override
        public void onPostExecute(Object result) {
            Bitmap bitmap = (Bitmap) result;
            // On the first run this closes the wait dialog from LoadImageTask.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            AdjustEffectsActivityCenter.this.resultBitmap = bitmap;
            // Scaled to the source size so the effect and the sharp photo line up pixel for pixel.
            AdjustEffectsActivityCenter.this.resultBitmap = Bitmap.createScaledBitmap(bitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
            overlayImageView.setImageBitmap(AdjustEffectsActivityCenter.this.resultBitmap);
            if (firstLoad) {
                // The photo goes below the overlay, so the focus circle shows it sharp.
                mainImageView.setImageBitmap(sourceBitmap);
                // The seek bar range is half the bitmap height: a height of 1000 gives a max of
                // 500 and a start radius of 250, centred in the bitmap. Progress is set before the
                // listener is attached, so this start value does not trigger onProgressChanged.
                float halfHeight = (float) (AdjustEffectsActivityCenter.this.resultBitmap.getHeight() / 2);
                float maxRadius = (float) (AdjustEffectsActivityCenter.this.resultBitmap.getHeight() / 2);
                if (halfHeight > maxRadius) {
                    maxRadius = halfHeight;
                }
                effectSeekBar.setMax((int) maxRadius);
                radius = (int) (maxRadius / 2.0f);
                effectSeekBar.setProgress(radius);
                effectSeekBar.setOnSeekBarChangeListener(AdjustEffectsActivityCenter.this);
                touchX = (float) (AdjustEffectsActivityCenter.this.resultBitmap.getWidth() / 2);
                touchY = (float) (AdjustEffectsActivityCenter.this.resultBitmap.getHeight() / 2);
                applyCircleMask(radius, touchX, touchY);
                footerLayout.setVisibility(View.VISIBLE);
                firstLoad = false;
                if (showWatermark) {

                    // The watermark is sized from the source width and placed so its bottom sits
                    // watermark_margin above the photo's bottom edge. A 1000 px tall photo with a
                    // 120 px watermark and a 16 px margin gives y = 864.
                    watermarkBitmap = WatermarkBitmapFactory.createWatermarkBitmap(AdjustEffectsActivityCenter.this, sourceBitmap.getWidth(), 1.0f);
                    watermarkImageView.setImageBitmap(watermarkBitmap);
                    watermarkLayout.setVisibility(View.VISIBLE);
                    watermarkLayout.setLayoutParams(new RelativeLayout.LayoutParams(watermarkBitmap.getWidth(), watermarkBitmap.getHeight()));
                    watermarkLayout.setY((float) (sourceBitmap.getHeight() - watermarkBitmap.getHeight()) - getResources().getDimension(R.dimen.watermark_margin));
                    watermarkTextView.setText(getResources().getString(R.string.tap_to_remove));
                    outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(AdjustEffectsActivityCenter.this, R.animator.out_animation);
                    inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(AdjustEffectsActivityCenter.this, R.animator.in_animation);
                    // AnimationEndListener is attached to inAnimator, and the first toggle then
                    // starts the image-out, text-in swap.
                    inAnimator.addListener(new AnimationEndListener(AdjustEffectsActivityCenter.this));
                    toggleWatermarkAnimation();
                    watermarkLayout.setOnClickListener(new ShowAdDialogListener(AdjustEffectsActivityCenter.this));
                } else {
                    watermarkLayout.clearAnimation();
                    watermarkLayout.setVisibility(View.GONE);
                }
            } else {
                // Later runs only re-mask at the current point and radius.
                applyCircleMask(radius, touchX, touchY);
            }

            // imageTag is "1" only for the run started by LoadImageTask, so only that render
            // animates the outline.
            if (imageTag.equals("1")) {
                drawerView.setVisibility(View.VISIBLE);
                drawerView.showCircle(radius, touchX, touchY, true);
            }
            // Lets the next touch start a new render.
            canRefresh = true;
        }
    }
}
