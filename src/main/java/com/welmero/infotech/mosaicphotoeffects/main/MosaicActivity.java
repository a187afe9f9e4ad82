/*
 * Runs the mosaic photo editor screen. A background photo is shown in a zoomable view, tile photos
 * are decoded and painted at random into a square mosaic, and the mosaic can be blended with a
 * capture of the photo through one of the GPUImage two-input blend filters. Text and sticker
 * overlays are children of one canvas layout, and the selected overlay is whichever child has its
 * border visible; most sliders, colour pickers and buttons act only on the first bordered child
 * they find. Footer tabs and the back button switch among editing panels, and results from the
 * text editor, image pickers, colour screen and unlock screen come back through onActivityResult,
 * keyed by request code. Loading, mosaic rebuilding, blending and saving each show a
 * non-cancelable progress dialog, start a worker thread, and carry on in that dialog's dismiss
 * listener.
 */
package com.welmero.infotech.mosaicphotoeffects.main;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abc.textmodule.TextActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.scale.SubsamplingScaleImageView;
import com.welmero.infotech.mosaicphotoeffects.utils.AutoResizeTextView;

import app.card.CardEffectView;
import app.card.ComponentInfo;
import app.gallery.adapter.BackgroundAdapter;
import app.gallery.adapter.BlendModeAdapter;
import app.gallery.adapter.FontAdapter;
import app.gallery.adapter.RecyclerTouchListener;
import app.gallery.adapter.StickerAdapter;
import app.imaging.ImageUtils;
import app.listeners.MosaicClearCacheRunnable;
import app.listeners.AnimateTouchListener;
import app.listeners.MosaicInterstitialLoadCallback;
import app.listeners.BlendSelectListener;
import app.listeners.MosaicDismissListener;
import app.listeners.MosaicDismissRunnable;
import app.listeners.ChooseImageClickListener;
import app.listeners.DecreaseXClickListener;
import app.listeners.MosaicDecreaseClickListener;
import app.listeners.DecreaseYClickListener;
import app.listeners.TextDecreaseYClickListener;
import app.listeners.MosaicShowRunnable;
import app.listeners.DialogDismissClickListener;
import app.listeners.DismissFinishClickListener;
import app.listeners.DelayedDismissListener;
import app.listeners.CloseDialogFinishListener;
import app.listeners.FontSelectListener;
import app.listeners.MosaicHidePanelRunnable;
import app.listeners.IncrementXClickListener;
import app.listeners.StickerIncrementXClickListener;
import app.listeners.IncrementYClickListener;
import app.listeners.TextIncrementYClickListener;
import app.listeners.BitmapLoadRunnable;
import app.listeners.LoadImagesDismissListener;
import app.listeners.MosaicRestoreDismissListener;
import app.listeners.ModalTouchConsumer;
import app.listeners.MosaicConstants;
import app.listeners.MosaicDialogCloseListener;
import app.listeners.MosaicInitListener;
import app.listeners.MiddleLayoutTouchListener;
import app.listeners.MosaicTouchConsumeListener;
import app.listeners.MosaicTouchConsumer;
import app.listeners.MosaicTouchListener;
import app.listeners.NoOpTouchListener;
import app.listeners.PickMainImageClickListener;
import app.listeners.MosaicFilterRunnable;
import app.listeners.RepeatTouchListener;
import app.listeners.MosaicSaveImageRunnable;
import app.listeners.ShowMosaicViewRunnable;
import app.listeners.MosaicSliderListener;
import app.listeners.BackgroundSelectListener;
import app.listeners.ToolsFragment;
import com.welmero.infotech.mosaicphotoeffects.scale.ImageSource;
import app.textoverlay.TextInfo;
import app.textoverlay.TextStickerView;
import app.util.AdConfigHelper;
import app.util.WatermarkBitmapFactory;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

/**
 * The activity receives the sticker and text overlay callbacks itself. A down event on an overlay
 * syncs the panels to it, a move hides the control panels and an up shows them again, so the same
 * small handlers serve drag, rotate and scale gestures.
 */
public class MosaicActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CardEffectView.StickerCallbacks, TextStickerView.TouchCallbacks {

    public static final int NO_VALUE = 0;
    /**
     * Request codes passed to startActivityForResult. onActivityResult tells the returning screen
     * apart by these values alone, so each one must stay distinct from the others.
     */
    private static final int PICK_MAIN_IMAGE_REQUEST_CODE = 1925;
    private static final int TAILIMAGE_MiX_REQUEST_CODE = 1927;
    private static final int TXT_STKR_REQUEST_CODE = 1928;
    private static final int CHOOSE_MAIN_IMAGE_REQUEST_CODE = 1926;
    private static final int ADD_TEXT = 1929;
    private static final int TXT_CLR = 1922;

    public LineColorPicker bgPicker;
    /**
     * Last value of the text opacity slider. showControlPanels writes it back to that slider when
     * a text is selected, unless it is 0, which is treated as unset.
     */
    public int pendingProgress;
    public RecyclerView stickerRecycler;
    public LinearLayout bgPanel;
    public RecyclerView effectRecycler;
    public LinearLayout bgLayout;
    public RelativeLayout backgroundTab;
    public Bitmap sourceBitmap;
    public RelativeLayout filterTab;
    public ImageView blendImageView;
    public RelativeLayout stickerTab;
    public RelativeLayout textTab;
    public RelativeLayout doneButton;
    public RelativeLayout zoomTab;
    public Button layControlsButton;
    public LinearLayout changeMainImageButton;
    public LinearLayout shadowPanel;
    public LinearLayout colorPanel;
    /**
     * Screen height minus the header and footer heights, in pixels. For example, a 2340-pixel
     * screen with a 150-pixel header and a 150-pixel footer gives 2040.
     */
    public float availableHeight;
    public RelativeLayout completeImageLayout;
    /**
     * Display width in pixels. The mosaic is built as a screenWidth square, and the blended result
     * is resized to that same square.
     */
    public float screenWidth;
    public LinearLayout controlsPanel;
    public SeekBar bgSeekBar;
    public LinearLayout controlsPanelStkr;
    public SeekBar shadowSeekBar;
    public LinearLayout changeTailImageButton;
    public SeekBar blendOpacitySeekBar;
    public SeekBar zoomSeekBar;
    public LinearLayout effectsPanel;
    public BlendModeAdapter effectAdapter;
    public LineColorPicker shadowPicker;
    public LinearLayout fontsPanel;
    public LinearLayout stickerLayout;
    public LineColorPicker textColorPicker;
    public LineColorPicker stickerColorPicker;
    public SeekBar hueSeekBar;
    public RelativeLayout stickerPanel;
    public TextView controlsTabText;
    public RelativeLayout textPanel;
    public TextView colorOpacityTabText;
    public LinearLayout colorOpacityPanel;
    public RelativeLayout stickerCanvasLayout;
    public RelativeLayout colorOpacityTab;
    /**
     * URIs of the tile photos. The list comes from the launching intent and is replaced as a whole
     * by the tile picker result; imageCount follows its size.
     */
    public ArrayList<Uri> imageUris;
    public FrameLayout containerLayout;
    public SubsamplingScaleImageView userImageView;
    public RelativeLayout stickerControlsTab;
    public LinearLayout duplicateStickerButton;
    public SeekBar txtAlphaSeekbar;
    public LinearLayout duplicateTextButton;
    public Bitmap overlayBitmap;
    public LinearLayout editButton;
    public ImageView watermarkImage;
    public LinearLayout zoomPanel;
    public RelativeLayout watermarkLayout;
    public AutoResizeTextView watermarkText;
    public ToolsFragment toolsFragment;
    public Animation zoomInAnimation;
    public Animation zoomOutAnimation;
    public AnimatorSet textFadeAnimator;
    public ProgressDialog loadingAds;
    public AnimatorSet imageFadeAnimator;
    public MoPubInterstitial mopubInterstitial;
    public FontAdapter fontAdapter;
    public InterstitialAd adMobInterstitial;
    public BackgroundAdapter bgTextAdapter;
    public SeekBar alphaSeekBar;
    public Animation slideDownAnimation;
    public String pendingImagePath;
    public Animation slideUpAnimation;
    public boolean hasPendingAd = false;
    /**
     * Style defaults for the next new text: background alpha, background colour (-1 is opaque
     * white as an ARGB int) and background drawable key, where "0" means no drawable. They are
     * sent to the text editor, refreshed from the touched text and overwritten by editor results.
     */
    public int bgAlpha = 0;
    public int bgColor = -1;
    public String bgDrawable = "0";
    /**
     * Decoded tile bitmaps from which createMosaicBitmap picks at random. loadTiles appends to it,
     * and it is emptied when a new tile set comes back from the picker.
     */
    public ArrayList<Bitmap> tileBitmaps = new ArrayList<>();
    /**
     * Set only by openTextEditor. It is cleared when the edited text has been updated, when the
     * editor is cancelled, or when opening the editor fails.
     */
    public boolean isEditingText = false;
    /**
     * Font of the next new text. updateSelectionUi matches this name against the fonts array to
     * choose the highlighted font cell.
     */
    public String fontName = "defaultfont.ttf";
    /**
     * Parallel arrays. tabLabels[i] belongs to panelViews[i], and footerIcons[i] belongs to
     * footerTabs[i]; the highlight helpers depend on this index pairing.
     */
    public TextView[] tabLabels = new TextView[5];
    public ImageView[] footerIcons = new ImageView[5];
    public RelativeLayout[] footerTabs = new RelativeLayout[5];
    /**
     * The three alignment icons, filled in onCreate in left, centre, right order.
     */
    public ImageView[] alignIcons = new ImageView[3];
    /**
     * Keys handed to BackgroundAdapter for the text background list: 25 entries, btxt0 through
     * btxt24. updateSelectionUi passes a text's bgDrawable, or the empty string for none, to
     * selectByName.
     */
    public String[] txtBgKeys = {"btxt0", "btxt1", "btxt2", "btxt3", "btxt4", "btxt5", "btxt6", "btxt7", "btxt8", "btxt9", "btxt10", "btxt11", "btxt12", "btxt13", "btxt14", "btxt15", "btxt16", "btxt17", "btxt18", "btxt19", "btxt20", "btxt21", "btxt22", "btxt23", "btxt24"};
    /**
     * Name of the active blend mode, compared against the case labels in applyBlendMode. The empty
     * string means no blend; in that case image touches and finished overlay work skip
     * refreshBlend.
     */
    public String blendMode = "";
    /**
     * Repeat timing for the nudge buttons. onCreate hands delayTime (200) and eventInterval (25)
     * to every RepeatTouchListener as its first two arguments.
     */
    public int delayTime = 200;
    public View[] panelViews = new View[5];
    public int imageCount = 0;
    public boolean showingWatermarkImage = false;
    /**
     * Decoded background photo. displayUserImage reads its width and height, so it must be set
     * before that method runs.
     */
    public Bitmap baseBitmap = null;
    /**
     * Capture of the zoomable photo view made by captureUserImage. It is the second input of every
     * blend filter in applyBlendMode.
     */
    public Bitmap userImageBitmap = null;
    /**
     * Upper bound of the tile-size mapping. The zoom slider sets tileSize to maxZoom minus its
     * progress, so progress 0 gives 200-pixel tiles and progress 150 gives 50.
     */
    public int maxZoom = 200;
    public int eventInterval = 25;
    public float rotation = 0.0f;
    /**
     * Shadow colour and shadow strength for the next new text; -1 is opaque white.
     */
    public int shadowColor = -1;
    public int shadowProg = 0;
    /**
     * Whether the watermark is shown. An unlock result from the sticker screen sets it to false
     * and hides the watermark layout.
     */
    public boolean showWatermark = true;
    public StickerAdapter stickerAdapter = null;
    /**
     * Index into stickerNames of the sticker that an unlock result adds in onActivityResult.
     */
    public int selectedStickerIndex = 0;
    public RelativeLayout[] categoryTabs = new RelativeLayout[7];
    public TextView[] categoryLabels = new TextView[7];
    public int stickerColor = Color.parseColor("#ffffff");
    /**
     * Sticker resource names of the loaded category. It stays null until a known category has
     * loaded.
     */
    public String[] stickerNames = null;
    /**
     * Text opacity for the next new text. The text opacity slider keeps it in step, whether or not
     * a text is selected.
     */
    public int opacity = 100;
    public int textColor = -1;
    public int selectedTextColor = Color.parseColor("#ffffff");
    /**
     * Square mosaic built by createMosaicBitmap and used as the main image of the blend filters.
     * It is null after a failed build.
     */
    public Bitmap mosaicBitmap = null;
    /**
     * Edge length of each mosaic tile in pixels. onStopTrackingTouch raises it to 7 when it is
     * lower, before it rebuilds the mosaic.
     */
    public int tileSize = 7;

    /**
     * Requests an AdMob interstitial using the unit id stored under "third_interstitial" and hands
     * the result to MosaicInterstitialLoadCallback. As long as adMobInterstitial is null,
     * showInterstitial does nothing on the AdMob side.
     */
    public static void loadAdMobInterstitial(MosaicActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, AdConfigHelper.getAdUnitId(activity, "third_interstitial"), adRequest, new MosaicInterstitialLoadCallback(activity));
    }

    /**
     * Prefers the MoPub interstitial and falls back to AdMob only when MoPub is not ready.
     * mopubInterstitial is dereferenced without a null check, so it must be assigned before this
     * method runs.
     */
    public final void showInterstitial() {
        if (mopubInterstitial.isReady()) {
            mopubInterstitial.show();
        } else {
            if (adMobInterstitial != null) {
                adMobInterstitial.show(this);
            }
        }
    }

    /**
     * Adds a sticker with the given resource name at the centre of the canvas and makes it the
     * only selected overlay, with the sticker panel open.
     */
    public void addSticker(String stickerName) {
        // The hue bar is reset before hueProg is read back from it below, so a new sticker starts
        // at hue progress 1 with colour type "colored".
        hueSeekBar.setProgress(1);
        // Clearing first makes the new sticker the only bordered child. Every single-selection
        // control looks for that one child.
        clearSelection();
        ComponentInfo info = new ComponentInfo();
        int size = (int) getResources().getDimension(R.dimen.sticker_size);
        // Centring: posX is half the canvas width minus half the sticker size. A 1080-wide canvas
        // and a 300-pixel sticker give 540 − 150 = 390; posY is worked out the same way from the
        // height.
        int half = size / 2;
        info.posX = stickerCanvasLayout.getWidth() / 2 - half;
        info.posY = stickerCanvasLayout.getHeight() / 2 - half;
        info.width = size;
        info.height = size;
        info.rotation = 0.0f;
        info.resourceName = stickerName;
        info.colorType = "colored";
        info.type = "STICKER";
        info.opacity = 100;
        info.color = 0;
        info.extraField = "";
        info.hueProg = hueSeekBar.getProgress();
        info.offset = "0,0";
        CardEffectView stkrView = new CardEffectView(this);
        stkrView.stickerCallbacks = this;
        float mainWidth = completeImageLayout.getWidth();
        float mainHeight = completeImageLayout.getHeight();
        // The view receives the size of the whole image layout. Every new or duplicated overlay in
        // this class gets these two values the same way.
        stkrView.mainWidth = mainWidth;
        stkrView.mainHeight = mainHeight;
        stkrView.setComponentInfo(info);
        // A generated id keeps each overlay's view id unique inside the canvas.
        stkrView.setId(View.generateViewId());
        stickerCanvasLayout.addView(stkrView);
        stkrView.setBorderVisibility(true);
        // updateSelectionUi syncs the sliders to the new sticker and also hides every panel.
        // showControlPanels must therefore run after it to bring the sticker panel back.
        updateSelectionUi(stkrView, "visible");
        showControlPanels(stkrView);
    }

    /**
     * Blends the mosaic (main image) with the photo capture (second input) through the GPUImage
     * filter named by mode. The result, resized to a screenWidth square, goes into blendImageView.
     * Nothing happens unless both bitmaps exist.
     */
    public void applyBlendMode(String mode) {
        if (userImageBitmap != null && mosaicBitmap != null) {
            GPUImage gpuImage = new GPUImage(this);
            // The cases differ only in the filter class; each one attaches the capture as the
            // second input before setting the filter. An unknown name attaches no blend filter and
            // leaves GPUImage on its default filter.
            switch (mode) {
                case "Subtract": {
                    GPUImageTwoInputFilter filter = new GPUImageSubtractBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Screen": {
                    GPUImageTwoInputFilter filter = new GPUImageScreenBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Color Burn": {
                    GPUImageTwoInputFilter filter = new GPUImageColorBurnBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Exclusion": {
                    GPUImageTwoInputFilter filter = new GPUImageExclusionBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Difference": {
                    GPUImageTwoInputFilter filter = new GPUImageDifferenceBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Linear Burn": {
                    GPUImageTwoInputFilter filter = new GPUImageLinearBurnBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Luminosity": {
                    GPUImageTwoInputFilter filter = new GPUImageLuminosityBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Add": {
                    GPUImageTwoInputFilter filter = new GPUImageAddBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Hard Light": {
                    GPUImageTwoInputFilter filter = new GPUImageHardLightBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Soft Light": {
                    GPUImageTwoInputFilter filter = new GPUImageSoftLightBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Overlay": {
                    GPUImageTwoInputFilter filter = new GPUImageOverlayBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Multiply": {
                    GPUImageTwoInputFilter filter = new GPUImageMultiplyBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Color Dodge": {
                    GPUImageTwoInputFilter filter = new GPUImageColorDodgeBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Lighten": {
                    GPUImageTwoInputFilter filter = new GPUImageLightenBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Darken": {
                    GPUImageTwoInputFilter filter = new GPUImageDarkenBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                case "Divide": {
                    GPUImageTwoInputFilter filter = new GPUImageDivideBlendFilter();
                    filter.setBitmap(userImageBitmap);
                    gpuImage.setFilter(filter);
                    break;
                }
                default:
                    break;
            }
            // The mosaic becomes the image the filter processes. The capture attached above is the
            // second texture it combines with.
            gpuImage.setImage(mosaicBitmap);
            // Rendering can run out of memory, so Error is caught along with Exception. On failure
            // the view keeps the bitmap it already had.
            try {
                Bitmap blended = gpuImage.getBitmapWithFilterApplied();
                int size = (int) screenWidth;
                // The output is forced to a screenWidth × screenWidth square, for example 1080 ×
                // 1080.
                blendImageView.setImageBitmap(WatermarkBitmapFactory.resizeBitmap(blended, size, size));
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens TextActivity prefilled from the selected text so that text can be edited in place.
     */
    public final void openTextEditor() {
        try {
            // The flag is set before the lookup. It is what makes the ADD_TEXT result update the
            // existing sticker instead of adding a new one.
            isEditingText = true;
            // The selected text, the one whose border shows, is taken as the text to edit.
            // onActivityResult's edit branch writes back to that same selected text.
            TextStickerView sticker = TextStickerView.selectedIn(stickerCanvasLayout);
            TextInfo info = sticker.getTextInfo();
            Intent textIntent = new Intent(MosaicActivity.this, TextActivity.class);

            // The bundle keys are the ones onActivityResult reads back for ADD_TEXT. A round trip
            // therefore keeps position, size, words, style, rotation and alignment.
            Bundle bundle = new Bundle();
            bundle.putFloat("X", info.x);
            bundle.putFloat("Y", info.y);
            bundle.putInt("wi", info.width);
            bundle.putInt("he", info.height);
            bundle.putString("text", info.text);
            bundle.putString("fontName", info.fontName);
            bundle.putInt("tColor", info.textColor);
            bundle.putInt("tAlpha", info.textAlpha);
            bundle.putInt("shadowColor", info.shadowColor);
            bundle.putInt("shadowProg", info.shadowProg);
            bundle.putString("bgDrawable", info.bgDrawable);
            bundle.putInt("bgColor", info.bgColor);
            bundle.putInt("bgAlpha", info.bgAlpha);
            bundle.putFloat("rotation", info.rotation);
            bundle.putString("gravity", info.gravity);
            textIntent.putExtras(bundle);
            startActivityForResult(textIntent, ADD_TEXT);
        } catch (Exception ex) {
            // With no text selected nothing opens, and the next ADD_TEXT result adds a new text.
            isEditingText = false;
            ex.printStackTrace();
        }
    }

    /**
     * Shows the photo at imagePath in the zoomable view, turned by its stored rotation. It is
     * zoomed so that its shorter fitted side spans the screen width, and any active blend is
     * redone.
     */
    public void displayUserImage(String imagePath) {
        // Resetting the orientation first stops the rotation of an earlier photo from carrying
        // over to this one.
        userImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_0);
        float imageWidth = baseBitmap.getWidth();
        float imageHeight = baseBitmap.getHeight();
        float maxSize = (int) screenWidth;
        // Fitting into a screenWidth box, with screenWidth 1080: a 2000 × 1000 photo has ratio 2
        // and scaled height 540, which gives 1080 × 540. A 1000 × 2000 photo has scaled height
        // 2160, more than 1080, so the else branch gives 540 × 1080.
        float ratio = imageWidth / imageHeight;
        float scaledHeight = maxSize / ratio;
        float scaledWidth = ratio * maxSize;
        float[] dimensions;
        if (!(maxSize > maxSize) && !(scaledHeight > maxSize)) {
            dimensions = new float[]{(int) maxSize, (int) scaledHeight};
        } else {
            dimensions = new float[]{(int) (scaledWidth <= maxSize && maxSize <= maxSize ? (int) scaledWidth : maxSize), (int) maxSize};
        }
        Uri uri = Uri.fromFile(new File(imagePath));
        Objects.requireNonNull(uri, "Uri must not be null");
        userImageView.setImage(new ImageSource(uri));
        int imageRotation = ImageUtils.getRotation(imagePath);
        // 90, 180 and 270 are applied. Any other value leaves the orientation at 0 from the reset
        // above.
        if (imageRotation != 0) {
            if (imageRotation == 90) {
                userImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_90);
            } else if (imageRotation == 180) {
                userImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_180);
            } else if (imageRotation == 270) {
                userImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_270);
            }
        }
        // The divisor is the smaller fitted side. For 1080 × 540, 1080/1080 = 1 is not above
        // 1080/540 = 2, so the divisor is 540 and the scale is 1080/540 = 2. For 540 × 1080 the
        // divisor is also 540, and the scale is again 2.
        float scale = screenWidth / (screenWidth / dimensions[0] > screenWidth / dimensions[1] ? dimensions[0] : dimensions[1]);
        PointF center = userImageView.getCenter();
        userImageView.setScaleAndCenter(scale, center);
        userImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        // The effect thumbnails get fresh bitmaps only when both blend inputs exist.
        if (userImageBitmap != null && mosaicBitmap != null) {
            effectAdapter.setBitmaps(userImageBitmap, mosaicBitmap);
        }
        // With a blend mode active, the blend is recomputed at once from the current bitmaps.
        if (!blendMode.equals("")) {
            applyBlendMode(blendMode);
        }
    }

    /**
     * Loads the named sticker category into the sticker list, after first detaching the old
     * adapter. A name outside cate1–cate7 keeps the previous stickerNames, so the old list is
     * shown again. The toast appears only while stickerNames is still null.
     */
    public final void loadStickerCategory(String cateName) {
        stickerRecycler.setAdapter(null);
        switch (cateName) {
            case "cate1":
                stickerNames = MosaicConstants.cate1;
                break;
            case "cate2":
                stickerNames = MosaicConstants.cate2;
                break;
            case "cate3":
                stickerNames = MosaicConstants.cate3;
                break;
            case "cate4":
                stickerNames = MosaicConstants.cate4;
                break;
            case "cate5":
                stickerNames = MosaicConstants.cate5;
                break;
            case "cate6":
                stickerNames = MosaicConstants.cate6;
                break;
            case "cate7":
                stickerNames = MosaicConstants.cate7;
                break;
            default:
                break;
        }
        if (stickerNames != null) {
            // Each call creates a new adapter and a new MosaicSliderListener; the previous adapter
            // is dropped.
            stickerAdapter = new StickerAdapter(this, stickerNames, null);
            stickerRecycler.setAdapter(stickerAdapter);
            stickerAdapter.listener = new MosaicSliderListener(this);
        } else {
            Toast.makeText(getApplicationContext(), "WORKING PROGRESS", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the style of the touched overlay into the controls and fields, so the panels then
     * edit that overlay, and hides all six panels. Only mode "hideboder" clears every border
     * first; the other modes leave the selection as it is.
     */
    public final void updateSelectionUi(View view, String mode) {
        if (mode.equals("hideboder")) {
            clearSelection();
        }
        if (view instanceof CardEffectView) {
            // For a sticker, colour and alpha are always taken. A "colored" sticker sets the hue
            // slider; any other colour type selects its colour in the sticker picker instead.
            CardEffectView stkrView = (CardEffectView) view;
            stickerColor = stkrView.getColor();
            alphaSeekBar.setProgress(stkrView.getAlphaProg());
            if (stkrView.getColorType().equals("colored")) {
                hueSeekBar.setProgress(stkrView.getHueProg());
            } else {
                stickerColorPicker.setSelectedColor(stickerColor);
            }
        }
        if (view instanceof TextStickerView) {
            TextStickerView textView = (TextStickerView) view;
            // For a text, every style field is refreshed. The next text started from the text tab
            // therefore inherits the style of the last touched text.
            int color = selectedTextColor = textView.getTextColor();
            textColorPicker.setSelectedColor(color);
            fontName = textView.getFontName();
            textColor = textView.getTextColor();
            shadowColor = textView.getTextShadowColor();
            shadowProg = textView.getTextShadowProg();
            opacity = textView.getTextAlpha();
            bgDrawable = textView.getBgDrawable();
            bgAlpha = textView.getBgAlpha();
            rotation = view.getRotation();
            bgColor = textView.getBgColor();
            String[] fonts = getResources().getStringArray(R.array.fonts_array);
            // The font highlight falls back to position 0. If several entries equal fontName, the
            // last match wins.
            fontAdapter.selectedPosition = 0;
            fontAdapter.notifyDataSetChanged();
            for (int i = 0; i < fonts.length; i++) {
                if (fonts[i].equals(fontName)) {
                    fontAdapter.selectedPosition = i;
                    fontAdapter.notifyDataSetChanged();
                }
            }
            // A background drawable counts only when its key is not "0" and its alpha is non-zero;
            // otherwise the background list shows no selection.
            if (!bgDrawable.equals("0") && bgAlpha != 0) {
                bgTextAdapter.selectByName(bgDrawable);
            } else {
                bgTextAdapter.selectByName("");
            }
            // When a value changes, setProgress fires onProgressChanged, which writes that value
            // into the first bordered text.
            txtAlphaSeekbar.setProgress(opacity);
            shadowSeekBar.setProgress(shadowProg);
            bgSeekBar.setProgress(bgAlpha);
            // "L" and "R" select the left and right icons; any other gravity highlights the centre
            // icon.
            highlightAlignIcon(textView.getTextGravity().equals("L") ? R.id.img_txtleft
                    : textView.getTextGravity().equals("R") ? R.id.img_txtright
                    : R.id.img_txtcenter);
        }
        // All panels are hidden here. The up callback, through showControlPanels, opens the panel
        // that belongs to the overlay.
        stickerPanel.setVisibility(View.GONE);
        textPanel.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
        effectsPanel.setVisibility(View.GONE);
        zoomPanel.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
    }

    /**
     * Nudges every bordered text and sticker by one pixel: "incrX" right, "decX" left, "incrY"
     * down, "decY" up. Any other string moves nothing, and several bordered children move
     * together.
     */
    public void moveSelectedView(String direction) {
        int childCount = stickerCanvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerCanvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    if (direction.equals("incrX")) {
                        textView.setX(textView.getX() + 1.0f);
                    }
                    if (direction.equals("decX")) {
                        textView.setX(textView.getX() - 1.0f);
                    }
                    if (direction.equals("incrY")) {
                        textView.setY(textView.getY() + 1.0f);
                    }
                    if (direction.equals("decY")) {
                        textView.setY(textView.getY() - 1.0f);
                    }
                }
            }
            if (child instanceof CardEffectView) {
                CardEffectView stkrView = (CardEffectView) child;
                if (stkrView.getBorderVisbilty()) {
                    if (direction.equals("incrX")) {
                        stkrView.setX(stkrView.getX() + 1.0f);
                    }
                    if (direction.equals("decX")) {
                        stkrView.setX(stkrView.getX() - 1.0f);
                    }
                    if (direction.equals("incrY")) {
                        stkrView.setY(stkrView.getY() + 1.0f);
                    }
                    if (direction.equals("decY")) {
                        stkrView.setY(stkrView.getY() - 1.0f);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null && requestCode != ADD_TEXT && requestCode != CHOOSE_MAIN_IMAGE_REQUEST_CODE) {
                showErrorDialog(1);
            } else {
                if (requestCode == ADD_TEXT) {
                    try {
                        // requireNonNull throws NullPointerException when data is null, before any
                        // extra is read.
                        Objects.requireNonNull(data);
                        Bundle extras = data.getExtras();
                        // The returned text is rebuilt with a default for every missing key. Size
                        // falls back to the sticker dimension, alignment to "C", background alpha
                        // to 255 and background drawable to "0".
                        TextInfo textInfo = new TextInfo();
                        textInfo.x = extras.getFloat("X", 0.0f);
                        textInfo.y = extras.getFloat("Y", 0.0f);
                        textInfo.width = extras.getInt("wi", (int) getResources().getDimension(R.dimen.sticker_size));
                        textInfo.height = extras.getInt("he", (int) getResources().getDimension(R.dimen.sticker_size));
                        textInfo.text = extras.getString("text", "");
                        textInfo.fontName = extras.getString("fontName", "");
                        textInfo.textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
                        textInfo.textAlpha = extras.getInt("tAlpha", 100);
                        textInfo.shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
                        textInfo.shadowProg = extras.getInt("shadowProg", 5);
                        textInfo.bgColor = extras.getInt("bgColor", 0);
                        textInfo.bgDrawable = extras.getString("bgDrawable", "0");
                        textInfo.bgAlpha = extras.getInt("bgAlpha", 255);
                        textInfo.rotation = extras.getFloat("rotation", 0.0f);
                        textInfo.fieldTwo = extras.getString("field_two", "");
                        textInfo.gravity = extras.getString("gravity", "C");
                        // The same extras also become the style defaults that the text tab sends
                        // for the next new text.
                        fontName = extras.getString("fontName", "");
                        textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
                        shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
                        shadowProg = extras.getInt("shadowProg", 0);
                        opacity = extras.getInt("tAlpha", 100);
                        bgDrawable = extras.getString("bgDrawable", "0");
                        bgAlpha = extras.getInt("bgAlpha", 255);
                        rotation = extras.getFloat("rotation", 0.0f);
                        bgColor = extras.getInt("bgColor", 0);
                        // While editing, the selected text takes every value the editor returned:
                        // its words, font, colour and alignment.
                        if (isEditingText) {
                            TextStickerView editedText = TextStickerView.selectedIn(stickerCanvasLayout);
                            editedText.setTextInfo(textInfo);
                            editedText.setBorderVisibility(true);
                            isEditingText = false;
                        } else {
                            // A new text gets its own id, reports its touches here and becomes
                            // selected. It then passes through updateSelectionUi and
                            // showControlPanels in the same order as a new sticker.
                            TextStickerView textView = new TextStickerView(this);
                            stickerCanvasLayout.addView(textView);
                            textView.setTextInfo(textInfo);
                            textView.setId(View.generateViewId());
                            textView.touchCallbacks = this;
                            textView.setBorderVisibility(true);
                            float mainWidth = completeImageLayout.getWidth();
                            float mainHeight = completeImageLayout.getHeight();
                            textView.mainWidth = mainWidth;
                            textView.mainHeight = mainHeight;
                            updateSelectionUi(textView, "visible");
                            showControlPanels(textView);
                        }
                        // On both the edit path and the add path, a hidden text panel slides up
                        // and the text footer tab is highlighted.
                        if (textPanel.getVisibility() == View.GONE) {
                            highlightFooterTab(R.id.footer_image5);
                            textPanel.setVisibility(View.VISIBLE);
                            textPanel.startAnimation(slideUpAnimation);
                        }
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == PICK_MAIN_IMAGE_REQUEST_CODE) {
                    // Only the first URI in the picker list is used, as a file path. It is loaded
                    // with isBackground true and reloaded false.
                    loadImages(((Uri) data.getExtras().getParcelableArrayList("imageUriArr").get(0)).getPath(), true, false);
                }
                if (requestCode == CHOOSE_MAIN_IMAGE_REQUEST_CODE) {
                    // The chooser result may carry no extras; in that case nothing is loaded.
                    Bundle extras = data != null ? data.getExtras() : null;
                    if (extras != null) {
                        loadImages(extras.getString("backImagePath"), true, false);
                    }
                }
                if (requestCode == TAILIMAGE_MiX_REQUEST_CODE) {
                    // An empty selection keeps the current tiles. Otherwise the old URIs and
                    // decoded tiles are dropped and loadImages runs with an empty path,
                    // isBackground false and reloaded true.
                    ArrayList<Uri> uris = data.getExtras().getParcelableArrayList("imageUriArr");
                    if (uris.size() > 0) {
                        imageUris.clear();
                        tileBitmaps.clear();
                        imageUris = uris;
                        // imageCount follows the new list; for example, 12 picked photos give 12.
                        imageCount = uris.size();
                        loadImages("", false, true);
                    }
                }
                // Colour-screen result. "way" names the target: "txtShadow", "txtBg", or anything
                // else for text or sticker colour. "visiPosition" is a canvas child index. A
                // colour of 0 instead slides both overlay panels down.
                if (requestCode == TXT_CLR) {
                    Bundle extras = data.getExtras();
                    String way = extras.getString("way");
                    int visiPosition = extras.getInt("visiPosition");
                    int color = extras.getInt("color");
                    if (color != 0) {
                        int childCount = stickerCanvasLayout.getChildCount();
                        // Shadow: on each pass over a text child, the child at visiPosition gets
                        // its border back; every bordered text then takes the colour, which also
                        // becomes the shadow default.
                        if (way.equals("txtShadow")) {
                            for (int i = 0; i < childCount; i++) {
                                View child = stickerCanvasLayout.getChildAt(i);
                                if (child instanceof TextStickerView) {
                                    ((TextStickerView) stickerCanvasLayout.getChildAt(visiPosition)).setBorderVisibility(true);
                                    TextStickerView textView = (TextStickerView) child;
                                    if (textView.getBorderVisibility()) {
                                        shadowColor = color;
                                        textView.setTextShadowColor(color);
                                    }
                                }
                            }
                            if (textPanel.getVisibility() == View.GONE) {
                                textPanel.setVisibility(View.VISIBLE);
                                textPanel.startAnimation(slideUpAnimation);
                            }
                        } else if (!way.equals("txtBg")) {
                            View child = stickerCanvasLayout.getChildAt(visiPosition);
                            if (child instanceof TextStickerView) {
                                ((TextStickerView) stickerCanvasLayout.getChildAt(visiPosition)).setBorderVisibility(true);
                                TextStickerView textView = (TextStickerView) child;
                                if (textView.getBorderVisibility()) {
                                    textColor = color;
                                    selectedTextColor = color;
                                    textView.setTextColor(color);
                                }
                                textColorPicker.setSelected(false);
                                if (textPanel.getVisibility() == View.GONE) {
                                    textPanel.setVisibility(View.VISIBLE);
                                    textPanel.startAnimation(slideUpAnimation);
                                }
                            }
                            if (child instanceof CardEffectView) {
                                ((CardEffectView) stickerCanvasLayout.getChildAt(visiPosition)).setBorderVisibility(true);
                                CardEffectView stkrView = (CardEffectView) child;
                                if (stkrView.getBorderVisbilty()) {
                                    stickerColor = color;
                                    hueSeekBar.setProgress(1);
                                    stkrView.setColorType("white");
                                    stkrView.setColor(color);
                                }
                                stickerColorPicker.setSelected(false);
                                if (stickerPanel.getVisibility() == View.GONE) {
                                    stickerPanel.setVisibility(View.VISIBLE);
                                    stickerPanel.startAnimation(slideUpAnimation);
                                }
                            }
                        } else {
                            // Background: every bordered text takes the colour, with the alpha
                            // from the background slider. bgDrawable goes back to "0", so no
                            // drawable key is stored.
                            bgPicker.setSelected(false);
                            for (int i = 0; i < childCount; i++) {
                                View child = stickerCanvasLayout.getChildAt(i);
                                if (child instanceof TextStickerView) {
                                    ((TextStickerView) stickerCanvasLayout.getChildAt(visiPosition)).setBorderVisibility(true);
                                    TextStickerView textView = (TextStickerView) child;
                                    if (textView.getBorderVisibility()) {
                                        bgColor = color;
                                        bgDrawable = "0";
                                        textView.setBgColor(color);
                                        textView.setBgAlpha(bgSeekBar.getProgress());
                                    }
                                }
                            }
                            if (textPanel.getVisibility() == View.GONE) {
                                textPanel.setVisibility(View.VISIBLE);
                                textPanel.startAnimation(slideUpAnimation);
                            }
                        }
                    } else {
                        if (textPanel.getVisibility() == View.VISIBLE) {
                            textPanel.startAnimation(slideDownAnimation);
                            textPanel.setVisibility(View.GONE);
                        }
                        if (stickerPanel.getVisibility() == View.VISIBLE) {
                            stickerPanel.startAnimation(slideDownAnimation);
                            stickerPanel.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Unlock-screen result. It is handled outside the null-data check, so data must be
            // present. "purchase" hides the watermark, refreshes the sticker list and, when "from"
            // is "sticker", adds the sticker at selectedStickerIndex. "watchAds" from "Watermark"
            // only hides the watermark; from anywhere else it adds that sticker. Any other value
            // does nothing.
            if (requestCode == TXT_STKR_REQUEST_CODE) {
                Bundle extras = data.getExtras();
                String value = extras.getString("value");
                String from = extras.getString("from");
                String stickerName;
                if (value.equals("purchase")) {
                    showWatermark = false;
                    watermarkLayout.clearAnimation();
                    watermarkLayout.setVisibility(View.GONE);
                    if (stickerAdapter != null) {
                        stickerAdapter.notifyDataSetChanged();
                    }
                    if (!from.equals("sticker")) {
                        return;
                    }
                    // stickerNames is read only at this point, so it must still be the list from
                    // which selectedStickerIndex was chosen.
                    stickerName = stickerNames[selectedStickerIndex];
                } else {
                    if (!value.equals("watchAds")) {
                        return;
                    }
                    if (from.equals("Watermark")) {
                        showWatermark = false;
                        watermarkLayout.clearAnimation();
                        watermarkLayout.setVisibility(View.GONE);
                        return;
                    }
                    stickerName = stickerNames[selectedStickerIndex];
                }
                addSticker(stickerName);
            }
        } else if (requestCode == ADD_TEXT) {
            // A cancelled text edit clears the flag, so the next ADD_TEXT result creates a new
            // sticker instead of overwriting the selected one.
            isEditingText = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (bgLayout.getVisibility() == View.VISIBLE) {
            bgLayout.setVisibility(View.GONE);
            highlightFooterTab(0);
        } else if (effectsPanel.getVisibility() == View.VISIBLE) {
            effectsPanel.setVisibility(View.GONE);
            highlightFooterTab(0);
        } else if (zoomPanel.getVisibility() == View.VISIBLE) {
            zoomPanel.setVisibility(View.GONE);
            highlightFooterTab(0);
        } else {
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else if (textPanel.getVisibility() == View.VISIBLE) {
                textPanel.startAnimation(slideDownAnimation);
                textPanel.setVisibility(View.GONE);
            } else if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.startAnimation(slideDownAnimation);
                stickerPanel.setVisibility(View.GONE);
            } else if (containerLayout.getVisibility() == View.VISIBLE) {
                // The container slides left by its right edge over 200 ms. MosaicHidePanelRunnable
                // is posted with the same delay so it runs as the slide ends, and return skips the
                // footer reset below.
                containerLayout.animate()
                        .translationX(-containerLayout.getRight())
                        .setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new MosaicHidePanelRunnable(this), 200L);
                return;
            } else {
                final Dialog exitDialog = new Dialog(this);
                exitDialog.setContentView(R.layout.exitalert_dialog);
                exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                exitDialog.setCancelable(true);
                ((TextView) exitDialog.findViewById(R.id.header_text)).setText(getResources().getString(R.string.alert));
                ((TextView) exitDialog.findViewById(R.id.msg)).setText(getResources().getString(R.string.exitAddquotePage));
                // The button with id no shows the "yes" string and gets CloseDialogFinishListener.
                // The button with id yes shows the "no" string and gets
                // DialogDismissClickListener, so each listener follows the id, not the label.
                Button noButton = exitDialog.findViewById(R.id.no);
                Button yesButton = exitDialog.findViewById(R.id.yes);
                noButton.setText(getResources().getString(R.string.yes));
                yesButton.setText(getResources().getString(R.string.no));
                yesButton.setOnClickListener(new DialogDismissClickListener(exitDialog));
                noButton.setOnClickListener(new CloseDialogFinishListener(this, exitDialog));
                exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                exitDialog.show();
                return;
            }
            highlightFooterTab(0);
            clearSelection();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btnColor:
                // The colour dialogs differ in their starting colour: 0 here, then text colour,
                // sticker colour, shadow colour and background colour. On OK they hand the pick to
                // applyColor, setShadowColor or applyBackgroundColor; cancel does nothing.
                new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        applyColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).show();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            // Save: a visible tools container slides out first, and borders are cleared so that no
            // overlay shows as selected. The save then runs on a worker thread behind a
            // non-cancelable dialog, and DelayedDismissListener continues once the dialog is
            // dismissed.
            case R.id.btn_done:
                if (containerLayout.getVisibility() == View.VISIBLE) {
                    containerLayout.animate()
                            .translationX(-containerLayout.getRight())
                            .setDuration(200L)
                            .setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new MosaicShowRunnable(this), 200L);
                }
                clearSelection();
                ProgressDialog saveDialog = ProgressDialog.show(this, "", getString(R.string.please_wait), true);
                saveDialog.setCancelable(false);
                new Thread(new MosaicSaveImageRunnable(this, saveDialog)).start();
                saveDialog.setOnDismissListener(new DelayedDismissListener(this));
                break;
            // Toggles the tools container. When it is hidden, it is shown, slid in, and
            // layControlsButton is hidden. When it is shown, it slides out and
            // ShowMosaicViewRunnable runs after the 200 ms slide. All bottom panels close first in
            // either case.
            case R.id.btn_layControls:
                clearSelection();
                bgLayout.setVisibility(View.GONE);
                effectsPanel.setVisibility(View.GONE);
                zoomPanel.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                highlightFooterTab(0);
                if (containerLayout.getVisibility() == View.GONE) {
                    layControlsButton.setVisibility(View.GONE);
                    toolsFragment.showControls(true);
                    containerLayout.setVisibility(View.VISIBLE);
                    containerLayout.animate()
                            .translationX(containerLayout.getLeft())
                            .setDuration(200L)
                            .setInterpolator(new DecelerateInterpolator()).start();
                } else {
                    containerLayout.setVisibility(View.VISIBLE);
                    containerLayout.animate()
                            .translationX(-containerLayout.getRight())
                            .setDuration(200L)
                            .setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new ShowMosaicViewRunnable(this), 200L);
                }
                break;
            // Opens a full-screen options dialog dimmed to 0.5, offering a gallery pick or the
            // tails chooser, and starts zoomOutAnimation on the button row. The copied window
            // attributes, with MATCH_PARENT width and height and the dim amount, are applied after
            // show().
            case R.id.cm_image:
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.choose_main_image_options);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
                windowParams.copyFrom(dialog.getWindow().getAttributes());
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                final LinearLayout btns = dialog.findViewById(R.id.btns);
                btns.startAnimation(zoomOutAnimation);
                dialog.findViewById(R.id.lay_parent).setOnTouchListener(new AnimateTouchListener(this, btns, dialog));
                dialog.findViewById(R.id.btn_gallery).setOnClickListener(new PickMainImageClickListener(this, btns, dialog));
                dialog.findViewById(R.id.btn_tails).setOnClickListener(new ChooseImageClickListener(this, btns, dialog));
                dialog.show();
                windowParams.dimAmount = 0.5f;
                dialog.getWindow().setAttributes(windowParams);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                break;
            // Opens ImagePickerActivity for up to 20 tile photos, passing in the current list. The
            // result comes back as TAILIMAGE_MiX_REQUEST_CODE.
            case R.id.ct_image:
                intent = new Intent(MosaicActivity.this, ImagePickerActivity.class);
                intent.putExtra("max", 20);
                intent.putExtra("typeImage", "tails");
                intent.putParcelableArrayListExtra("imageUriArr", imageUris);
                startActivityForResult(intent, TAILIMAGE_MiX_REQUEST_CODE);
                break;
            // Steps the shadow slider by 2. SeekBar clamps the value to its range, and a change
            // reaches the selected text through onProgressChanged.
            case R.id.img_inc:
                int progress = shadowSeekBar.getProgress();
                shadowSeekBar.setProgress(progress + 2);
                break;
            case R.id.img_dec:
                progress = shadowSeekBar.getProgress();
                shadowSeekBar.setProgress(progress - 2);
                break;
            // The five text sub-panels are exclusive: each tab shows its own panel, hides the
            // other four and highlights its own label.
            case R.id.lay_backgnd:
                fontsPanel.setVisibility(LinearLayout.GONE);
                colorPanel.setVisibility(LinearLayout.GONE);
                shadowPanel.setVisibility(LinearLayout.GONE);
                bgPanel.setVisibility(LinearLayout.VISIBLE);
                controlsPanel.setVisibility(LinearLayout.GONE);
                highlightPanelTab(R.id.lay_backgnd);
                break;
            case R.id.lay_fonts:
                fontsPanel.setVisibility(LinearLayout.VISIBLE);
                colorPanel.setVisibility(LinearLayout.GONE);
                shadowPanel.setVisibility(LinearLayout.GONE);
                bgPanel.setVisibility(LinearLayout.GONE);
                controlsPanel.setVisibility(LinearLayout.GONE);
                highlightPanelTab(R.id.lay_fonts);
                break;
            case R.id.lay_shadow:
                fontsPanel.setVisibility(LinearLayout.GONE);
                colorPanel.setVisibility(LinearLayout.GONE);
                shadowPanel.setVisibility(LinearLayout.VISIBLE);
                bgPanel.setVisibility(LinearLayout.GONE);
                controlsPanel.setVisibility(LinearLayout.GONE);
                highlightPanelTab(R.id.lay_shadow);
                break;
            // Clears the background colour of the first bordered text only, resets the background
            // defaults, and shows no selection in the background list.
            case R.id.txt_bg_none:
                bgTextAdapter.selectByName("");
                int childCount = stickerCanvasLayout.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View v = stickerCanvasLayout.getChildAt(j);
                    if (v instanceof TextStickerView) {
                        if (((TextStickerView) v).getBorderVisibility()) {
                            ((TextStickerView) v).setBgColor(0);
                            bgDrawable = "0";
                            bgColor = 0;
                            break;
                        }
                    }
                }
                break;
            case R.id.btn_txtColor:
                new AmbilWarnaDialog(this, selectedTextColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        applyColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).show();
                break;
            case R.id.btn_txtColor1:
                new AmbilWarnaDialog(this, this.stickerColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int clr) {
                        applyColor(clr);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).show();
                break;
            case R.id.btn_txtColor2:
                new AmbilWarnaDialog(this, this.shadowColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int clr) {
                        setShadowColor(clr);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).show();
                break;
            case R.id.btn_txtColor3:
                new AmbilWarnaDialog(this, bgColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int clr) {
                        applyBackgroundColor(clr);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).show();
                break;
            // Alignment goes to the first bordered text. The icon highlight changes even when no
            // text is bordered.
            case R.id.img_txtcenter:
                setTextGravity("C");
                highlightAlignIcon(R.id.img_txtcenter);
                break;
            case R.id.img_txtleft:
                setTextGravity("L");
                highlightAlignIcon(R.id.img_txtleft);
                break;
            case R.id.img_txtright:
                setTextGravity("R");
                highlightAlignIcon(R.id.img_txtright);
                break;
            // Sticker sub-tabs: the colour/opacity panel and the controls panel swap places, and
            // the active label takes the dark primary colour.
            case R.id.lay_colorOpacity:
                colorOpacityPanel.setVisibility(View.VISIBLE);
                controlsPanelStkr.setVisibility(View.GONE);
                colorOpacityTabText.setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.colorPrimaryDark));
                controlsTabText.setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.color_light));
                break;
            case R.id.lay_colors:
                fontsPanel.setVisibility(LinearLayout.GONE);
                colorPanel.setVisibility(LinearLayout.VISIBLE);
                shadowPanel.setVisibility(LinearLayout.GONE);
                bgPanel.setVisibility(LinearLayout.GONE);
                controlsPanel.setVisibility(LinearLayout.GONE);
                highlightPanelTab(R.id.lay_colors);
                break;
            case R.id.lay_controlStkr:
                colorOpacityPanel.setVisibility(View.GONE);
                controlsPanelStkr.setVisibility(View.VISIBLE);
                controlsTabText.setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.colorPrimaryDark));
                colorOpacityTabText.setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.color_light));
                break;
            case R.id.lay_controls:
                fontsPanel.setVisibility(LinearLayout.GONE);
                colorPanel.setVisibility(LinearLayout.GONE);
                shadowPanel.setVisibility(LinearLayout.GONE);
                bgPanel.setVisibility(LinearLayout.GONE);
                controlsPanel.setVisibility(LinearLayout.VISIBLE);
                highlightPanelTab(R.id.lay_controls);
                break;
            // Duplicates the first bordered sticker. The copy is built from the original's
            // ComponentInfo, added on top of the canvas, and left as the only bordered child.
            case R.id.lay_dupliStkr:
                int cCountStkr = stickerCanvasLayout.getChildCount();
                for (int c = 0; c < cCountStkr; c++) {
                    View childView = stickerCanvasLayout.getChildAt(c);
                    if (childView instanceof CardEffectView) {
                        if (((CardEffectView) childView).getBorderVisbilty()) {
                            CardEffectView stkrView = new CardEffectView(this);
                            stkrView.stickerCallbacks = this;
                            stkrView.setId(View.generateViewId());
                            float mainWidth = completeImageLayout.getWidth();
                            float mainHeight = completeImageLayout.getHeight();
                            stkrView.mainWidth = mainWidth;
                            stkrView.mainHeight = mainHeight;
                            stkrView.setComponentInfo(((CardEffectView) childView).getComponentInfo());
                            stickerCanvasLayout.addView(stkrView);
                            // clearBorders runs after addView, so the copy also loses its border
                            // and gets it back on the next line. The break stops the loop after
                            // one copy.
                            clearBorders();
                            stkrView.setBorderVisibility(true);
                            if (stickerPanel.getVisibility() == View.GONE) {
                                highlightFooterTab(R.id.footer_image4);
                                stickerPanel.setVisibility(View.VISIBLE);
                                stickerPanel.startAnimation(slideUpAnimation);
                            }
                            break;
                        }
                    }
                }
                break;
            // Duplicates the first bordered text the same way. The copy is set from the original's
            // TextInfo, selected alone, and the text panel opens if it was hidden.
            case R.id.lay_dupliText:
                int cCount = stickerCanvasLayout.getChildCount();
                for (int c = 0; c < cCount; c++) {
                    View childView = stickerCanvasLayout.getChildAt(c);
                    if (childView instanceof TextStickerView) {
                        if (((TextStickerView) childView).getBorderVisibility()) {
                            TextStickerView textView = new TextStickerView(this);
                            stickerCanvasLayout.addView(textView);
                            clearBorders();
                            textView.setTextInfo(((TextStickerView) childView).getTextInfo());
                            textView.setId(View.generateViewId());
                            textView.touchCallbacks = this;
                            textView.setBorderVisibility(true);
                            float mainWidth = completeImageLayout.getWidth();
                            float mainHeight = completeImageLayout.getHeight();
                            textView.mainWidth = mainWidth;
                            textView.mainHeight = mainHeight;
                            if (textPanel.getVisibility() == View.GONE) {
                                highlightFooterTab(R.id.footer_image5);
                                textPanel.setVisibility(View.VISIBLE);
                                textPanel.startAnimation(slideUpAnimation);
                            }
                            break;
                        }
                    }
                }
                break;
            case R.id.lay_edit:
                openTextEditor();
                break;
            // Each footer tab closes the overlay panels, clears the selection, highlights its icon
            // and shows only its own bottom panel.
            case R.id.rel_background:
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                clearSelection();
                highlightFooterTab(R.id.footer_image1);
                bgLayout.setVisibility(LinearLayout.VISIBLE);
                effectsPanel.setVisibility(LinearLayout.GONE);
                zoomPanel.setVisibility(LinearLayout.GONE);
                stickerLayout.setVisibility(LinearLayout.GONE);
                break;
            case R.id.rel_filter:
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                clearSelection();
                highlightFooterTab(R.id.footer_image2);
                bgLayout.setVisibility(LinearLayout.GONE);
                effectsPanel.setVisibility(LinearLayout.VISIBLE);
                zoomPanel.setVisibility(LinearLayout.GONE);
                stickerLayout.setVisibility(LinearLayout.GONE);
                break;
            case R.id.rel_sticker:
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                clearSelection();
                highlightFooterTab(R.id.footer_image4);
                bgLayout.setVisibility(LinearLayout.GONE);
                effectsPanel.setVisibility(LinearLayout.GONE);
                zoomPanel.setVisibility(LinearLayout.GONE);
                stickerLayout.setVisibility(LinearLayout.VISIBLE);
                break;
            // New text: opens TextActivity centred on the canvas, with empty text and the current
            // style defaults. isEditingText is not set here, so the ADD_TEXT result adds a new
            // text.
            case R.id.rel_text:
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                bgLayout.setVisibility(LinearLayout.GONE);
                effectsPanel.setVisibility(LinearLayout.GONE);
                zoomPanel.setVisibility(LinearLayout.GONE);
                stickerLayout.setVisibility(LinearLayout.GONE);
                clearSelection();
                highlightFooterTab(0);
                intent = new Intent(MosaicActivity.this, TextActivity.class);
                bundle = new Bundle();
                // Same centring as addSticker: a 1080 × 1080 canvas and a size of 300 give X = Y =
                // 390.
                int size = (int) getResources().getDimension(R.dimen.sticker_size);
                int half = (size / 2);
                bundle.putFloat("X", (stickerCanvasLayout.getWidth() / 2) - half);
                bundle.putFloat("Y", (stickerCanvasLayout.getHeight() / 2) - half);
                bundle.putInt("wi", size);
                bundle.putInt("he", size);
                bundle.putString("text", "");
                bundle.putString("fontName", fontName);
                bundle.putInt("tColor", textColor);
                bundle.putInt("tAlpha", opacity);
                bundle.putInt("shadowColor", shadowColor);
                bundle.putInt("shadowProg", shadowProg);
                bundle.putString("bgDrawable", bgDrawable);
                bundle.putInt("bgColor", bgColor);
                bundle.putInt("bgAlpha", bgAlpha);
                bundle.putFloat("rotation", rotation);
                bundle.putString("view", "mosaic");
                intent.putExtras(bundle);
                startActivityForResult(intent, ADD_TEXT);
                break;
            case R.id.rel_zoomMosaic:
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                clearSelection();
                highlightFooterTab(R.id.footer_image3);
                bgLayout.setVisibility(LinearLayout.GONE);
                effectsPanel.setVisibility(LinearLayout.GONE);
                zoomPanel.setVisibility(LinearLayout.VISIBLE);
                stickerLayout.setVisibility(LinearLayout.GONE);
                break;
            // Each category tab highlights itself and loads its matching category, cate1 through
            // cate7.
            case R.id.tabcate1:
                highlightCategoryTab(R.id.tabcate1);
                loadStickerCategory("cate1");
                break;
            case R.id.tabcate2:
                highlightCategoryTab(R.id.tabcate2);
                loadStickerCategory("cate2");
                break;
            case R.id.tabcate3:
                highlightCategoryTab(R.id.tabcate3);
                loadStickerCategory("cate3");
                break;
            case R.id.tabcate4:
                highlightCategoryTab(R.id.tabcate4);
                loadStickerCategory("cate4");
                break;
            case R.id.tabcate5:
                highlightCategoryTab(R.id.tabcate5);
                loadStickerCategory("cate5");
                break;
            case R.id.tabcate6:
                highlightCategoryTab(R.id.tabcate6);
                loadStickerCategory("cate6");
                break;
            case R.id.tabcate7:
                highlightCategoryTab(R.id.tabcate7);
                loadStickerCategory("cate7");
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosaic);

        // MoPub is initialised with the id from pub_native, and MosaicInitListener receives the
        // completion.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getString(R.string.pub_native)).build(), new MosaicInitListener(this));

        loadingAds = new ProgressDialog(this);
        loadingAds.setMessage("Show Ads...");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        this.screenWidth = displayMetrics.widthPixels;
        // Header and footer dimensions are each truncated to int before they are subtracted from
        // the display height.
        this.availableHeight = displayMetrics.heightPixels - (((int) getResources().getDimension(R.dimen.header_height)) + ((int) getResources().getDimension(R.dimen.footer_height)));

        this.watermarkLayout = findViewById(R.id.watermark_rel);
        this.watermarkImage = findViewById(R.id.watermark_image);
        this.watermarkText = findViewById(R.id.watermark_text);
        this.bgLayout = findViewById(R.id.bg_layout);
        this.effectsPanel = findViewById(R.id.layout_effects);
        this.zoomPanel = findViewById(R.id.layout_zoom);
        this.completeImageLayout = findViewById(R.id.complete_img);
        this.doneButton = findViewById(R.id.btn_done);
        this.doneButton.setOnClickListener(this);
        this.userImageView = findViewById(R.id.userImage);
        this.blendImageView = findViewById(R.id.blendImage);
        findViewById(R.id.btn_back).setOnClickListener(this);

        this.stickerCanvasLayout = findViewById(R.id.txt_stkr_rel);
        this.stickerLayout = findViewById(R.id.sticker_layout);
        this.zoomTab = findViewById(R.id.rel_zoomMosaic);
        this.backgroundTab = findViewById(R.id.rel_background);
        this.filterTab = findViewById(R.id.rel_filter);
        this.textTab = findViewById(R.id.rel_text);
        this.stickerTab = findViewById(R.id.rel_sticker);
        this.changeMainImageButton = findViewById(R.id.cm_image);
        this.changeTailImageButton = findViewById(R.id.ct_image);
        this.changeMainImageButton.setOnClickListener(this);
        this.changeTailImageButton.setOnClickListener(this);
        this.stickerRecycler = findViewById(R.id.recycle_sticker);
        this.stickerRecycler.setHasFixedSize(true);

        this.stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Each list first gets a vertical manager, which is then replaced by a horizontal one;
        // only the horizontal manager stays.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.stickerRecycler.setLayoutManager(horizontalLayoutManagaer);

        // cate1 is loaded at start, so stickerNames is non-null afterwards unless that constant is
        // null.
        loadStickerCategory("cate1");

        this.effectRecycler = findViewById(R.id.recycler_effect);
        this.effectRecycler.setHasFixedSize(true);

        this.effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        LinearLayoutManager horizontalEffectLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        horizontalEffectLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.effectRecycler.setLayoutManager(horizontalEffectLayoutManagaer);

        // The blend thumbnails come from MosaicConstants.blendModes, and BlendSelectListener
        // handles taps on them.
        this.effectAdapter = new BlendModeAdapter(this, MosaicConstants.blendModes);
        this.effectRecycler.setAdapter(this.effectAdapter);
        this.effectAdapter.listener = new BlendSelectListener(this);

        this.zoomTab.setOnClickListener(this);
        this.backgroundTab.setOnClickListener(this);
        this.textTab.setOnClickListener(this);
        this.stickerTab.setOnClickListener(this);
        this.filterTab.setOnClickListener(this);

        this.zoomPanel.setOnTouchListener(NoOpTouchListener.INSTANCE);
        findViewById(R.id.lay_middle).setOnTouchListener(new MiddleLayoutTouchListener(this));

        this.completeImageLayout.setOnTouchListener(new MosaicTouchListener(this));
        // Initial tile size is 200 − 160 = 40 px. It is the same value the zoom bar gives at
        // progress 160. It is set before the first load starts, since that thread builds the
        // mosaic with it.
        this.tileSize = this.maxZoom - 160;
        // The intent extras carry the tile URIs and the background path. Without extras nothing is
        // loaded and imageUris stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUris = extras.getParcelableArrayList("imageUriArr");
            final String imagePath = extras.getString("backImagePath");
            imageCount = imageUris.size();
            loadImages(imagePath, true, true);
        }

        this.zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.sticker_scale_zoom_out);
        this.zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.sticker_scale_zoom_in);
        this.footerIcons[0] = findViewById(R.id.footer_image1);
        this.footerIcons[1] = findViewById(R.id.footer_image2);
        this.footerIcons[2] = findViewById(R.id.footer_image3);
        this.footerIcons[3] = findViewById(R.id.footer_image4);
        this.footerIcons[4] = findViewById(R.id.footer_image5);

        this.footerTabs[0] = findViewById(R.id.rel_background);
        this.footerTabs[1] = findViewById(R.id.rel_filter);
        this.footerTabs[2] = findViewById(R.id.rel_zoomMosaic);
        this.footerTabs[3] = findViewById(R.id.rel_sticker);
        this.footerTabs[4] = findViewById(R.id.rel_text);
        // Zoom is the footer tab highlighted at start.
        highlightFooterTab(R.id.footer_image3);

        this.categoryTabs[0] = findViewById(R.id.tabcate1);
        this.categoryTabs[1] = findViewById(R.id.tabcate2);
        this.categoryTabs[2] = findViewById(R.id.tabcate3);
        this.categoryTabs[3] = findViewById(R.id.tabcate4);
        this.categoryTabs[4] = findViewById(R.id.tabcate5);
        this.categoryTabs[5] = findViewById(R.id.tabcate6);
        this.categoryTabs[6] = findViewById(R.id.tabcate7);

        this.categoryLabels[0] = findViewById(R.id.txt_cate1);
        this.categoryLabels[1] = findViewById(R.id.txt_cate2);
        this.categoryLabels[2] = findViewById(R.id.txt_cate3);
        this.categoryLabels[3] = findViewById(R.id.txt_cate4);
        this.categoryLabels[4] = findViewById(R.id.txt_cate5);
        this.categoryLabels[5] = findViewById(R.id.txt_cate6);
        this.categoryLabels[6] = findViewById(R.id.txt_cate7);

        this.alignIcons[0] = findViewById(R.id.img_txtleft);
        this.alignIcons[1] = findViewById(R.id.img_txtcenter);
        this.alignIcons[2] = findViewById(R.id.img_txtright);
        // Centre alignment is highlighted at start, matching the "C" gravity default.
        highlightAlignIcon(R.id.img_txtcenter);
        findViewById(R.id.imgMain);
        findViewById(R.id.imgTile);
        this.containerLayout = findViewById(R.id.lay_container);
        this.layControlsButton = findViewById(R.id.btn_layControls);
        this.layControlsButton.setOnClickListener(this);
        this.textPanel = findViewById(R.id.lay_TextMain);
        this.stickerPanel = findViewById(R.id.lay_StkrMain);
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        this.alphaSeekBar = findViewById(R.id.alpha_seekBar);
        this.bgSeekBar = findViewById(R.id.seekBar3);
        this.shadowSeekBar = findViewById(R.id.seekBar_shadow);
        this.hueSeekBar = findViewById(R.id.hue_seekBar);
        this.txtAlphaSeekbar = findViewById(R.id.seekBar2);
        this.txtAlphaSeekbar.setOnSeekBarChangeListener(this);
        // These three values are set while their sliders still have no listener, which is attached
        // a few lines below, so no overlay is touched. The text opacity slider already has its
        // listener.
        this.hueSeekBar.setProgress(1);
        this.shadowSeekBar.setProgress(10);
        this.bgSeekBar.setProgress(255);
        this.alphaSeekBar.setOnSeekBarChangeListener(this);
        this.bgSeekBar.setOnSeekBarChangeListener(this);
        this.shadowSeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.textColorPicker = findViewById(R.id.picker);
        this.stickerColorPicker = findViewById(R.id.picker1);
        this.shadowPicker = findViewById(R.id.pickerShadow);
        this.bgPicker = findViewById(R.id.pickerBg);
        this.blendOpacitySeekBar = findViewById(R.id.seekbar_Opacty);
        // The blend opacity listener is attached before the starting value, so setting 90 goes
        // through onProgressChanged and gives the blend view an image alpha of 90 out of 255.
        this.blendOpacitySeekBar.setOnSeekBarChangeListener(this);
        this.blendOpacitySeekBar.setProgress(90);
        this.controlsTabText = findViewById(R.id.txt_st1);
        this.colorOpacityTabText = findViewById(R.id.txt_st2);
        this.duplicateTextButton = findViewById(R.id.lay_dupliText);
        this.duplicateStickerButton = findViewById(R.id.lay_dupliStkr);
        this.editButton = findViewById(R.id.lay_edit);
        this.duplicateTextButton.setOnClickListener(this);
        this.duplicateStickerButton.setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        findViewById(R.id.img_txtleft).setOnClickListener(this);
        findViewById(R.id.img_txtcenter).setOnClickListener(this);
        findViewById(R.id.img_txtright).setOnClickListener(this);
        this.textPanel.setOnTouchListener(MosaicTouchConsumeListener.instance);
        this.stickerPanel.setOnTouchListener(ModalTouchConsumer.instance);
        // All four pickers share one palette parsed from MosaicConstants.colorHexes. The shadow
        // and background pickers start on the sixth entry, index 5.
        int[] colors = new int[MosaicConstants.colorHexes.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(MosaicConstants.colorHexes[i]);
        }
        this.textColorPicker.setColors(colors);
        this.stickerColorPicker.setColors(colors);
        this.shadowPicker.setColors(colors);
        this.bgPicker.setColors(colors);
        this.textColorPicker.setSelectedColor(selectedTextColor);
        this.stickerColorPicker.setSelectedColor(stickerColor);
        this.shadowPicker.setSelectedColor(colors[5]);
        this.bgPicker.setSelectedColor(colors[5]);
        int textColor = this.textColorPicker.getColor();
        int stickerColor = this.stickerColorPicker.getColor();
        int shadowColor = this.shadowPicker.getColor();
        int backgroundColor = this.bgPicker.getColor();

        // Starting colours go through the same handlers as user picks. Those handlers act only on
        // a bordered overlay, so with none bordered they change nothing.
        applyColor(textColor);
        applyColor(stickerColor);
        setShadowColor(shadowColor);
        applyBackgroundColor(backgroundColor);
        // Method references send every later picker change to the same three handlers.
        OnColorChangedListener colorChangedListener = this::applyColor;
        OnColorChangedListener shadowColorChangedListener = this::setShadowColor;
        OnColorChangedListener bgChangedListener = this::applyBackgroundColor;
        this.textColorPicker.setOnColorChangedListener(colorChangedListener);
        this.stickerColorPicker.setOnColorChangedListener(colorChangedListener);
        this.shadowPicker.setOnColorChangedListener(shadowColorChangedListener);
        this.bgPicker.setOnColorChangedListener(bgChangedListener);
        // Each arrow button repeats its action while held, using delayTime and eventInterval. The
        // text arrows (btnLeft and the others without a suffix) and the sticker arrows (the
        // S-suffixed ids) use separate listener classes.
        findViewById(R.id.btnLeft).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new DecreaseXClickListener(MosaicActivity.this)));
        findViewById(R.id.btnRight).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new IncrementXClickListener(this)));
        findViewById(R.id.btnUp).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new TextDecreaseYClickListener(this)));
        findViewById(R.id.btnDown).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new TextIncrementYClickListener(this)));
        findViewById(R.id.btnLeftS).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new MosaicDecreaseClickListener(this)));
        findViewById(R.id.btnRightS).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new StickerIncrementXClickListener(this)));
        findViewById(R.id.btnUpS).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new DecreaseYClickListener(this)));
        findViewById(R.id.btnDownS).setOnTouchListener(new RepeatTouchListener(delayTime, eventInterval, new IncrementYClickListener(this)));

        this.fontsPanel = findViewById(R.id.fontsShow);
        this.colorPanel = findViewById(R.id.colorShow);
        this.shadowPanel = findViewById(R.id.sadowShow);
        this.bgPanel = findViewById(R.id.bgShow);
        this.controlsPanel = findViewById(R.id.controlsShow);
        // Panel tab views and their labels fill matching indices, in the order controls, fonts,
        // colours, shadow, background.
        this.panelViews[0] = findViewById(R.id.lay_controls);
        this.panelViews[1] = findViewById(R.id.lay_fonts);
        this.panelViews[2] = findViewById(R.id.lay_colors);
        this.panelViews[3] = findViewById(R.id.lay_shadow);
        this.panelViews[4] = findViewById(R.id.lay_backgnd);
        this.tabLabels[0] = findViewById(R.id.txt_controls);
        this.tabLabels[1] = findViewById(R.id.txt_fonts);
        this.tabLabels[2] = findViewById(R.id.txt_colors);
        this.tabLabels[3] = findViewById(R.id.txt_shadow);
        this.tabLabels[4] = findViewById(R.id.txt_bg);
        highlightPanelTab(R.id.lay_controls);
        // The font grid comes from fonts_array, with the first cell highlighted.
        this.fontAdapter = new FontAdapter(this, this.getResources().getStringArray(R.array.fonts_array));
        this.fontAdapter.selectedPosition = 0;
        this.fontAdapter.notifyDataSetChanged();
        GridView gridView = findViewById(R.id.font_gridview);
        gridView.setAdapter(this.fontAdapter);
        gridView.setOnItemClickListener(new FontSelectListener(this));
        // The background list uses txtBgKeys, and touches reach BackgroundSelectListener through
        // RecyclerTouchListener.
        this.bgTextAdapter = new BackgroundAdapter(this, txtBgKeys);
        RecyclerView txtBgList = findViewById(R.id.txtBg_recylr);
        txtBgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        txtBgList.setHasFixedSize(true);
        txtBgList.setAdapter(this.bgTextAdapter);
        txtBgList.addOnItemTouchListener(new RecyclerTouchListener(this, new BackgroundSelectListener(this)));
        this.colorOpacityTab = findViewById(R.id.lay_colorOpacity);
        this.stickerControlsTab = findViewById(R.id.lay_controlStkr);
        this.colorOpacityPanel = findViewById(R.id.lay_colorOacity);
        this.controlsPanelStkr = findViewById(R.id.controlsShowStkr);
        this.colorOpacityTab.setOnClickListener(this);
        this.stickerControlsTab.setOnClickListener(this);
        // ToolsFragment gets references to the canvas, the controls button and the container
        // before it replaces whatever is in lay_container. commitAllowingStateLoss lets the commit
        // go through even after state has been saved, and any failure is only logged.
        ToolsFragment fragment = new ToolsFragment();
        this.toolsFragment = fragment;
        fragment.canvasLayout = this.stickerCanvasLayout;
        fragment.controlsButton = this.layControlsButton;
        fragment.container = this.containerLayout;
        try {
            getFragmentManager().beginTransaction()
                    .replace(R.id.lay_container, fragment, "fragment")
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // showWatermark starts true, so this hides the watermark only if it became false before
        // this point.
        if (!showWatermark) {
            try {
                this.watermarkLayout.clearAnimation();
                this.watermarkLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.zoomSeekBar = findViewById(R.id.seekbar_zoom);
        this.zoomSeekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.lay_opacity).setOnTouchListener(MosaicTouchConsumer.instance);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar_zoom) {
            if (this.tileSize < 7) {
                this.tileSize = 7;
            }
            final ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage(getResources().getString(R.string.please_wait));
            progress.setCancelable(false);
            progress.show();
            // The rebuild runs off the main thread. MosaicRestoreDismissListener runs once
            // MosaicFilterRunnable dismisses the dialog.
            new Thread(new MosaicFilterRunnable(this, progress)).start();
            progress.setOnDismissListener(new MosaicRestoreDismissListener(this));
        }
    }

    /**
     * isBackground, imagePath and reloaded are passed unchanged to both BitmapLoadRunnable and
     * LoadImagesDismissListener, so the load step and the follow-up step see the same request.
     */
    public final void loadImages(String imagePath, boolean isBackground, boolean reloaded) {
        // The dialog is not cancelable, so the user cannot act until BitmapLoadRunnable dismisses
        // it. The dismiss listener then carries on with the same flags and path.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.please_wait));
        progress.setCancelable(false);
        progress.show();
        new Thread(new BitmapLoadRunnable(this, isBackground, imagePath, reloaded, progress)).start();
        progress.setOnDismissListener(new LoadImagesDismissListener(this, isBackground, reloaded, imagePath));
    }

    /**
     * Swaps which of the watermark image and the watermark text each animator targets, starts
     * both, and flips showingWatermarkImage. Both animators must be assigned before the first
     * call.
     */
    public void flipWatermark() {
        boolean showingImage;
        if (!showingWatermarkImage) {
            imageFadeAnimator.setTarget(watermarkImage);
            textFadeAnimator.setTarget(watermarkText);
            imageFadeAnimator.start();
            textFadeAnimator.start();
            showingImage = true;
        } else {
            imageFadeAnimator.setTarget(watermarkText);
            textFadeAnimator.setTarget(watermarkImage);
            imageFadeAnimator.start();
            textFadeAnimator.start();
            showingImage = false;
        }
        showingWatermarkImage = showingImage;
    }

    public final void refreshBlend() {
        // Runs the blend again on a worker thread behind a non-cancelable dialog.
        // MosaicDismissListener takes over after dismissal.
        ProgressDialog progress = ProgressDialog.show(this, "", getString(R.string.please_wait), true);
        progress.setCancelable(false);
        new Thread(new MosaicDismissRunnable(this, progress)).start();
        progress.setOnDismissListener(new MosaicDismissListener(this));
    }

    /**
     * Captures the zoomable view at its current size as an ARGB_8888 bitmap, 4 bytes per pixel; a
     * 1080 × 1080 view takes 4,665,600 bytes.
     */
    public void captureUserImage() {
        try {
            // createBitmap rejects a zero width or height. On that or any other failure,
            // userImageBitmap keeps its previous value, and the drawing-cache fallback below runs
            // only while it is still null.
            userImageBitmap = Bitmap.createBitmap(userImageView.getWidth(), userImageView.getHeight(), Bitmap.Config.ARGB_8888);
            userImageView.draw(new Canvas(userImageBitmap));
        } catch (Error | Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        if (userImageBitmap == null) {
            try {
                userImageView.setDrawingCacheEnabled(true);
                userImageBitmap = Bitmap.createBitmap(userImageView.getDrawingCache());
                userImageView.setDrawingCacheEnabled(false);
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When decode is true, decodes the tile photos into tileBitmaps, then rebuilds mosaicBitmap at
     * the current tileSize over a screenWidth square. An empty list does nothing at all; with
     * decode false the existing tiles are reused.
     */
    public void loadTiles(ArrayList<Uri> uris, boolean decode) {
        if (uris.size() != 0) {
            if (decode) {
                for (int i = 0; i < uris.size(); i++) {
                    try {
                        String path = WatermarkBitmapFactory.getPath(uris.get(i), this);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The bounds-only pass reads the photo size without decoding any pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        float width = options.outWidth;
                        float height = options.outHeight;
                        int imageRotation = ImageUtils.getRotation(path);
                        // A rotation of 90 or 270 swaps width and height, so the size matches the
                        // upright photo.
                        if (imageRotation == 90 || imageRotation == 270) {
                            width = options.outHeight;
                            height = options.outWidth;
                        }
                        float tileDimension = (int) getResources().getDimension(R.dimen.sizeTile);
                        // Decode size: with a sizeTile of 100, a 400 × 200 photo (ratio 2) has
                        // scaled height 50, below 100, so the else branch gives 200 × 100; a 200 ×
                        // 400 photo gives 100 × 200. decodeSampledBitmap receives the larger side,
                        // here 200.
                        float ratio = width / height;
                        float scaledHeight = tileDimension / ratio;
                        float scaledWidth = ratio * tileDimension;
                        float[] dimensions;
                        if (!(tileDimension < tileDimension) && !(scaledHeight < tileDimension)) {
                            dimensions = new float[]{(int) tileDimension, (int) scaledHeight};
                        } else {
                            dimensions = new float[]{(int) (scaledWidth >= tileDimension && tileDimension >= tileDimension ? (int) scaledWidth : tileDimension), (int) tileDimension};
                        }
                        Bitmap tile = WatermarkBitmapFactory.decodeSampledBitmap(path, (int) Math.max(dimensions[0], dimensions[1]));
                        // A null decode is skipped. A photo that throws is logged and skipped
                        // without stopping the rest.
                        if (tile != null) {
                            tileBitmaps.add(tile);
                        }
                    } catch (Error | Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            this.mosaicBitmap = createMosaicBitmap(tileSize, (int) screenWidth);
        }
    }

    /**
     * Fills a size × size bitmap with randomly chosen tiles, each scaled to tile × tile. Any
     * failure returns null, including an empty tileBitmaps, where Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    public Bitmap createMosaicBitmap(int tile, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            try {
                // When size is not a multiple of tile, one more row and one more column are added
                // and the canvas clips the overhang. Size 1080 with tile 40 gives 27 × 27 cells;
                // with tile 50, 21 × 50 = 1050 falls short, so the grid is 22 × 22 and the last
                // cells are cut at 1080.
                int columns = size / tile;
                int rows = size / tile;
                if (columns * tile < size) {
                    columns++;
                    rows++;
                }
                Canvas canvas = new Canvas(bitmap);
                for (int row = 0; row < rows; row++) {
                    float top = tile * row;
                    for (int column = 0; column < columns; column++) {
                        // createScaledBitmap runs, and a new Random is made, for every cell: 729
                        // times for a 27 × 27 grid.
                        canvas.drawBitmap(Bitmap.createScaledBitmap(tileBitmaps.get(new Random().nextInt(tileBitmaps.size())), tile, tile, true), tile * column, top, null);
                    }
                }
                return bitmap;
            } catch (Error | Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Deselects every overlay and slides the text and sticker panels down if they are open.
     */
    public void clearSelection() {
        if (textPanel.getVisibility() == View.VISIBLE) {
            textPanel.startAnimation(slideDownAnimation);
            textPanel.setVisibility(View.GONE);
        }
        if (stickerPanel.getVisibility() == View.VISIBLE) {
            stickerPanel.startAnimation(slideDownAnimation);
            stickerPanel.setVisibility(View.GONE);
        }
        int childCount = stickerCanvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerCanvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            }
            if (child instanceof CardEffectView) {
                ((CardEffectView) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * The same border reset as clearSelection, but the panels are left as they are. The duplicate
     * actions use it and then open panels themselves.
     */
    public void clearBorders() {
        int childCount = stickerCanvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = stickerCanvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(false);
            }
            if (child instanceof CardEffectView) {
                ((CardEffectView) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * Highlights the footer tab whose icon id matches. Resource ids are never 0, so passing 0
     * clears every highlight.
     */
    public void highlightFooterTab(int clickedId) {
        for (int c = 0; c < footerIcons.length; c++) {
            if (footerIcons[c].getId() == clickedId) {
                footerTabs[c].setBackgroundResource(R.drawable.color_bg);
            } else {
                footerTabs[c].setBackgroundResource(R.drawable.trans);
            }
        }
    }

    /**
     * Applies the alignment to the first bordered text only, then stops.
     */
    public final void setTextGravity(String align) {
        int textStickerCount = stickerCanvasLayout.getChildCount();
        for (int i = 0; i < textStickerCount; i++) {
            View v = stickerCanvasLayout.getChildAt(i);
            if (v instanceof TextStickerView) {
                if (((TextStickerView) v).getBorderVisibility()) {
                    ((TextStickerView) v).setTextGravity(align);
                    break;
                }
            }
        }
    }

    /**
     * Panel tab labels: the label whose panelViews id matches turns primary colour, and all others
     * turn black.
     */
    public void highlightPanelTab(int clickedId) {
        for (int c = 0; c < panelViews.length; c++) {
            if (panelViews[c].getId() == clickedId) {
                tabLabels[c].setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.colorPrimary));
            } else {
                tabLabels[c].setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.black));
            }
        }
    }

    /**
     * Category labels follow the same scheme: primary colour for the matching tab, black for the
     * other six.
     */
    public void highlightCategoryTab(int clickedId) {
        for (int c = 0; c < categoryTabs.length; c++) {
            if (categoryTabs[c].getId() == clickedId) {
                categoryLabels[c].setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.colorPrimary));
            } else {
                categoryLabels[c].setTextColor(ContextCompat.getColor(MosaicActivity.this, R.color.black));
            }
        }
    }

    @Override
    public void onDelete() {
        if (stickerPanel.getVisibility() == View.VISIBLE) {
            stickerPanel.startAnimation(slideDownAnimation);
            stickerPanel.setVisibility(View.GONE);
        }
        if (textPanel.getVisibility() == View.VISIBLE) {
            textPanel.startAnimation(slideDownAnimation);
            textPanel.setVisibility(View.GONE);
        }
        highlightFooterTab(0);
    }

    /**
     * Tints the matching alignment icon with the accent colour and the other two with the
     * transparent colour.
     */
    public void highlightAlignIcon(int clickedId) {
        for (int c = 0; c < alignIcons.length; c++) {
            if (alignIcons[c].getId() == clickedId) {
                alignIcons[c].setColorFilter(ContextCompat.getColor(MosaicActivity.this, R.color.colorAccent));
            } else {
                alignIcons[c].setColorFilter(ContextCompat.getColor(MosaicActivity.this, R.color._transparent));
            }
        }
    }

    /**
     * Shows a one-button error dialog. action is passed to the OK handler.
     */
    public void showErrorDialog(final int action) {
        final Dialog expErrorAlert = new Dialog(MosaicActivity.this);
        expErrorAlert.setContentView(R.layout.exitalert_dialog);
        expErrorAlert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        expErrorAlert.setCancelable(true);
        TextView yes = expErrorAlert.findViewById(R.id.yes);
        TextView no = expErrorAlert.findViewById(R.id.no);
        TextView headerText = expErrorAlert.findViewById(R.id.header_text);
        headerText.setText(getResources().getString(R.string.error));
        // Only the OK button is visible. The hidden no button still carries
        // DismissFinishClickListener.
        no.setVisibility(View.GONE);
        ((TextView) expErrorAlert.findViewById(R.id.msg)).setText(getResources().getString(R.string.error_txt));
        yes.setText(getResources().getString(R.string.ok));
        yes.setOnClickListener(new MosaicDialogCloseListener(this, expErrorAlert, action));
        no.setOnClickListener(new DismissFinishClickListener(this, expErrorAlert));
        expErrorAlert.show();
    }

    @Override
    public void onEdit() {
        openTextEditor();
    }

    /**
     * A moving overlay of either type hides both panels; any other view changes nothing.
     */
    public final void hideControlPanels(View activeView) {
        if (activeView instanceof CardEffectView) {
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
        }
        if (activeView instanceof TextStickerView) {
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the panel for the overlay's type if it is hidden and highlights that footer tab. For a
     * text, a non-zero pendingProgress is pushed back to the opacity slider, which fires
     * onProgressChanged for the bordered text.
     */
    public final void showControlPanels(View v) {
        if (v instanceof TextStickerView) {
            if (textPanel.getVisibility() == View.GONE) {
                highlightFooterTab(R.id.footer_image5);
                textPanel.setVisibility(View.VISIBLE);
                textPanel.startAnimation(slideUpAnimation);
            }
            if (pendingProgress != 0) {
                txtAlphaSeekbar.setProgress(pendingProgress);
            }
        }
        if (v instanceof CardEffectView && stickerPanel.getVisibility() == View.GONE) {
            highlightFooterTab(R.id.footer_image4);
            stickerPanel.setVisibility(View.VISIBLE);
            stickerPanel.startAnimation(slideUpAnimation);
        }
    }

    /**
     * Gives the first bordered text this background colour, with the alpha taken from the
     * background slider, and resets the drawable key to "0" along with the defaults.
     */
    public void applyBackgroundColor(int clr) {
        int childCount = stickerCanvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = stickerCanvasLayout.getChildAt(i);
            if (v instanceof TextStickerView) {
                if (((TextStickerView) v).getBorderVisibility()) {
                    ((TextStickerView) v).setBgAlpha(bgSeekBar.getProgress());
                    ((TextStickerView) v).setBgColor(clr);
                    bgColor = clr;
                    bgDrawable = "0";
                    break;
                }
            }
        }
    }

    /**
     * Colours the first bordered child in canvas order, text or sticker, and stops. For a sticker
     * the hue is reset to 1 before setColorType("white"), because the hue listener marks the
     * bordered sticker "colored"; the later call wins.
     */
    public void applyColor(int clr) {
        int stkrCount = stickerCanvasLayout.getChildCount();
        for (int i = 0; i < stkrCount; i++) {
            View view = stickerCanvasLayout.getChildAt(i);
            if (view instanceof TextStickerView) {
                if (((TextStickerView) view).getBorderVisibility()) {
                    ((TextStickerView) view).setTextColor(clr);
                    textColor = clr;
                    selectedTextColor = clr;
                    textColorPicker.setSelectedColor(clr);
                    break;
                }
            }
            if (view instanceof CardEffectView) {
                if (((CardEffectView) view).getBorderVisbilty()) {
                    hueSeekBar.setProgress(1);
                    ((CardEffectView) view).setColor(clr);
                    ((CardEffectView) view).setColorType("white");
                    stickerColor = clr;
                    stickerColorPicker.setSelectedColor(clr);
                    break;
                }
            }
        }
    }

    @Override
    public byte[] loadBytes(Context context, String path) {
        return ImageUtils.readBytes(context, path);
    }

    /**
     * Gives the first bordered text this shadow colour and records it as the shadow default; with
     * no bordered text nothing changes.
     */
    public void setShadowColor(int clr) {
        int childCount = stickerCanvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = stickerCanvasLayout.getChildAt(i);
            if (v instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) v;
                if (textView.getBorderVisibility()) {
                    textView.setTextShadowColor(clr);
                    shadowColor = clr;
                    return;
                }
            }
        }
    }

    /**
     * The centring callbacks from overlays have empty bodies here.
     */
    @Override
    public void onCenterX(View view) {
    }

    @Override
    public void onCenterXY(View view) {
    }

    @Override
    public void onCenterY(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            new Thread(new MosaicClearCacheRunnable(this)).start();
            Glide.get(this).clearMemory();
            stickerCanvasLayout = null;
            textPanel = null;
            stickerPanel = null;
            slideUpAnimation = null;
            slideDownAnimation = null;
            alphaSeekBar = null;
            hueSeekBar = null;
            bgSeekBar = null;
            shadowSeekBar = null;
            txtBgKeys = null;
            fontsPanel = null;
            colorPanel = null;
            shadowPanel = null;
            bgPanel = null;
            controlsPanel = null;
            colorOpacityPanel = null;
            controlsPanelStkr = null;
            colorOpacityTab = null;
            stickerControlsTab = null;
            duplicateTextButton = null;
            editButton = null;
            duplicateStickerButton = null;
            bgTextAdapter = null;
            fontAdapter = null;
            containerLayout = null;
            layControlsButton = null;
            toolsFragment = null;
            // Each bitmap is recycled only if it is non-null, and the field is set to null
            // afterwards.
            if (mosaicBitmap != null) {
                mosaicBitmap.recycle();
                mosaicBitmap = null;
            }
            if (userImageBitmap != null) {
                userImageBitmap.recycle();
                userImageBitmap = null;
            }
            if (baseBitmap != null) {
                baseBitmap.recycle();
                baseBitmap = null;
            }
            if (overlayBitmap != null) {
                overlayBitmap.recycle();
                overlayBitmap = null;
            }
            imageUris.clear();
            tileBitmaps.clear();
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOtherXY(View view) {
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        switch (bar.getId()) {
            case R.id.alpha_seekBar: {
                int childCount = stickerCanvasLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = stickerCanvasLayout.getChildAt(i);
                    if (child instanceof CardEffectView) {
                        CardEffectView stkrView = (CardEffectView) child;
                        if (stkrView.getBorderVisbilty()) {
                            stkrView.setAlphaProg(progress);
                            return;
                        }
                    }
                }
                return;
            }
            case R.id.hue_seekBar: {
                int childCount = stickerCanvasLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = stickerCanvasLayout.getChildAt(i);
                    if (child instanceof CardEffectView) {
                        CardEffectView stkrView = (CardEffectView) child;
                        if (stkrView.getBorderVisbilty()) {
                            // Moving the hue sets the colour type back to "colored", undoing the
                            // "white" type that a picked colour sets.
                            stkrView.setColorType("colored");
                            stkrView.setHueProg(progress);
                            return;
                        }
                    }
                }
                return;
            }
            case R.id.seekBar2: {
                // These are recorded before the loop, so showControlPanels can reapply the value
                // to the next text that is selected.
                pendingProgress = progress;
                opacity = progress;
                int childCount = stickerCanvasLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = stickerCanvasLayout.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) child;
                        if (textView.getBorderVisibility()) {
                            textView.setTextAlpha(progress);
                            return;
                        }
                    }
                }
                return;
            }
            case R.id.seekBar3: {
                int childCount = stickerCanvasLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = stickerCanvasLayout.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) child;
                        if (textView.getBorderVisibility()) {
                            textView.setBgAlpha(progress);
                            bgAlpha = progress;
                            return;
                        }
                    }
                }
                return;
            }
            case R.id.seekBar_shadow: {
                int childCount = stickerCanvasLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = stickerCanvasLayout.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) child;
                        if (textView.getBorderVisibility()) {
                            textView.setTextShadowProg(progress);
                            shadowProg = progress;
                            return;
                        }
                    }
                }
                return;
            }
            // Blend opacity goes straight to the blend view's image alpha.
            case R.id.seekbar_Opacty:
                blendImageView.setImageAlpha(progress);
                return;
            case R.id.seekbar_zoom:
                // Only the size is stored; no rebuild happens while dragging, because
                // onStopTrackingTouch does that. Progress 160 gives 200 − 160 = 40.
                tileSize = maxZoom - progress;
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRotateDown(View view) {
        updateSelectionUi(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        hideControlPanels(view);
    }

    @Override
    public void onRotateUp(View view) {
        showControlPanels(view);
    }

    @Override
    public void onScaleDown(View view) {
        updateSelectionUi(view, "viewboder");
    }

    /**
     * Touching the photo deselects every overlay, and the footer highlight is cleared if either
     * panel was open.
     */
    public void onScaleImageTouchDown(View view) {
        if (textPanel.getVisibility() == View.VISIBLE) {
            highlightFooterTab(0);
        }
        if (stickerPanel.getVisibility() == View.VISIBLE) {
            highlightFooterTab(0);
        }
        clearSelection();
    }

    /**
     * After a touch on the photo, an active blend is recomputed.
     */
    public void onScaleImageTouchUp(View view) {
        if (!blendMode.equals("")) {
            refreshBlend();
        }
    }

    @Override
    public void onScaleMove(View view) {
        hideControlPanels(view);
    }

    @Override
    public void onScaleUp(View view) {
        showControlPanels(view);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.hue_seekBar) {
            this.stickerColorPicker.setSelected(false);
        }
    }

    @Override
    public void onTouchDown(View view) {
        updateSelectionUi(view, "hideboder");
    }

    @Override
    public void onTouchMove(View view) {
        hideControlPanels(view);
    }

    @Override
    public void onTouchUp(View view) {
        showControlPanels(view);
    }

    /**
     * When an overlay finishes its work, an active blend is recomputed; an empty blendMode skips
     * this.
     */
    public void onWorkCompleted(View view) {
        if (!blendMode.equals("")) {
            refreshBlend();
        }
    }
}
