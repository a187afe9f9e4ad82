/*
 * Runs a picture-in-picture photo editor screen. The photo from the launching intent is shown
 * sharp in mainImage inside a masked frame and blurred behind it in bgImage. Text and sticker
 * views are layered on top in stickerContainer. Clicks on the screen's own buttons go through
 * onClick, which ignores input while firstRun is set and otherwise switches bottom panels, move
 * modes and colour dialogs, while seek bars report to onProgressChanged. Most edits act on the
 * first child of stickerContainer whose border is visible, so showing or hiding borders is how a
 * selection is made or dropped. Text is written in TextActivity and comes back through
 * onActivityResult under request 1929, and the style fields copied from the touched view by
 * applyViewState seed the next new text.
 */
package com.welmero.infotech.mosaicphotoeffects.alvavik.ppe;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abc.textmodule.TextActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.view.MaskableFrameLayout;
import com.welmero.infotech.mosaicphotoeffects.utils.AutoResizeTextView;

import app.gallery.adapter.BackgroundAdapter;
import app.gallery.adapter.FontAdapter;
import app.gallery.adapter.RecyclerTouchListener;
import app.gallery.adapter.StickerAdapter;
import app.util.AdConfigHelper;
import app.listeners.ToolsFragment;
import app.listeners.RepeatTouchListener;
import app.listeners.MosaicConstants;
import app.editor.photo.core.pip.adapter.EffectAdapter;
import app.editor.photo.core.pip.adapter.PipAssets;
import app.editor.photo.core.pip.adapter.PipFrameAdapter;
import app.alvavik.listeners.ConsumingTouchListener;
import app.alvavik.listeners.DecrementYClickListener;
import app.alvavik.listeners.DialogFinishClickListener;
import app.alvavik.listeners.DismissDialogClickListener;
import app.alvavik.listeners.FontItemClickListener;
import app.alvavik.listeners.IncrementXClickListener;
import app.alvavik.listeners.IncrementYClickListener;
import app.alvavik.listeners.InterstitialAdLoader;
import app.editor.photo.core.pip.listener.ItemSelectListener;
import app.editor.photo.core.pip.listener.MoPubInitListener;
import app.editor.photo.core.pip.listener.MoveLeftListener;
import app.alvavik.listeners.NoOpTouchListener;
import app.alvavik.listeners.PipActivityHolder;
import app.alvavik.listeners.PipActivityRefListener;
import app.alvavik.listeners.PipDismissListener;
import app.alvavik.listeners.PipIdleTouchListener;
import app.alvavik.listeners.PipTouchListener;
import app.editor.photo.core.pip.listener.SaveImageRunnable;
import app.editor.photo.core.pip.listener.StickerItemClickListener;
import app.alvavik.listeners.SwitchViewRunnable;
import app.alvavik.listeners.WatermarkLayoutTask;
import app.alvavik.touch.TouchHost;
import app.alvavik.touch.TouchTransformHandler;
import app.tutorial.TutorialFragment;
import app.imaging.ImageUtils;
import app.card.CardEffectView;
import app.card.ComponentInfo;
import app.textoverlay.TextInfo;
import app.textoverlay.TextStickerView;

import java.io.IOException;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;
import yuku.ambilwarna.AmbilWarnaDialog;

public class PipActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CardEffectView.StickerCallbacks, TextStickerView.TouchCallbacks, TouchHost, TouchTransformHandler.TouchCallbacks {
    /**
     * Assigned 0 in the static initializer below, not at its declaration.
     */
    public static final int DEFAULT_INT;
    public Bitmap blurSource;
    public RecyclerView vaultRecycler;
    public LinearLayout fontsPanel;
    public RelativeLayout resLayout;
    public LinearLayout shadowPanel;
    public ImageView frameImage;
    /**
     * Set in onCreate to the display height minus the header and footer dimensions; canvasWidth is
     * set to the full screen width.
     */
    public int canvasHeight;
    public ImageView hintImage;
    public int screenWidth;
    public LineColorPicker textColorPicker;
    public SeekBar bgAlphaSeek;
    public LineColorPicker stickerColorPicker;
    public SeekBar shadowSeek;
    public SeekBar hueSeek;
    public LineColorPicker shadowColorPicker;
    public SharedPreferences prefs;
    public RelativeLayout stickerControls;
    public RelativeLayout textControls;
    public RelativeLayout topLayout;
    public LinearLayout stickerLayout;
    public RelativeLayout blurSeekLayout;
    public LinearLayout colorOpacityPanel;
    public RelativeLayout layColorOpacity;
    public FrameLayout container;
    public RelativeLayout layControlStkr;
    public LinearLayout duplicateStickerButton;
    public LinearLayout duplicateTextButton;
    public TutorialFragment tutorialFragment;
    public LinearLayout editButton;
    public TextView controlsTabText;
    public RelativeLayout footerLayout;
    public TextView colorOpacityTabText;
    public ToolsFragment controlFragment;
    public RelativeLayout stickerContainer;
    public Bitmap tempBitmap;
    public SeekBar textAlphaSeek;
    public Bitmap watermarkBitmap;
    public AnimatorSet watermarkInAnimator;
    public ImageView watermarkImage;
    public AnimatorSet watermarkOutAnimator;
    public RelativeLayout watermarkLayout;
    public Bitmap original;
    public AutoResizeTextView watermarkText;
    public FontAdapter fontAdapter;
    public FrameLayout mainFrame;
    public int canvasWidth;
    public BackgroundAdapter bgAdapter;
    public ImageView mainImage;
    public ProgressDialog adsDialog;
    public SeekBar alphaSeek;
    public MoPubInterstitial moPubInterstitial;
    public Animation slideDownAnimation;
    public LineColorPicker bgColorPicker;
    public InterstitialAd interstitialAd;
    public Animation slideUpAnimation;
    public PipFrameAdapter frameAdapter;
    public MaskableFrameLayout pipFrame;
    public FrameLayout pipLayFrame;
    public SharedPreferences defaultPrefs;
    public ImageView bgImage;
    /**
     * Last progress of the text-alpha seek. showPanelsFor pushes it back into that seek only when
     * it is non-zero, so 0 works as "nothing pending" and an alpha of 0 is never reapplied.
     */
    public int pendingAlpha;
    public LinearLayout bgShow;
    public TextView backgroundRadio;
    public SeekBar blurSeek;
    public TextView bothRadio;
    public TextView foregroundRadio;
    public Button layControlsButton;
    public LinearLayout colorShow;
    public TextView frameRadio;
    public LinearLayout controlsShow;
    public TextView imageRadio;
    public LinearLayout moveRadioRow;
    public LinearLayout controlsShowStkr;
    public LinearLayout effectTargetRow;
    public LinearLayout blurLabelRow;
    public EffectAdapter effectAdapter;
    public RecyclerView stickerRecycler;
    public boolean locked = false;
    public int bgAlpha = 0;
    public int bgColor = Color.WHITE;
    /**
     * "0" means the text background is a plain colour rather than a named drawable. setTextBgColor
     * and txt_bg_none write "0", and applyViewState treats "0" (or a zero bgAlpha) as no drawable
     * selected.
     */
    public String bgDrawable = "0";
    /**
     * One flag per showPanel position. showPanel indexes this array with its argument, so that
     * argument must stay within 0..3.
     */
    public boolean[] panelFlags = {false, false, false, false};
    public boolean editingText = false;
    public String fontName = "defaultfont.ttf";
    /**
     * controlLabels, tabIcons, alignIcons and the arrays below are filled in onCreate. The
     * highlight methods pair entries by index, so controlViews[i] must belong with
     * controlLabels[i], tabIcons[i] with tabLayouts[i], and categoryLayouts[i] with
     * categoryLabels[i].
     */
    public TextView[] controlLabels = new TextView[5];
    public ImageView[] tabIcons = new ImageView[5];
    public ImageView[] alignIcons = new ImageView[3];
    /**
     * The 25 names handed to BackgroundAdapter for the text-background list; bgDrawable holds one
     * of them or "0".
     */
    public String[] bgNames = {"btxt0", "btxt1", "btxt2", "btxt3", "btxt4", "btxt5", "btxt6", "btxt7", "btxt8", "btxt9", "btxt10", "btxt11", "btxt12", "btxt13", "btxt14", "btxt15", "btxt16", "btxt17", "btxt18", "btxt19", "btxt20", "btxt21", "btxt22", "btxt23", "btxt24"};
    /**
     * Start delay and repeat step given to every RepeatTouchListener attached to the eight arrow
     * buttons in onCreate.
     */
    public int initialDelay = 200;
    /**
     * Replaced in onCreate by the "needForTut" preference, which defaults to true. While it is
     * true, onClick does nothing and the back key only shows a toast.
     */
    public boolean firstRun = true;
    public View[] controlViews = new View[5];
    public RelativeLayout[] tabLayouts = new RelativeLayout[5];
    public boolean watermarkToggled = false;
    public int repeatInterval = 25;
    /**
     * Mirrors the last argument of setDefaultTouch, which the touch-down and touch-up callbacks
     * toggle.
     */
    public boolean defaultTouch = true;
    public float rotation = 0.0F;
    /**
     * Background of hintImage while image move mode is on; toggleImage reads it each time that
     * mode is entered.
     */
    public int frameDrawableId = R.drawable.fs2;
    public int shadowColor = Color.WHITE;
    public int shadowProg = 0;
    public boolean watermarkShown = true;
    public StickerAdapter stickerAdapter = null;
    /**
     * Index into stickerNames of the sticker to add once a 1918 result grants it, so it has to
     * refer to the category currently loaded.
     */
    public int selectedSticker = 0;
    public RelativeLayout[] categoryLayouts = new RelativeLayout[7];
    public TextView[] categoryLabels = new TextView[7];
    public int stickerColor = Color.parseColor("#ffffff");
    /**
     * Null until showCategory loads a category; onCreate loads cate1 before anything reads it.
     */
    public String[] stickerNames = null;
    public int textAlpha = 100;
    public int textColor = Color.WHITE;
    /**
     * Start colour of the text-colour dialog. setSelectionColor and the 1922 result update it
     * together with textColor.
     */
    public int lastTextColor = Color.parseColor("#ffffff");

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Builds an empty ad request and loads the interstitial whose unit id AdConfigHelper returns
     * for the key "third_interstitial"; the outcome is handed to an InterstitialAdLoader made for
     * this activity.
     */
    public static void loadInterstitialAd(PipActivity activity) {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(activity, AdConfigHelper.getAdUnitId(activity, "third_interstitial"), request, new InterstitialAdLoader(activity));
    }

    /**
     * Dispatches on the clicked view's id. The firstRun guard also swallows the performClick calls
     * made from onCreate during the tutorial. Several branches act on the first selected child and
     * then return from the whole method instead of breaking.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (!this.firstRun) {
            switch (view.getId()) {
                case R.id.btnColor:
                    // The dialog starts from colour 0; OK routes to setSelectionColor, which colours
                    // the first bordered text or sticker.
                    new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            setSelectionColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    }).show();
                    break;
                case R.id.btn_back:
                    this.onBackPressed();
                    break;
                // Clears move modes, borders, the three radio rows, the sticker picker, the footer
                // and the tab highlight, then toggles the tools container. Showing it hides this
                // button and slides the container back to its left edge. Hiding it slides the
                // container off by its right edge.
                case R.id.btn_layControls:
                    this.resetOverlays();
                    this.hideBorders();
                    this.moveRadioRow.setVisibility(View.GONE);
                    this.effectTargetRow.setVisibility(View.GONE);
                    this.blurLabelRow.setVisibility(View.GONE);
                    this.stickerLayout.setVisibility(View.GONE);
                    this.footerLayout.setVisibility(View.GONE);
                    this.highlightButton(0);
                    if (this.container.getVisibility() == View.GONE) {
                        this.layControlsButton.setVisibility(View.GONE);
                        this.controlFragment.showControls(true);
                        this.container.setVisibility(View.VISIBLE);
                        this.container.animate().translationX(this.container.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
                    } else {
                        this.container.setVisibility(View.VISIBLE);
                        this.container.animate().translationX(-this.container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                        // SwitchViewRunnable is posted after 200 ms, the same time the slide-out
                        // animation lasts.
                        new Handler().postDelayed(new SwitchViewRunnable(this), 200);
                    }
                    break;
                // Selection borders, the hint drawable and both move modes are cleared before
                // SaveImageRunnable starts on a separate thread. The thread is handed the progress
                // dialog, which cannot be cancelled and gets PipDismissListener for its dismissal.
                case R.id.btn_save:
                    this.hideBorders();
                    this.tempBitmap = null;
                    this.hideBorders();
                    this.hintImage.setBackgroundResource(0);
                    this.setRadioChecked(this.frameRadio, false);
                    this.setRadioChecked(this.imageRadio, false);
                    ProgressDialog saveDialog = new ProgressDialog(this);
                    saveDialog.setMessage(this.getResources().getString(R.string.save_image_));
                    saveDialog.setCancelable(false);
                    saveDialog.show();
                    (new Thread(new SaveImageRunnable(this, saveDialog))).start();
                    saveDialog.setOnDismissListener(new PipDismissListener(this));
                    break;
                case R.id.img_dec:
                    // Steps the shadow seek by 2. The SeekBar clamps the value to its own range,
                    // and the change reaches onProgressChanged, which applies it to the first
                    // selected text.
                    this.shadowSeek.setProgress(this.shadowSeek.getProgress() - 2);
                    break;
                case R.id.img_inc:
                    this.shadowSeek.setProgress(this.shadowSeek.getProgress() + 2);
                    break;
                // The five text-panel tabs (background, fonts, colours, controls, shadow) each
                // show one of bgShow, fontsPanel, colorShow, controlsShow and shadowPanel, hide
                // the other four, and recolour the tab labels through highlightControlTab.
                case R.id.lay_backgnd:
                    this.fontsPanel.setVisibility(View.GONE);
                    this.colorShow.setVisibility(View.GONE);
                    this.shadowPanel.setVisibility(View.GONE);
                    this.bgShow.setVisibility(View.VISIBLE);
                    this.controlsShow.setVisibility(View.GONE);
                    this.highlightControlTab(R.id.lay_backgnd);
                    break;
                // Bottom tab for the blur background. showPanel(2) replaces the list with the blur
                // seek bar, and the blur label row is the only radio row left visible.
                case R.id.lay_bg:
                    this.footerLayout.setVisibility(View.VISIBLE);
                    this.stickerLayout.setVisibility(View.GONE);
                    this.hideBorders();
                    this.resetOverlays();
                    this.showPanel(2);
                    this.moveRadioRow.setVisibility(View.GONE);
                    this.effectTargetRow.setVisibility(View.GONE);
                    this.blurLabelRow.setVisibility(View.VISIBLE);
                    break;
                case R.id.lay_fonts:
                    this.fontsPanel.setVisibility(View.VISIBLE);
                    this.colorShow.setVisibility(View.GONE);
                    this.shadowPanel.setVisibility(View.GONE);
                    this.bgShow.setVisibility(View.GONE);
                    this.controlsShow.setVisibility(View.GONE);
                    this.highlightControlTab(R.id.lay_fonts);
                    break;
                // Unlike the other bottom tabs, this one does not call resetOverlays, so a frame
                // or image move mode that is on stays on while the frame list is shown.
                case R.id.lay_pip:
                    this.footerLayout.setVisibility(View.VISIBLE);
                    this.stickerLayout.setVisibility(View.GONE);
                    this.hideBorders();
                    this.showPanel(0);
                    this.moveRadioRow.setVisibility(View.VISIBLE);
                    this.effectTargetRow.setVisibility(View.GONE);
                    this.blurLabelRow.setVisibility(View.GONE);
                    break;
                case R.id.txt_bg_none:
                    // The background list loses its selection even when no text is selected. The
                    // remembered bgDrawable and bgColor change only when a bordered text is found,
                    // and the return then leaves onClick.
                    this.bgAdapter.selectByName("");
                    int bgChildCount = stickerContainer.getChildCount();

                    for (int i = 0; i < bgChildCount; ++i) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView textView = (TextStickerView) child;
                            if (textView.getBorderVisibility()) {
                                textView.setBgColor(0);
                                this.bgDrawable = "0";
                                this.bgColor = 0;
                                return;
                            }
                        }
                    }
                    break;
                case R.id.btn_txtColor:
                    // Opens at lastTextColor. OK goes to setSelectionColor, so the first selected
                    // child, text or sticker, takes the colour.
                    new AmbilWarnaDialog(this, this.lastTextColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            setSelectionColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    }).show();
                    break;
                case R.id.btn_txtColor1:
                    // Opens at stickerColor but routes to the same setSelectionColor, so the first
                    // bordered child wins whichever of the two kinds it is.
                    new AmbilWarnaDialog(this, this.stickerColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            setSelectionColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    }).show();
                    break;
                case R.id.btn_txtColor2:
                    // Opens at the remembered shadowColor; setShadowColor changes only the first
                    // selected text.
                    new AmbilWarnaDialog(this, this.shadowColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            setShadowColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    }).show();
                    break;
                case R.id.btn_txtColor3:
                    // Opens at the remembered bgColor; setTextBgColor also applies the current
                    // background-alpha progress and resets bgDrawable to "0".
                    new AmbilWarnaDialog(this, this.bgColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            setTextBgColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    }).show();
                    break;
                // setTextGravity changes only the first selected text, but the alignment icon is
                // recoloured even when no text is selected.
                case R.id.img_txtcenter:
                    this.setTextGravity("C");
                    this.highlightAlignment(R.id.img_txtcenter);
                    break;
                case R.id.img_txtleft:
                    this.setTextGravity("L");
                    this.highlightAlignment(R.id.img_txtleft);
                    break;
                case R.id.img_txtright:
                    this.setTextGravity("R");
                    this.highlightAlignment(R.id.img_txtright);
                    break;
                // These two sticker-panel tabs swap colorOpacityPanel and controlsShowStkr and
                // give the active tab's label the dark primary colour and the other the light
                // colour.
                case R.id.lay_colorOpacity:
                    this.colorOpacityPanel.setVisibility(View.VISIBLE);
                    this.controlsShowStkr.setVisibility(View.GONE);
                    this.colorOpacityTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    this.controlsTabText.setTextColor(ContextCompat.getColor(this, R.color.color_light));
                    break;
                case R.id.lay_colors:
                    this.fontsPanel.setVisibility(View.GONE);
                    this.colorShow.setVisibility(View.VISIBLE);
                    this.shadowPanel.setVisibility(View.GONE);
                    this.bgShow.setVisibility(View.GONE);
                    this.controlsShow.setVisibility(View.GONE);
                    this.highlightControlTab(R.id.lay_colors);
                    break;
                case R.id.lay_controlStkr:
                    this.colorOpacityPanel.setVisibility(View.GONE);
                    this.controlsShowStkr.setVisibility(View.VISIBLE);
                    this.controlsTabText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    this.colorOpacityTabText.setTextColor(ContextCompat.getColor(this, R.color.color_light));
                    break;
                case R.id.lay_controls:
                    this.fontsPanel.setVisibility(View.GONE);
                    this.colorShow.setVisibility(View.GONE);
                    this.shadowPanel.setVisibility(View.GONE);
                    this.bgShow.setVisibility(View.GONE);
                    this.controlsShow.setVisibility(View.VISIBLE);
                    this.highlightControlTab(R.id.lay_controls);
                    break;
                case R.id.lay_dupliStkr:
                    // Gives a new CardEffectView the first selected sticker's ComponentInfo and
                    // the current mainFrame size. clearBorders runs after addView and clears the
                    // copy's border too, so the copy's border is set back on, leaving it as the
                    // only selection.
                    int stickerCount = stickerContainer.getChildCount();

                    for (int i = 0; i < stickerCount; ++i) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof CardEffectView) {
                            CardEffectView selectedSticker = (CardEffectView) child;
                            if (selectedSticker.getBorderVisbilty()) {
                                CardEffectView stickerView = new CardEffectView(this);
                                stickerView.stickerCallbacks = this;
                                stickerView.setId(View.generateViewId());
                                float width = mainFrame.getWidth();
                                float height = mainFrame.getHeight();
                                stickerView.mainWidth = width;
                                stickerView.mainHeight = height;
                                stickerView.setComponentInfo(selectedSticker.getComponentInfo());
                                stickerContainer.addView(stickerView);
                                this.clearBorders();
                                stickerView.setBorderVisibility(true);
                                if (this.stickerControls.getVisibility() == View.GONE) {
                                    this.highlightButton(R.id.btn_smiley);
                                    this.stickerControls.setVisibility(View.VISIBLE);
                                    this.stickerControls.startAnimation(this.slideUpAnimation);
                                }
                                // Returns after the first selected sticker; with no sticker
                                // selected the loop ends and nothing is added.
                                return;
                            }
                        }
                    }
                    break;
                case R.id.lay_dupliText:
                    int textCount = stickerContainer.getChildCount();

                    for (int i = 0; i < textCount; ++i) {
                        View child = stickerContainer.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView selectedText = (TextStickerView) child;
                            if (selectedText.getBorderVisibility()) {
                                // The copy is added before clearBorders, which clears it too; its
                                // border is turned back on below. Being selected, it is the text
                                // openTextEditor will edit.
                                TextStickerView textView = new TextStickerView(this);
                                stickerContainer.addView(textView);
                                this.clearBorders();
                                textView.setTextInfo(selectedText.getTextInfo());
                                textView.setId(View.generateViewId());
                                textView.touchCallbacks = this;
                                textView.setBorderVisibility(true);
                                float width = mainFrame.getWidth();
                                float height = mainFrame.getHeight();
                                textView.mainWidth = width;
                                textView.mainHeight = height;
                                if (this.textControls.getVisibility() == View.GONE) {
                                    this.highlightButton(R.id.btn_text);
                                    this.textControls.setVisibility(View.VISIBLE);
                                    this.textControls.startAnimation(this.slideUpAnimation);
                                }
                                return;
                            }
                        }
                    }
                    break;
                case R.id.lay_edit:
                    this.openTextEditor();
                    break;
                case R.id.lay_effect:
                    // Bottom tab for effects: showPanel(1) shows the effect list, and
                    // effectTargetRow is the one radio row left visible.
                    this.footerLayout.setVisibility(View.VISIBLE);
                    this.stickerLayout.setVisibility(View.GONE);
                    this.hideBorders();
                    this.resetOverlays();
                    this.showPanel(1);
                    this.moveRadioRow.setVisibility(View.GONE);
                    this.effectTargetRow.setVisibility(View.VISIBLE);
                    this.blurLabelRow.setVisibility(View.GONE);
                    break;
                case R.id.lay_shadow:
                    this.fontsPanel.setVisibility(View.GONE);
                    this.colorShow.setVisibility(View.GONE);
                    this.shadowPanel.setVisibility(View.VISIBLE);
                    this.bgShow.setVisibility(View.GONE);
                    this.controlsShow.setVisibility(View.GONE);
                    this.highlightControlTab(R.id.lay_shadow);
                    break;
                case R.id.lay_smiley:
                    // Hides the footer and both edit panels, drops every selection and move mode,
                    // highlights the sticker tab and shows the sticker picker.
                    this.footerLayout.setVisibility(View.GONE);
                    this.textControls.setVisibility(View.GONE);
                    this.stickerControls.setVisibility(View.GONE);
                    this.hideBorders();
                    this.highlightButton(R.id.btn_smiley);
                    this.resetOverlays();
                    this.hideBorders();
                    this.moveRadioRow.setVisibility(View.GONE);
                    this.effectTargetRow.setVisibility(View.GONE);
                    this.blurLabelRow.setVisibility(View.GONE);
                    this.stickerLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.lay_text:
                    // Closes every panel and move mode, clears the tab highlight, then opens
                    // TextActivity for a new, empty text carrying the remembered style.
                    this.footerLayout.setVisibility(View.GONE);
                    this.textControls.setVisibility(View.GONE);
                    this.stickerControls.setVisibility(View.GONE);
                    this.resetOverlays();
                    this.hideBorders();
                    this.moveRadioRow.setVisibility(View.GONE);
                    this.effectTargetRow.setVisibility(View.GONE);
                    this.blurLabelRow.setVisibility(View.GONE);
                    this.stickerLayout.setVisibility(View.GONE);
                    this.hideBorders();
                    this.highlightButton(0);
                    Intent textIntent = new Intent(this, TextActivity.class);
                    Bundle textBundle = new Bundle();
                    // The new text is centred using int division. For example, a 1080 px wide
                    // container and a 200 px sticker_size give X = 540 - 100 = 440.
                    int stickerSize = (int) this.getResources().getDimension(R.dimen.sticker_size);
                    int stickerHalf = stickerSize / 2;
                    textBundle.putFloat("X", (float) (stickerContainer.getWidth() / 2 - stickerHalf));
                    textBundle.putFloat("Y", (float) (stickerContainer.getHeight() / 2 - stickerHalf));
                    textBundle.putInt("wi", stickerSize);
                    textBundle.putInt("he", stickerSize);
                    textBundle.putString("text", "");
                    textBundle.putString("fontName", this.fontName);
                    textBundle.putInt("tColor", this.textColor);
                    textBundle.putInt("tAlpha", this.textAlpha);
                    textBundle.putInt("shadowColor", this.shadowColor);
                    textBundle.putInt("shadowProg", this.shadowProg);
                    textBundle.putString("bgDrawable", this.bgDrawable);
                    textBundle.putInt("bgColor", this.bgColor);
                    textBundle.putInt("bgAlpha", this.bgAlpha);
                    textBundle.putFloat("rotation", this.rotation);
                    textBundle.putString("view", "mosaic");
                    textIntent.putExtras(textBundle);
                    // Same request code as openTextEditor. editingText tells onActivityResult
                    // whether to add a new view or edit the selected one.
                    this.startActivityForResult(textIntent, 1929);
                    break;
                // The three target radios keep exactly one checked. Clicking the one already
                // checked changes nothing, and only tags and label colours are set here.
                case R.id.radio_background:
                    this.hideBorders();
                    if (!this.isChecked(this.backgroundRadio)) {
                        this.setRadioChecked(this.foregroundRadio, false);
                        this.setRadioChecked(this.backgroundRadio, true);
                        this.setRadioChecked(this.bothRadio, false);
                    }
                    break;
                case R.id.radio_both:
                    this.hideBorders();
                    if (!this.isChecked(this.bothRadio)) {
                        this.setRadioChecked(this.foregroundRadio, false);
                        this.setRadioChecked(this.backgroundRadio, false);
                        this.setRadioChecked(this.bothRadio, true);
                    }
                    break;
                case R.id.radio_foreground:
                    this.hideBorders();
                    if (!this.isChecked(this.foregroundRadio)) {
                        this.setRadioChecked(this.foregroundRadio, true);
                        this.setRadioChecked(this.backgroundRadio, false);
                        this.setRadioChecked(this.bothRadio, false);
                    }
                    break;
                // Frame and image move modes turn each other off inside toggleFrame and
                // toggleImage, and a second click on the active one turns it off.
                case R.id.radio_frame:
                    this.hideBorders();
                    this.toggleFrame();
                    break;
                case R.id.radio_image:
                    this.hideBorders();
                    this.toggleImage();
                    break;
                // Each category tab recolours its label, then reloads the sticker list from the
                // matching MosaicConstants array.
                case R.id.tabcate1:
                    this.highlightCategoryTab(R.id.tabcate1);
                    this.showCategory("cate1");
                    break;
                case R.id.tabcate2:
                    this.highlightCategoryTab(R.id.tabcate2);
                    this.showCategory("cate2");
                    break;
                case R.id.tabcate3:
                    this.highlightCategoryTab(R.id.tabcate3);
                    this.showCategory("cate3");
                    break;
                case R.id.tabcate4:
                    this.highlightCategoryTab(R.id.tabcate4);
                    this.showCategory("cate4");
                    break;
                case R.id.tabcate5:
                    this.highlightCategoryTab(R.id.tabcate5);
                    this.showCategory("cate5");
                    break;
                case R.id.tabcate6:
                    this.highlightCategoryTab(R.id.tabcate6);
                    this.showCategory("cate6");
                    break;
                case R.id.tabcate7:
                    this.highlightCategoryTab(R.id.tabcate7);
                    this.showCategory("cate7");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Detaches the adapter before choosing names. An unknown name leaves stickerNames as it was,
     * so the list is rebuilt from the last category, and nothing is set while stickerNames is
     * still null. The click listener is attached after the new adapter is installed.
     */
    public final void showCategory(String cate) {
        this.stickerRecycler.setAdapter(null);
        switch (cate) {
            case "cate1":
                this.stickerNames = MosaicConstants.cate1;
                break;
            case "cate2":
                this.stickerNames = MosaicConstants.cate2;
                break;
            case "cate3":
                this.stickerNames = MosaicConstants.cate3;
                break;
            case "cate4":
                this.stickerNames = MosaicConstants.cate4;
                break;
            case "cate5":
                this.stickerNames = MosaicConstants.cate5;
                break;
            case "cate6":
                this.stickerNames = MosaicConstants.cate6;
                break;
            case "cate7":
                this.stickerNames = MosaicConstants.cate7;
                break;
            default:
                break;
        }
        if (this.stickerNames != null) {
            this.stickerAdapter = new StickerAdapter(this, this.stickerNames, this.defaultPrefs);
            this.stickerRecycler.setAdapter(this.stickerAdapter);
            this.stickerAdapter.listener = new StickerItemClickListener(this);
        }
    }

    /**
     * Copies the touched view's settings into the pickers, seek bars and remembered style fields.
     * Each setProgress fires onProgressChanged, which writes the value back to the first bordered
     * child. With "hideboder" all borders are cleared first, so only pendingAlpha and textAlpha
     * follow; other modes keep the selection. Every panel and row is hidden at the end, and
     * callers re-show the right one through showPanelsFor.
     */
    public final void applyViewState(View view, String borderMode) {
        if (borderMode.equals("hideboder")) {
            this.hideBorders();
        }

        if (view instanceof CardEffectView) {
            CardEffectView viewInfo = (CardEffectView) view;
            this.stickerColor = viewInfo.getColor();
            this.alphaSeek.setProgress(viewInfo.getAlphaProg());
            // A "colored" sticker restores its hue on the hue seek; any other colour type restores
            // its plain colour on the sticker picker instead.
            if (viewInfo.getColorType().equals("colored")) {
                this.hueSeek.setProgress(viewInfo.getHueProg());
            } else {
                this.stickerColorPicker.setSelectedColor(this.stickerColor);
            }
        }

        if (view instanceof TextStickerView) {
            TextStickerView textView = (TextStickerView) view;
            this.lastTextColor = textView.getTextColor();
            this.textColorPicker.setSelectedColor(this.lastTextColor);
            this.fontName = textView.getFontName();
            this.textColor = textView.getTextColor();
            this.shadowColor = textView.getTextShadowColor();
            this.shadowProg = textView.getTextShadowProg();
            this.textAlpha = textView.getTextAlpha();
            this.bgDrawable = textView.getBgDrawable();
            this.bgAlpha = textView.getBgAlpha();
            this.rotation = view.getRotation();
            this.bgColor = textView.getBgColor();
            // The font list is reset to position 0, then moved to the index whose name equals
            // fontName. A later duplicate name overrides an earlier one, and no match leaves
            // position 0.
            String[] fonts = this.getResources().getStringArray(R.array.fonts_array);
            this.fontAdapter.selectedPosition = 0;
            this.fontAdapter.notifyDataSetChanged();

            for (int i = 0; i < fonts.length; i++) {
                if (fonts[i].equals(this.fontName)) {
                    this.fontAdapter.selectedPosition = i;
                    this.fontAdapter.notifyDataSetChanged();
                }
            }

            // The background list highlights the stored drawable only when one is set ("0" means
            // colour) and its alpha is non-zero; otherwise it shows no selection.
            if (!this.bgDrawable.equals("0") && this.bgAlpha != 0) {
                this.bgAdapter.selectByName(this.bgDrawable);
            } else {
                this.bgAdapter.selectByName("");
            }

            this.textAlphaSeek.setProgress(this.textAlpha);
            this.shadowSeek.setProgress(this.shadowProg);
            this.bgAlphaSeek.setProgress(this.bgAlpha);
            int alignId;
            // "L" and "R" pick the left and right icons; any other gravity value, including an
            // empty one, highlights centre.
            if (textView.getTextGravity().equals("L")) {
                alignId = R.id.img_txtleft;
            } else if (textView.getTextGravity().equals("R")) {
                alignId = R.id.img_txtright;
            } else {
                alignId = R.id.img_txtcenter;
            }

            this.highlightAlignment(alignId);
        }

        this.stickerControls.setVisibility(View.GONE);
        this.textControls.setVisibility(View.GONE);
        this.resetOverlays();
        this.moveRadioRow.setVisibility(View.GONE);
        this.effectTargetRow.setVisibility(View.GONE);
        this.blurLabelRow.setVisibility(View.GONE);
        this.stickerLayout.setVisibility(View.GONE);
        this.footerLayout.setVisibility(View.GONE);
    }

    /**
     * Moves every bordered text and sticker by 1 px per call, not just the first one found. Any
     * direction other than "incrX", "decX", "incrY" or "decY" moves nothing. Positive Y is
     * downward, as with View.setY.
     */
    public void moveSelected(String direction) {
        int childCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    if (direction.equals("incrX")) {
                        textView.setX(textView.getX() + 1f);
                    }

                    if (direction.equals("decX")) {
                        textView.setX(textView.getX() - 1f);
                    }

                    if (direction.equals("incrY")) {
                        textView.setY(textView.getY() + 1f);
                    }

                    if (direction.equals("decY")) {
                        textView.setY(textView.getY() - 1f);
                    }
                }
            }

            if (child instanceof CardEffectView) {
                CardEffectView stickerView = (CardEffectView) child;
                if (stickerView.getBorderVisbilty()) {
                    if (direction.equals("incrX")) {
                        stickerView.setX(stickerView.getX() + 1f);
                    }

                    if (direction.equals("decX")) {
                        stickerView.setX(stickerView.getX() - 1f);
                    }

                    if (direction.equals("incrY")) {
                        stickerView.setY(stickerView.getY() + 1f);
                    }

                    if (direction.equals("decY")) {
                        stickerView.setY(stickerView.getY() - 1f);
                    }
                }
            }
        }
    }

    /**
     * Shows the first interstitial if it reports ready, otherwise the second one if it has been
     * loaded, and otherwise nothing. moPubInterstitial is dereferenced without a check, so it must
     * be assigned before this runs.
     */
    public final void showInterstitial() {
        if (this.moPubInterstitial.isReady()) {
            this.moPubInterstitial.show();
        } else if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        }

    }

    /**
     * Builds a sticker ComponentInfo centred in the container: colour type "colored", opacity 100,
     * colour 0, offset "0,0", and hue taken from the seek just reset to 1 (as far as its range
     * allows). For a 1080 px square container and a 200 px sticker_size, posX and posY are both
     * 440.
     */
    public void addSticker(String imageName) {
        this.hueSeek.setProgress(1);
        this.hideBorders();
        ComponentInfo info = new ComponentInfo();
        int stickerSize = (int) this.getResources().getDimension(R.dimen.sticker_size);
        int stickerHalf = stickerSize / 2;
        // centre the new sticker in the container
        info.posX = this.stickerContainer.getWidth() / 2 - stickerHalf;
        info.posY = this.stickerContainer.getHeight() / 2 - stickerHalf;
        info.width = stickerSize;
        info.height = stickerSize;
        info.rotation = 0.0F;
        info.resourceName = imageName;
        info.colorType = "colored";
        info.type = "STICKER";
        info.opacity = 100;
        info.color = 0;
        info.extraField = "";
        info.hueProg = this.hueSeek.getProgress();
        info.offset = "0,0";
        CardEffectView view = new CardEffectView(this);
        view.stickerCallbacks = this;
        float width = this.mainFrame.getWidth();
        float height = this.mainFrame.getHeight();
        view.mainWidth = width;
        view.mainHeight = height;
        view.setComponentInfo(info);
        view.setId(View.generateViewId());
        this.stickerContainer.addView(view);
        view.setBorderVisibility(true);
        // "visible" keeps the new sticker's border, because only "hideboder" clears borders;
        // applyViewState then hides the panels and showPanelsFor slides the sticker controls back
        // up.
        this.applyViewState(view, "visible");
        this.showPanelsFor(view);
    }

    /**
     * Edits the selected text of stickerContainer, the bordered one. editingText is set before the
     * lookup. If no text is selected (selectedIn returns null and getTextInfo throws), the
     * exception is caught and editingText goes back to false.
     */
    public final void openTextEditor() {
        try {
            this.editingText = true;
            TextInfo textInfo = TextStickerView.selectedIn(this.stickerContainer).getTextInfo();
            Intent intent = new Intent(this, TextActivity.class);
            Bundle bundle = new Bundle();
            bundle.putFloat("X", textInfo.x);
            bundle.putFloat("Y", textInfo.y);
            bundle.putInt("wi", textInfo.width);
            bundle.putInt("he", textInfo.height);
            bundle.putString("text", textInfo.text);
            bundle.putString("fontName", textInfo.fontName);
            bundle.putInt("tColor", textInfo.textColor);
            bundle.putInt("tAlpha", textInfo.textAlpha);
            bundle.putInt("shadowColor", textInfo.shadowColor);
            bundle.putInt("shadowProg", textInfo.shadowProg);
            bundle.putString("bgDrawable", textInfo.bgDrawable);
            bundle.putInt("bgColor", textInfo.bgColor);
            bundle.putInt("bgAlpha", textInfo.bgAlpha);
            bundle.putFloat("rotation", textInfo.rotation);
            // Gravity goes to TextActivity only when editing an existing text; the new-text path
            // in onClick never sends it.
            bundle.putString("gravity", textInfo.gravity);
            intent.putExtras(bundle);
            this.startActivityForResult(intent, 1929);
        } catch (Exception e) {
            this.editingText = false;
            e.printStackTrace();
        }

    }

    /**
     * Request 1929 is the text editor: a new text when editingText is false, an edit of the
     * selected text when it is true. 1922 returns a colour for a given child position, and 1918
     * returns a purchase or ad result.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled text editor clears editingText, so the next
        // result adds a new text.
        if (resCode != RESULT_OK) {
            if (reqCode == 1929) {
                this.editingText = false;
            }
            return;
        }
        // For a null intent, only requests other than 1929 and 1918 end here; those two go on to
        // read the intent's extras.
        if (data == null && reqCode != 1929 && reqCode != 1918) {
            if (reqCode == 1929) {
                this.editingText = false;
            }
        } else {
            if (reqCode == 1929) {
                try {
                    Bundle txtResult = data.getExtras();
                    TextInfo textInfo = new TextInfo();
                    // Every key has a fallback, so a partly filled bundle still yields a text:
                    // position 0,0, a sticker_size square, fixed text and shadow colours,
                    // background alpha 255 and centre gravity.
                    textInfo.x = txtResult.getFloat("X", 0.0F);
                    textInfo.y = txtResult.getFloat("Y", 0.0F);
                    int stickerSize = (int) this.getResources().getDimension(R.dimen.sticker_size);
                    textInfo.width = txtResult.getInt("wi", stickerSize);
                    textInfo.height = txtResult.getInt("he", stickerSize);
                    textInfo.text = txtResult.getString("text", "");
                    textInfo.fontName = txtResult.getString("fontName", "");
                    textInfo.textColor = txtResult.getInt("tColor", Color.parseColor("#4149b6"));
                    textInfo.textAlpha = txtResult.getInt("tAlpha", 100);
                    textInfo.shadowColor = txtResult.getInt("shadowColor", Color.parseColor("#7641b6"));
                    textInfo.shadowProg = txtResult.getInt("shadowProg", 5);
                    textInfo.bgColor = txtResult.getInt("bgColor", 0);
                    textInfo.bgDrawable = txtResult.getString("bgDrawable", "0");
                    textInfo.bgAlpha = txtResult.getInt("bgAlpha", 255);
                    textInfo.rotation = txtResult.getFloat("rotation", 0.0F);
                    textInfo.fieldTwo = txtResult.getString("field_two", "");
                    textInfo.gravity = txtResult.getString("gravity", "C");
                    // The remembered style fields take the same returned values, so the next new
                    // text started from lay_text opens with this styling.
                    this.fontName = txtResult.getString("fontName", "");
                    this.textColor = txtResult.getInt("tColor", Color.parseColor("#4149b6"));
                    this.shadowColor = txtResult.getInt("shadowColor", Color.parseColor("#7641b6"));
                    this.shadowProg = txtResult.getInt("shadowProg", 0);
                    this.textAlpha = txtResult.getInt("tAlpha", 100);
                    this.bgDrawable = txtResult.getString("bgDrawable", "0");
                    this.bgAlpha = txtResult.getInt("bgAlpha", 255);
                    this.rotation = txtResult.getFloat("rotation", 0.0F);
                    this.bgColor = txtResult.getInt("bgColor", 0);
                    // The edited view takes every returned value: its words, font, colour and
                    // alignment. They also become the remembered style for the next new text.
                    if (this.editingText) {
                        // selectedIn locates the bordered text, which is the one openTextEditor
                        // sent. editingText is cleared only after that text has taken the returned
                        // values.
                        TextStickerView editedView = TextStickerView.selectedIn(this.stickerContainer);
                        editedView.setTextInfo(textInfo);
                        editedView.setBorderVisibility(true);
                        this.editingText = false;
                    } else {
                        // The view is added before setTextInfo and shown selected, so it is the
                        // text openTextEditor will edit.
                        TextStickerView stickerView = new TextStickerView(this);
                        this.stickerContainer.addView(stickerView);
                        stickerView.setTextInfo(textInfo);
                        stickerView.setId(View.generateViewId());
                        stickerView.touchCallbacks = this;
                        stickerView.setBorderVisibility(true);
                        float width = this.mainFrame.getWidth();
                        float height = this.mainFrame.getHeight();
                        stickerView.mainWidth = width;
                        stickerView.mainHeight = height;
                        this.applyViewState(stickerView, "visible");
                        this.showPanelsFor(stickerView);
                    }

                    // Whichever path ran, the text panel slides up if it was hidden, and the text
                    // tab is highlighted.
                    if (this.textControls.getVisibility() == View.GONE) {
                        this.highlightButton(R.id.btn_text);
                        this.textControls.setVisibility(View.VISIBLE);
                        this.textControls.startAnimation(this.slideUpAnimation);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }

            // Request 1922 returns a colour, a target child position and a "way". A zero colour
            // closes the edit panels. Otherwise "txtShadow" sets text shadows, "txtBg" sets text
            // backgrounds, and any other way colours the child at visiPosition.
            if (reqCode == 1922) {
                Bundle colorResult = data.getExtras();
                String way = colorResult.getString("way");
                int visiPosition = colorResult.getInt("visiPosition");
                int color = colorResult.getInt("color");
                if (color != 0) {
                    int childCount = this.stickerContainer.getChildCount();
                    View child;
                    TextStickerView textView;
                    CardEffectView stickerView;
                    // The child at visiPosition is given a border whenever a text child is met,
                    // and every bordered text then takes the shadow colour, which is also
                    // remembered for new texts.
                    if (way.equals("txtShadow")) {
                        for (int i = 0; i < childCount; ++i) {
                            child = this.stickerContainer.getChildAt(i);
                            if (child instanceof TextStickerView) {
                                ((TextStickerView) this.stickerContainer.getChildAt(visiPosition)).setBorderVisibility(true);
                                textView = (TextStickerView) child;
                                if (textView.getBorderVisibility()) {
                                    this.shadowColor = color;
                                    textView.setTextShadowColor(color);
                                }
                            }
                        }

                        if (this.textControls.getVisibility() == View.GONE) {
                            this.textControls.setVisibility(View.VISIBLE);
                            this.textControls.startAnimation(this.slideUpAnimation);
                        }
                    } else if (!way.equals("txtBg")) {
                        // Only the child at visiPosition is considered here. A text takes the text
                        // colour, and a sticker takes the plain colour described below. The
                        // matching panel slides up if it was hidden.
                        child = this.stickerContainer.getChildAt(visiPosition);
                        if (child instanceof TextStickerView) {
                            ((TextStickerView) this.stickerContainer.getChildAt(visiPosition)).setBorderVisibility(true);
                            textView = (TextStickerView) child;
                            if (textView.getBorderVisibility()) {
                                this.textColor = color;
                                this.lastTextColor = color;
                                textView.setTextColor(color);
                            }

                            this.stickerColorPicker.setSelected(false);
                            if (this.textControls.getVisibility() == View.GONE) {
                                this.textControls.setVisibility(View.VISIBLE);
                                this.textControls.startAnimation(this.slideUpAnimation);
                            }
                        }

                        if (child instanceof CardEffectView) {
                            ((CardEffectView) this.stickerContainer.getChildAt(visiPosition)).setBorderVisibility(true);
                            stickerView = (CardEffectView) child;
                            if (stickerView.getBorderVisbilty()) {
                                this.stickerColor = color;
                                // Same order rule as setSelectionColor: resetting the hue seek
                                // switches the sticker to "colored" through onProgressChanged, so
                                // the "white" type is set afterwards to keep the picked colour.
                                this.hueSeek.setProgress(1);
                                stickerView.setColorType("white");
                                stickerView.setColor(color);
                            }

                            this.stickerColorPicker.setSelected(false);
                            if (this.stickerControls.getVisibility() == View.GONE) {
                                this.stickerControls.setVisibility(View.VISIBLE);
                                this.stickerControls.startAnimation(this.slideUpAnimation);
                            }
                        }
                    } else {
                        // The text-background picker loses its selection. Each bordered text takes
                        // the colour with the current background-alpha progress, and bgDrawable
                        // becomes "0" so the colour, not a drawable, is remembered.
                        this.bgColorPicker.setSelected(false);

                        for (int i = 0; i < childCount; ++i) {
                            child = this.stickerContainer.getChildAt(i);
                            if (child instanceof TextStickerView) {
                                ((TextStickerView) this.stickerContainer.getChildAt(visiPosition)).setBorderVisibility(true);
                                textView = (TextStickerView) child;
                                if (textView.getBorderVisibility()) {
                                    this.bgColor = color;
                                    this.bgDrawable = "0";
                                    textView.setBgColor(color);
                                    textView.setBgAlpha(this.bgAlphaSeek.getProgress());
                                }
                            }
                        }

                        if (this.textControls.getVisibility() == View.GONE) {
                            this.textControls.setVisibility(View.VISIBLE);
                            this.textControls.startAnimation(this.slideUpAnimation);
                        }
                    }
                } else {
                    // A zero colour slides down whichever of the two edit panels is visible,
                    // leaving the selection as it is.
                    if (this.textControls.getVisibility() == View.VISIBLE) {
                        this.textControls.startAnimation(this.slideDownAnimation);
                        this.textControls.setVisibility(View.GONE);
                    }

                    if (this.stickerControls.getVisibility() == View.VISIBLE) {
                        this.stickerControls.startAnimation(this.slideDownAnimation);
                        this.stickerControls.setVisibility(View.GONE);
                    }
                }
            }

            // Request 1918 carries "value" ("purchase" or "watchAds") and "from". Both keys are
            // dereferenced without null checks, so the returned bundle must carry them.
            if (reqCode == 1918) {
                Bundle purchaseResult = data.getExtras();
                String value = purchaseResult.getString("value");
                String from = purchaseResult.getString("from");
                // A purchase hides the watermark for the rest of this screen and refreshes the
                // sticker list. When it came from the sticker list, the sticker waiting at
                // selectedSticker is added.
                if (value.equals("purchase")) {
                    this.watermarkShown = false;
                    this.watermarkLayout.clearAnimation();
                    this.watermarkLayout.setVisibility(View.GONE);
                    this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
                    if (this.stickerAdapter != null) {
                        this.stickerAdapter.notifyDataSetChanged();
                    }

                    if (from.equals("sticker")) {
                        this.addSticker(this.stickerNames[this.selectedSticker]);
                    }
                } else if (value.equals("watchAds")) {
                    // A watched ad hides the watermark when it came from "Watermark"; from any
                    // other source it adds the waiting sticker.
                    if (from.equals("Watermark")) {
                        this.watermarkShown = false;
                        this.watermarkLayout.clearAnimation();
                        this.watermarkLayout.setVisibility(View.GONE);
                    } else {
                        this.addSticker(this.stickerNames[this.selectedSticker]);
                    }
                }
            }
        }
    }

    /**
     * Each back press closes one layer, in order: tutorial toast, footer, sticker picker, text
     * panel, sticker panel, tools container, and finally the exit dialog. Only the panel cases
     * also clear borders and the tab highlight.
     */
    @Override
    public void onBackPressed() {
        if (this.firstRun) {
            Toast.makeText(this, this.getResources().getString(R.string.txt_tutTost1), Toast.LENGTH_SHORT).show();
        } else if (this.footerLayout.getVisibility() == View.VISIBLE) {
            this.footerLayout.setVisibility(View.GONE);
            this.highlightButton(0);
        } else {
            if (this.stickerLayout.getVisibility() == View.VISIBLE) {
                this.stickerLayout.setVisibility(View.GONE);
            } else {
                RelativeLayout panel;
                if (this.textControls.getVisibility() == View.VISIBLE) {
                    this.textControls.startAnimation(this.slideDownAnimation);
                    panel = this.textControls;
                } else {
                    if (this.stickerControls.getVisibility() != View.VISIBLE) {
                        if (this.container.getVisibility() == View.VISIBLE) {
                            // Slides the container off by its right edge. SwitchViewRunnable runs
                            // after the same 200 ms the animation lasts.
                            this.container.animate().translationX(-container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                            (new Handler()).postDelayed(new SwitchViewRunnable(this), 200);
                            return;
                        }
                        // The exit dialog uses a transparent window background so the custom
                        // layout's own shape shows, and it can be dismissed by tapping outside or
                        // pressing back.
                        final Dialog exitDialog = new Dialog(this);
                        exitDialog.setContentView(R.layout.exitalert_dialog);
                        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        exitDialog.setCancelable(true);
                        TextView header = exitDialog.findViewById(R.id.header_text);
                        header.setText(this.getResources().getString(R.string.alert));
                        TextView msg = exitDialog.findViewById(R.id.msg);
                        msg.setText(this.getResources().getString(R.string.exitAddquotePage));
                        Button yesButton = exitDialog.findViewById(R.id.yes);
                        Button noButton = exitDialog.findViewById(R.id.no);
                        // The texts are set crosswise: the view with id yes shows the "no" string
                        // and only gets DismissDialogClickListener, while the view with id no
                        // shows the "yes" string and gets DialogFinishClickListener.
                        yesButton.setText(this.getResources().getString(R.string.no));
                        noButton.setText(this.getResources().getString(R.string.yes));
                        yesButton.setOnClickListener(new DismissDialogClickListener(exitDialog));
                        noButton.setOnClickListener(new DialogFinishClickListener(this, exitDialog));
                        (exitDialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation_;
                        exitDialog.show();
                        return;
                    }
                    this.stickerControls.startAnimation(this.slideDownAnimation);
                    panel = this.stickerControls;
                }
                panel.setVisibility(View.GONE);
            }

            this.highlightButton(0);
            this.hideBorders();
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView, or the window throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_pip);
        // The ad SDK is initialised with its configuration string, and completion is reported to
        // MoPubInitListener for this activity.
        MoPubInitListener initListener = new MoPubInitListener(this);
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(this.getString(R.string.pub_native)).build(), initListener);
        // The ads progress dialog is only prepared here; nothing in onCreate shows it.
        this.adsDialog = new ProgressDialog(this);
        this.adsDialog.setMessage("Show Ads...");
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // "MyPrefs" is the private store holding the "needForTut" tutorial flag read below.
        this.prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        int headerHeight = (int) this.getResources().getDimension(R.dimen.header_height);
        int footerHeight = (int) this.getResources().getDimension(R.dimen.footer_height);
        // For example, a 1920 px tall display with a 150 px header and a 200 px footer gives
        // canvasHeight = 1920 - 350 = 1570.
        this.canvasHeight = metrics.heightPixels - (headerHeight + footerHeight);
        this.firstRun = this.prefs.getBoolean("needForTut", true);
        this.mainFrame = this.findViewById(R.id.main_frame);
        this.canvasWidth = this.screenWidth;
        // mainFrame is forced to a square the width of the screen (1080 x 1080 on a 1080 px wide
        // display); requestLayout makes the changed params take effect.
        this.mainFrame.getLayoutParams().width = this.screenWidth;
        this.mainFrame.getLayoutParams().height = this.screenWidth;
        this.mainFrame.postInvalidate();
        this.mainFrame.requestLayout();
        this.footerLayout = this.findViewById(R.id.lay_pip_footer);
        this.topLayout = this.findViewById(R.id.lay_Top);
        this.watermarkLayout = this.findViewById(R.id.watermark_rel);
        this.watermarkImage = this.findViewById(R.id.watermark_image);
        this.watermarkText = this.findViewById(R.id.watermark_text);
        (this.findViewById(R.id.btn_back)).setOnClickListener(this);
        (this.findViewById(R.id.btn_save)).setOnClickListener(this);
        // Touches on the top bar go to PipIdleTouchListener made for this activity.
        this.topLayout.setOnTouchListener(new PipIdleTouchListener(this));
        this.blurSeekLayout = this.findViewById(R.id.lay_blurSeekabar);
        (this.blurSeek = this.findViewById(R.id.seekbar)).setOnSeekBarChangeListener(this);
        this.container = this.findViewById(R.id.lay_container);
        this.layControlsButton = this.findViewById(R.id.btn_layControls);
        this.layControlsButton.setOnClickListener(this);
        this.textControls = this.findViewById(R.id.lay_TextMain);
        this.stickerControls = this.findViewById(R.id.lay_StkrMain);
        this.stickerRecycler = this.findViewById(R.id.recycle_sticker);
        this.stickerRecycler.setHasFixedSize(true);
        // The first vertical manager is replaced at once by a horizontal one, so the sticker list
        // scrolls sideways.
        this.stickerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.stickerRecycler.setLayoutManager(linearLayoutManager);
        // Loads cate1 so stickerNames and stickerAdapter are set before any sticker click or 1918
        // result reads them.
        this.showCategory("cate1");
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        this.alphaSeek = this.findViewById(R.id.alpha_seekBar);
        this.bgAlphaSeek = this.findViewById(R.id.seekBar3);
        this.shadowSeek = this.findViewById(R.id.seekBar_shadow);
        this.hueSeek = this.findViewById(R.id.hue_seekBar);
        (this.textAlphaSeek = this.findViewById(R.id.seekBar2)).setOnSeekBarChangeListener(this);
        this.hueSeek.setProgress(1);
        this.shadowSeek.setProgress(10);
        this.bgAlphaSeek.setProgress(255);
        this.alphaSeek.setOnSeekBarChangeListener(this);
        this.bgAlphaSeek.setOnSeekBarChangeListener(this);
        this.shadowSeek.setOnSeekBarChangeListener(this);
        this.hueSeek.setOnSeekBarChangeListener(this);
        this.textColorPicker = this.findViewById(R.id.picker);
        this.stickerColorPicker = this.findViewById(R.id.picker1);
        this.shadowColorPicker = this.findViewById(R.id.pickerShadow);
        this.bgColorPicker = this.findViewById(R.id.pickerBg);
        this.controlsTabText = this.findViewById(R.id.txt_st1);
        this.colorOpacityTabText = this.findViewById(R.id.txt_st2);
        this.duplicateTextButton = this.findViewById(R.id.lay_dupliText);
        this.duplicateStickerButton = this.findViewById(R.id.lay_dupliStkr);
        this.editButton = this.findViewById(R.id.lay_edit);
        this.duplicateTextButton.setOnClickListener(this);
        this.duplicateStickerButton.setOnClickListener(this);
        this.editButton.setOnClickListener(this);
        (this.findViewById(R.id.img_txtleft)).setOnClickListener(this);
        (this.findViewById(R.id.img_txtcenter)).setOnClickListener(this);
        (this.findViewById(R.id.img_txtright)).setOnClickListener(this);
        this.textControls.setOnTouchListener(NoOpTouchListener.INSTANCE);
        this.stickerControls.setOnTouchListener(ConsumingTouchListener.INSTANCE);
        this.bgImage = this.findViewById(R.id.img_bg);
        this.mainImage = this.findViewById(R.id.img_main);
        this.frameImage = this.findViewById(R.id.frame_image);
        this.hintImage = this.findViewById(R.id.img_hint);
        this.pipLayFrame = this.findViewById(R.id.pip_frame_layout);
        this.stickerContainer = this.findViewById(R.id.sticker_container);
        this.pipFrame = this.findViewById(R.id.pip_frame);
        // Touches on the blurred background go to PipTouchListener made for this activity.
        this.bgImage.setOnTouchListener(new PipTouchListener(this));
        // post defers WatermarkLayoutTask until the main thread reaches it, after this onCreate
        // has returned.
        this.mainFrame.post(new WatermarkLayoutTask(this));
        this.resLayout = this.findViewById(R.id.res_layout);
        this.vaultRecycler = this.findViewById(R.id.res_vault);
        this.vaultRecycler.setHasFixedSize(true);
        // The frame/effect list scrolls sideways; showPanel swaps its adapter per tab.
        LinearLayoutManager vaultLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        vaultLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.vaultRecycler.setLayoutManager(vaultLayoutManager);
        this.frameRadio = this.findViewById(R.id.radio_frame);
        this.imageRadio = this.findViewById(R.id.radio_image);
        this.foregroundRadio = this.findViewById(R.id.radio_foreground);
        this.backgroundRadio = this.findViewById(R.id.radio_background);
        this.bothRadio = this.findViewById(R.id.radio_both);
        this.frameRadio.setOnClickListener(this);
        this.imageRadio.setOnClickListener(this);
        this.foregroundRadio.setOnClickListener(this);
        this.backgroundRadio.setOnClickListener(this);
        this.bothRadio.setOnClickListener(this);
        this.moveRadioRow = this.findViewById(R.id.radio1);
        this.effectTargetRow = this.findViewById(R.id.radio2);
        this.blurLabelRow = this.findViewById(R.id.radio3);
        // These clicks pass through onClick, so during the tutorial they are swallowed by the
        // firstRun guard. Otherwise they check the foreground radio and turn on frame move mode.
        // They need hintImage, pipLayFrame, mainImage and stickerContainer, which are all looked
        // up above.
        this.foregroundRadio.performClick();
        if (!this.firstRun) {
            this.frameRadio.performClick();
        }

        // A second metrics lookup on the same display; its width sets the decode size of the
        // loaded photo.
        DisplayMetrics sourceMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(sourceMetrics);

        try {
            // The bitmap is loaded at screen width. blurSource is an immutable copy used as the
            // blur input. Radius 50 matches the blurSeek start value set below. A photo that
            // cannot be read is reported and the editor closes.
            Bitmap bitmap = ImageUtils.loadBitmap(this.getIntent().getData(), this, sourceMetrics.widthPixels);
            this.original = bitmap;
            this.blurSource = bitmap.copy(bitmap.getConfig(), false);
            this.bgImage.setImageBitmap(ImageUtils.blur(this, this.blurSource, 50.0F));
            this.mainImage.setImageBitmap(this.original);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, this.getResources().getString(R.string.error_txt), Toast.LENGTH_SHORT).show();
            this.finish();
        }

        // The start frame: ff2 as the mask of pipFrame and f2 as the frame image drawn over it.
        this.pipFrame.setMask(R.drawable.ff2);
        this.frameImage.setBackgroundResource(R.drawable.f2);
        this.frameAdapter = new PipFrameAdapter(this, PipAssets.frames, PipAssets.masks);
        this.frameAdapter.itemClickListener = new PipActivityHolder(this);
        // The effect adapter gets the full-size original, so effect previews are built from the
        // loaded photo. Clicks on frames and effects go to the two listeners made for this
        // activity.
        this.effectAdapter = new EffectAdapter(this, PipAssets.effects, PipAssets.effectNames, this.original);
        this.effectAdapter.itemClickListener = new PipActivityRefListener(this);
        // Moving the blur seek to 50 fires onProgressChanged, but that method has no case for this
        // seek; the blur is only recomputed in onStopTrackingTouch.
        this.blurSeek.setProgress(50);
        if (!this.watermarkShown) {
            try {
                this.watermarkLayout.clearAnimation();
                this.watermarkLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.stickerLayout = this.findViewById(R.id.sticker_layout);
        (this.findViewById(R.id.lay_pip)).setOnClickListener(this);
        (this.findViewById(R.id.lay_bg)).setOnClickListener(this);
        (this.findViewById(R.id.lay_smiley)).setOnClickListener(this);
        (this.findViewById(R.id.lay_effect)).setOnClickListener(this);
        (this.findViewById(R.id.lay_text)).setOnClickListener(this);
        // Tab order is pip, bg, effect, smiley, text, matching showPanel positions 0, 2 and 1
        // through the button ids that showPanel highlights.
        this.tabLayouts[0] = this.findViewById(R.id.lay_pip);
        this.tabLayouts[1] = this.findViewById(R.id.lay_bg);
        this.tabLayouts[2] = this.findViewById(R.id.lay_effect);
        this.tabLayouts[3] = this.findViewById(R.id.lay_smiley);
        this.tabLayouts[4] = this.findViewById(R.id.lay_text);
        this.tabIcons[0] = this.findViewById(R.id.btn_pip);
        this.tabIcons[1] = this.findViewById(R.id.btn_bg);
        this.tabIcons[2] = this.findViewById(R.id.btn_effect);
        this.tabIcons[3] = this.findViewById(R.id.btn_smiley);
        this.tabIcons[4] = this.findViewById(R.id.btn_text);
        // The screen opens on the frame list with the frame tab highlighted.
        this.showPanel(0);
        this.highlightButton(R.id.btn_pip);
        this.categoryLayouts[0] = this.findViewById(R.id.tabcate1);
        this.categoryLayouts[1] = this.findViewById(R.id.tabcate2);
        this.categoryLayouts[2] = this.findViewById(R.id.tabcate3);
        this.categoryLayouts[3] = this.findViewById(R.id.tabcate4);
        this.categoryLayouts[4] = this.findViewById(R.id.tabcate5);
        this.categoryLayouts[5] = this.findViewById(R.id.tabcate6);
        this.categoryLayouts[6] = this.findViewById(R.id.tabcate7);
        this.categoryLabels[0] = this.findViewById(R.id.txt_cate1);
        this.categoryLabels[1] = this.findViewById(R.id.txt_cate2);
        this.categoryLabels[2] = this.findViewById(R.id.txt_cate3);
        this.categoryLabels[3] = this.findViewById(R.id.txt_cate4);
        this.categoryLabels[4] = this.findViewById(R.id.txt_cate5);
        this.categoryLabels[5] = this.findViewById(R.id.txt_cate6);
        this.categoryLabels[6] = this.findViewById(R.id.txt_cate7);
        this.alignIcons[0] = this.findViewById(R.id.img_txtleft);
        this.alignIcons[1] = this.findViewById(R.id.img_txtcenter);
        this.alignIcons[2] = this.findViewById(R.id.img_txtright);
        // Centre alignment is highlighted by default, matching the "C" fallback used for returned
        // texts.
        this.highlightAlignment(R.id.img_txtcenter);
        // MosaicConstants.colorHexes must hold at least six entries because colors[5] is read below.
        int colorCount = MosaicConstants.colorHexes.length;
        int[] colors = new int[colorCount];

        for (int i = 0; i < colorCount; ++i) {
            colors[i] = Color.parseColor(MosaicConstants.colorHexes[i]);
        }

        this.textColorPicker.setColors(colors);
        this.stickerColorPicker.setColors(colors);
        this.shadowColorPicker.setColors(colors);
        this.bgColorPicker.setColors(colors);
        this.textColorPicker.setSelectedColor(this.lastTextColor);
        this.stickerColorPicker.setSelectedColor(this.stickerColor);
        this.shadowColorPicker.setSelectedColor(colors[5]);
        this.bgColorPicker.setSelectedColor(colors[5]);
        int selectedTextColor = this.textColorPicker.getColor();
        int selectedStkrColor = this.stickerColorPicker.getColor();
        int selectedShdColor = this.shadowColorPicker.getColor();
        int selectedBgColor = this.bgColorPicker.getColor();
        // These calls only change a bordered child. Both the text and sticker pickers route to
        // setSelectionColor, which colours whichever bordered text or sticker comes first.
        this.setSelectionColor(selectedTextColor);
        this.setSelectionColor(selectedStkrColor);
        this.setShadowColor(selectedShdColor);
        this.setTextBgColor(selectedBgColor);
        // Both the text and the sticker pickers share one listener, so either picker colours
        // whichever selected child comes first.
        OnColorChangedListener colorListener = this::setSelectionColor;
        OnColorChangedListener shadowColorListener = this::setShadowColor;
        OnColorChangedListener bgColorListener = this::setTextBgColor;
        this.textColorPicker.setOnColorChangedListener(colorListener);
        this.stickerColorPicker.setOnColorChangedListener(colorListener);
        this.shadowColorPicker.setOnColorChangedListener(shadowColorListener);
        this.bgColorPicker.setOnColorChangedListener(bgColorListener);
        (this.findViewById(R.id.btnLeft)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new MoveLeftListener(this)));
        (this.findViewById(R.id.btnRight)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new IncrementXClickListener(this)));
        (this.findViewById(R.id.btnUp)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new DecrementYClickListener(this)));
        (this.findViewById(R.id.btnDown)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new IncrementYClickListener(this)));
        (this.findViewById(R.id.btnLeftS)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new MoveLeftListener(this)));
        (this.findViewById(R.id.btnRightS)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new IncrementXClickListener(this)));
        (this.findViewById(R.id.btnUpS)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new DecrementYClickListener(this)));
        (this.findViewById(R.id.btnDownS)).setOnTouchListener(new RepeatTouchListener(this.initialDelay, this.repeatInterval, new IncrementYClickListener(this)));
        this.fontsPanel = this.findViewById(R.id.fontsShow);
        this.colorShow = this.findViewById(R.id.colorShow);
        this.shadowPanel = this.findViewById(R.id.sadowShow);
        this.bgShow = this.findViewById(R.id.bgShow);
        this.controlsShow = this.findViewById(R.id.controlsShow);
        this.controlViews[0] = this.findViewById(R.id.lay_controls);
        this.controlViews[1] = this.findViewById(R.id.lay_fonts);
        this.controlViews[2] = this.findViewById(R.id.lay_colors);
        this.controlViews[3] = this.findViewById(R.id.lay_shadow);
        this.controlViews[4] = this.findViewById(R.id.lay_backgnd);
        this.controlLabels[0] = this.findViewById(R.id.txt_controls);
        this.controlLabels[1] = this.findViewById(R.id.txt_fonts);
        this.controlLabels[2] = this.findViewById(R.id.txt_colors);
        this.controlLabels[3] = this.findViewById(R.id.txt_shadow);
        this.controlLabels[4] = this.findViewById(R.id.txt_bg);
        // The text panel opens on its controls tab.
        this.highlightControlTab(R.id.lay_controls);
        this.fontAdapter = new FontAdapter(this, this.getResources().getStringArray(R.array.fonts_array));
        this.fontAdapter.selectedPosition = 0;
        this.fontAdapter.notifyDataSetChanged();
        GridView fontGridView = this.findViewById(R.id.font_gridview);
        fontGridView.setAdapter(this.fontAdapter);
        // Font grid clicks go to FontItemClickListener made for this activity; the grid's
        // selection starts at the first font.
        fontGridView.setOnItemClickListener(new FontItemClickListener(this));
        this.bgAdapter = new BackgroundAdapter(this, this.bgNames);
        RecyclerView bgList = this.findViewById(R.id.txtBg_recylr);
        bgList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bgList.setHasFixedSize(true);
        bgList.setAdapter(this.bgAdapter);
        // Taps on background items are detected by RecyclerTouchListener and passed to
        // ItemSelectListener made for this activity.
        bgList.addOnItemTouchListener(new RecyclerTouchListener(this, new ItemSelectListener(this)));
        this.layColorOpacity = this.findViewById(R.id.lay_colorOpacity);
        this.layControlStkr = this.findViewById(R.id.lay_controlStkr);
        this.colorOpacityPanel = this.findViewById(R.id.lay_colorOacity);
        this.controlsShowStkr = this.findViewById(R.id.controlsShowStkr);
        this.layColorOpacity.setOnClickListener(this);
        this.layControlStkr.setOnClickListener(this);
        // The tools fragment gets the sticker container, the controls button and the container
        // before it is committed. commitAllowingStateLoss is used, and any exception is only
        // logged, so the screen still opens without the fragment.
        ToolsFragment fragment = new ToolsFragment();
        this.controlFragment = fragment;
        fragment.canvasLayout = this.stickerContainer;
        fragment.controlsButton = this.layControlsButton;
        fragment.container = this.container;
        try {
            this.getFragmentManager().beginTransaction().replace(R.id.lay_container, fragment, "fragment").commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The blur is rebuilt from blurSource only when the finger leaves the blur seek, with the
     * progress as the radius, rather than on every progress change.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar) {
            this.bgImage.setImageBitmap(ImageUtils.blur(this, this.blurSource, this.blurSeek.getProgress()));
            if (this.firstRun) {
                this.footerLayout.setVisibility(View.GONE);
                this.stickerLayout.setVisibility(View.GONE);
                this.showPanel(0);
                this.highlightButton(0);
                this.vaultRecycler.setVisibility(View.GONE);
                this.moveRadioRow.setVisibility(View.GONE);
                this.effectTargetRow.setVisibility(View.GONE);
                this.blurLabelRow.setVisibility(View.GONE);
                // move the tutorial on to the effect step
                // Moves the tutorial pointer and text on to the effect step. tutorialFragment must
                // be set while firstRun is true.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.tutorialFragment.arrowImage.getLayoutParams();
                float quarterWidth = this.tutorialFragment.screenWidth / 4;
                this.tutorialFragment.getActivity().getResources();
                layoutParams.setMargins((int) (quarterWidth - Resources.getSystem().getDisplayMetrics().density * 15.0F), 0, 0, 0);
                this.tutorialFragment.arrowImage.setLayoutParams(layoutParams);
                this.tutorialFragment.instructionText1.setText(this.tutorialFragment.getActivity().getResources().getString(R.string.click_to_apply_effect));
                RelativeLayout.LayoutParams halfWidthParams = (RelativeLayout.LayoutParams) this.tutorialFragment.arrowImage.getLayoutParams();
                // Only this second margin stays on the arrow. For example, a 1080 px tutorial
                // width and density 3 give 540 - 45 = 495 px from the left.
                float halfWidth = this.tutorialFragment.screenWidth / 2;
                this.tutorialFragment.getActivity().getResources();
                halfWidthParams.setMargins((int) (halfWidth - Resources.getSystem().getDisplayMetrics().density * 15.0F), 0, 0, 0);
                this.tutorialFragment.arrowImage.setLayoutParams(halfWidthParams);
                this.tutorialFragment.clickLocked = false;
                this.tutorialFragment.instructionLayout2.setVisibility(View.INVISIBLE);
                this.tutorialFragment.instructionLayout1.setVisibility(View.VISIBLE);
                this.tutorialFragment.effectButton.setVisibility(View.VISIBLE);
                this.tutorialFragment.nextButton.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Turning frame mode on gives hintImage the full-size frame hint with tag "h1" and attaches a
     * fresh TouchTransformHandler to pipLayFrame, after clearing both move listeners so image mode
     * is off too. Turning it off clears the hint, sets tag "0" and detaches the frame listener.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public void toggleFrame() {
        if (!this.isChecked(this.frameRadio)) {
            this.hideBorders();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            this.hintImage.setLayoutParams(params);
            this.hintImage.setBackgroundResource(R.drawable.fram_informar);
            this.hintImage.setTag("h1");
            this.pipLayFrame.setOnTouchListener(null);
            this.mainImage.setOnTouchListener(null);
            TouchTransformHandler handler = new TouchTransformHandler(this);
            handler.touchCallback = this;
            this.pipLayFrame.setOnTouchListener(handler);
            this.setRadioChecked(this.frameRadio, true);
            this.setRadioChecked(this.imageRadio, false);
            return;
        }
        this.setRadioChecked(this.frameRadio, false);
        this.hintImage.setBackgroundResource(0);
        this.hintImage.setTag("0");
        this.pipLayFrame.setOnTouchListener(null);
    }

    /**
     * Image mode mirrors toggleFrame: the hint shows frameDrawableId inset by 25 px with tag "sb",
     * and the transform handler goes on mainImage instead of the frame layout. Turning it off
     * detaches mainImage's listener and sets tag "0".
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public void toggleImage() {
        if (!this.isChecked(this.imageRadio)) {
            this.hideBorders();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The 25 px inset is in raw pixels, not dp.
            params.setMargins(25, 25, 25, 25);
            this.hintImage.setLayoutParams(params);
            this.hintImage.setBackgroundResource(this.frameDrawableId);
            this.hintImage.setTag("sb");
            this.pipLayFrame.setOnTouchListener(null);
            this.mainImage.setOnTouchListener(null);
            TouchTransformHandler handler = new TouchTransformHandler(this);
            handler.touchCallback = this;
            this.mainImage.setOnTouchListener(handler);
            this.setRadioChecked(this.imageRadio, true);
            this.setRadioChecked(this.frameRadio, false);
            return;
        }
        this.setRadioChecked(this.imageRadio, false);
        this.hintImage.setBackgroundResource(0);
        this.hintImage.setTag("0");
        this.mainImage.setOnTouchListener(null);
    }

    /**
     * Changes only the first bordered text in child order; with none selected nothing changes.
     */
    public final void setTextGravity(String gravity) {
        int stickersCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < stickersCount; ++i) {
            View child = this.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextGravity(gravity);
                    return;
                }
            }
        }

    }

    /**
     * Gives the label at the matching index colorPrimary and every other label black; an id
     * matching no entry leaves all labels black.
     */
    public void highlightControlTab(int viewId) {
        int index = 0;

        while (true) {
            View[] views = this.controlViews;
            if (index >= views.length) {
                return;
            }

            int color;
            if (views[index].getId() == viewId) {
                color = R.color.colorPrimary;
            } else {
                color = R.color.black;
            }

            this.controlLabels[index].setTextColor(ContextCompat.getColor(this, color));
            ++index;
        }
    }

    /**
     * Same pairing as highlightControlTab, over the seven category tabs and their labels.
     */
    public void highlightCategoryTab(int viewId) {
        int index = 0;

        while (true) {
            RelativeLayout[] layouts = this.categoryLayouts;
            if (index >= layouts.length) {
                return;
            }

            int color;
            if (layouts[index].getId() == viewId) {
                color = R.color.colorPrimary;
            } else {
                color = R.color.black;
            }

            this.categoryLabels[index].setTextColor(ContextCompat.getColor(this, color));
            ++index;
        }
    }

    /**
     * Tints the matching alignment icon with the accent colour and clears the others with a
     * transparent filter.
     */
    public void highlightAlignment(int viewId) {
        int index = 0;

        while (true) {
            ImageView[] icons = this.alignIcons;
            if (index >= icons.length) {
                return;
            }

            int color;
            if (icons[index].getId() == viewId) {
                color = R.color.colorAccent;
            } else {
                color = R.color._transparent;
            }

            this.alignIcons[index].setColorFilter(ContextCompat.getColor(this, color));
            ++index;
        }
    }

    /**
     * The flags track which position last opened the panel. Example: with resLayout hidden,
     * showPanel(1) sets flags[1] and shows it; a later showPanel(0) finds flags[0] false and
     * resets the array to only flags[0]. Positions 0 and 1 load the frame or effect list, 2 shows
     * the blur seek, and 3 returns after the flags without highlighting a tab.
     */
    public void showPanel(int pos) {
        this.vaultRecycler.setAdapter(null);
        this.vaultRecycler.setVisibility(View.VISIBLE);
        this.blurSeekLayout.setVisibility(View.GONE);
        if (this.resLayout.getVisibility() != View.VISIBLE) {
            this.panelFlags[pos] = true;
            this.resLayout.setVisibility(View.VISIBLE);
        } else if (!this.panelFlags[pos]) {
            this.panelFlags = new boolean[]{false, false, false, false};
            this.panelFlags[pos] = true;
        }

        int buttonId;
        if (pos == 0) {
            this.vaultRecycler.setAdapter(this.frameAdapter);
            buttonId = R.id.btn_pip;
        } else if (pos == 1) {
            this.vaultRecycler.setAdapter(this.effectAdapter);
            buttonId = R.id.btn_effect;
        } else {
            if (pos != 2) {
                return;
            }

            this.vaultRecycler.setVisibility(View.GONE);
            this.blurSeekLayout.setVisibility(View.VISIBLE);
            buttonId = R.id.btn_bg;
        }

        this.highlightButton(buttonId);
    }

    /**
     * Either view kind hides both edit panels during a drag, rotate or scale; other view types
     * change nothing.
     */
    public final void hidePanels(View view) {
        if (view instanceof CardEffectView) {
            this.textControls.setVisibility(View.GONE);
            this.stickerControls.setVisibility(View.GONE);
        }

        if (view instanceof TextStickerView) {
            this.textControls.setVisibility(View.GONE);
            this.stickerControls.setVisibility(View.GONE);
        }

    }

    /**
     * After a gesture, the matching panel slides up if hidden and its tab is highlighted. For
     * text, a non-zero pendingAlpha is pushed back into the alpha seek, which through
     * onProgressChanged applies it to the selected text.
     */
    public final void showPanelsFor(View view) {
        if (view instanceof TextStickerView) {
            if (this.textControls.getVisibility() == View.GONE) {
                this.highlightButton(R.id.btn_text);
                this.textControls.setVisibility(View.VISIBLE);
                this.textControls.startAnimation(this.slideUpAnimation);
            }

            if (this.pendingAlpha != 0) {
                this.textAlphaSeek.setProgress(this.pendingAlpha);
            }
        }

        if (view instanceof CardEffectView && this.stickerControls.getVisibility() == View.GONE) {
            this.highlightButton(R.id.btn_smiley);
            this.stickerControls.setVisibility(View.VISIBLE);
            this.stickerControls.startAnimation(this.slideUpAnimation);
        }

    }

    /**
     * The current background-alpha progress is applied before the colour. Only the first bordered
     * text changes, and bgDrawable is reset to "0" so the colour is remembered as the background.
     */
    public void setTextBgColor(int color) {
        int childCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    textView.setBgAlpha(this.bgAlphaSeek.getProgress());
                    textView.setBgColor(color);
                    this.bgColor = color;
                    this.bgDrawable = "0";
                    return;
                }
            }
        }

    }

    /**
     * Walks the children in order and colours the first bordered one, text or sticker, whichever
     * comes first, then syncs that kind's picker and remembered colour.
     */
    public void setSelectionColor(int color) {
        int childCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextColor(color);
                    this.textColor = color;
                    this.lastTextColor = color;
                    this.textColorPicker.setSelectedColor(color);
                    return;
                }
            }

            if (child instanceof CardEffectView) {
                CardEffectView stickerView = (CardEffectView) child;
                if (stickerView.getBorderVisbilty()) {
                    this.hueSeek.setProgress(1);
                    stickerView.setColor(color);
                    stickerView.setColorType("white");
                    this.stickerColor = color;
                    this.stickerColorPicker.setSelectedColor(color);
                    return;
                }
            }
        }

    }

    /**
     * Only the first bordered text takes the shadow colour; stickers are skipped.
     */
    public void setShadowColor(int color) {
        int childCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextShadowColor(color);
                    this.shadowColor = color;
                    return;
                }
            }
        }

    }

    /**
     * Mode 2 is the only value acted on; it drops every selection and closes the edit panels.
     */
    @Override
    public void setMode(int mode) {
        if (mode == 2) {
            this.hideBorders();
        }

    }

    /**
     * A double tap slides down whichever edit panel is open and clears the tab highlight, but
     * leaves borders as they are.
     */
    @Override
    public void onDoubleTap() {
        if (this.stickerControls.getVisibility() == View.VISIBLE) {
            this.stickerControls.startAnimation(this.slideDownAnimation);
            this.stickerControls.setVisibility(View.GONE);
        }

        if (this.textControls.getVisibility() == View.VISIBLE) {
            this.textControls.startAnimation(this.slideDownAnimation);
            this.textControls.setVisibility(View.GONE);
        }

        this.highlightButton(0);
    }

    /**
     * A long press opens the editor for the bordered text; with none selected, openTextEditor
     * catches the failure.
     */
    @Override
    public void onLongPress() {
        this.openTextEditor();
    }

    /**
     * Logs the requested name, then returns the bytes ImageUtils reads for it with the given
     * context.
     */
    @Override
    public byte[] getAssetBytes(Context context, String name) {
        Log.v("str__", "" + name);
        return ImageUtils.readBytes(context, name);
    }

    /**
     * Applies the flag to every text and sticker child, selected or not, so a transform gesture on
     * the frame or image does not also move overlays.
     */
    public void setDefaultTouch(boolean enabled) {
        this.defaultTouch = enabled;
        int childCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.stickerContainer.getChildAt(i);
            if (child instanceof TextStickerView) {
                ((TextStickerView) child).setDefaultTouchListenerOnTouch(enabled);
            }

            if (child instanceof CardEffectView) {
                ((CardEffectView) child).setDefaultTouchListenerOnTouch(enabled);
            }
        }
    }

    /**
     * Centring guides need no action on this screen, so all four centring callbacks are empty.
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
    public void onOtherXY(View view) {
    }

    /**
     * Programmatic setProgress calls land here as well, because fromUser is never checked. Each
     * case changes only the first bordered child of its kind; the blur seek has no case.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int childCount;
        switch (seekBar.getId()) {
            case R.id.alpha_seekBar:
                childCount = this.stickerContainer.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = this.stickerContainer.getChildAt(i);
                    if (child instanceof CardEffectView) {
                        CardEffectView stickerView = (CardEffectView) child;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setAlphaProg(progress);
                            return;
                        }
                    }
                }
                break;
            case R.id.hue_seekBar:
                childCount = this.stickerContainer.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = this.stickerContainer.getChildAt(i);
                    if (child instanceof CardEffectView) {
                        CardEffectView stickerView = (CardEffectView) child;
                        if (stickerView.getBorderVisbilty()) {
                            // Moving the hue seek switches the sticker back to "colored", which
                            // undoes any plain colour set through setSelectionColor.
                            stickerView.setColorType("colored");
                            stickerView.setHueProg(progress);
                            return;
                        }
                    }
                }
                break;
            case R.id.seekBar2:
                // Text alpha is remembered even when no text is selected, unlike background alpha
                // and shadow, which are stored only after a selected text takes them.
                this.pendingAlpha = progress;
                this.textAlpha = progress;
                childCount = this.stickerContainer.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = this.stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) child;
                        if (textView.getBorderVisibility()) {
                            textView.setTextAlpha(progress);
                            return;
                        }
                    }
                }
                break;
            case R.id.seekBar3:
                childCount = this.stickerContainer.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = this.stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) child;
                        if (textView.getBorderVisibility()) {
                            textView.setBgAlpha(progress);
                            this.bgAlpha = progress;
                            return;
                        }
                    }
                }
                break;
            case R.id.seekBar_shadow:
                childCount = this.stickerContainer.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = this.stickerContainer.getChildAt(i);
                    if (child instanceof TextStickerView) {
                        TextStickerView textView = (TextStickerView) child;
                        if (textView.getBorderVisibility()) {
                            textView.setTextShadowProg(progress);
                            this.shadowProg = progress;
                            return;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rotation and scaling follow one pattern: going down keeps the border ("viewboder") and loads
     * the view's settings into the controls, moving hides the panels, and lifting shows them
     * again.
     */
    @Override
    public void onRotateDown(View view) {
        this.applyViewState(view, "viewboder");
    }

    @Override
    public void onRotateMove(View view) {
        this.hidePanels(view);
    }

    @Override
    public void onRotateUp(View view) {
        this.showPanelsFor(view);
    }

    @Override
    public void onScaleDown(View view) {
        this.applyViewState(view, "viewboder");
    }

    @Override
    public void onScaleMove(View view) {
        this.hidePanels(view);
    }

    @Override
    public void onScaleUp(View view) {
        this.showPanelsFor(view);
    }

    /**
     * Starting to drag the hue seek removes the sticker picker's selection, since hue and plain
     * colour are alternatives.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.hue_seekBar) {
            this.stickerColorPicker.setSelected(false);
        }

    }

    @Override
    public void onTouchCallback(View view) {
    }

    /**
     * Unlike rotate and scale, a plain touch uses "hideboder", which clears every border before
     * the view's settings are loaded.
     */
    @Override
    public void onTouchDown(View view) {
        this.applyViewState(view, "hideboder");
    }

    /**
     * Default touch handling on the overlays is turned off for the length of a transform gesture
     * and restored by onTouchUpCallback.
     */
    @Override
    public void onTouchDownCallback(View view) {
        this.setDefaultTouch(false);
    }

    @Override
    public void onTouchMove(View view) {
        this.hidePanels(view);
    }

    @Override
    public void onTouchUp(View view) {
        this.showPanelsFor(view);
    }

    @Override
    public void onTouchUpCallback(View view) {
        this.setDefaultTouch(true);
    }

    /**
     * watermarkToggled records which half is showing. The out animator always targets the visible
     * half and the in animator the hidden one, and the flag flips after both start. Both animators
     * must be set before the first call.
     */
    public void toggleWatermark() {
        if (!this.watermarkToggled) {
            this.watermarkOutAnimator.setTarget(this.watermarkImage);
            this.watermarkInAnimator.setTarget(this.watermarkText);
            this.watermarkOutAnimator.start();
            this.watermarkInAnimator.start();
            this.watermarkToggled = true;
        } else {
            this.watermarkOutAnimator.setTarget(this.watermarkText);
            this.watermarkInAnimator.setTarget(this.watermarkImage);
            this.watermarkOutAnimator.start();
            this.watermarkInAnimator.start();
            this.watermarkToggled = false;
        }

    }

    /**
     * Tags are written by setRadioChecked; any tag other than "checked" counts as unchecked, and a
     * view with no tag throws.
     */
    public boolean isChecked(TextView view) {
        return "checked".equals(view.getTag().toString());
    }

    /**
     * Slides any open edit panel down, then removes the border from every text and sticker child,
     * leaving no selection.
     */
    public void hideBorders() {
        if (this.textControls.getVisibility() == View.VISIBLE) {
            this.textControls.startAnimation(this.slideDownAnimation);
            this.textControls.setVisibility(View.GONE);
        }

        if (this.stickerControls.getVisibility() == View.VISIBLE) {
            this.stickerControls.startAnimation(this.slideDownAnimation);
            this.stickerControls.setVisibility(View.GONE);
        }

        int childCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View stickerChild = this.stickerContainer.getChildAt(i);
            if (stickerChild instanceof TextStickerView) {
                ((TextStickerView) stickerChild).setBorderVisibility(false);
            }

            if (stickerChild instanceof CardEffectView) {
                ((CardEffectView) stickerChild).setBorderVisibility(false);
            }
        }

    }

    /**
     * Removes every border like hideBorders but leaves the edit panels alone, so the duplicate
     * actions can reselect the copy with its panel still open.
     */
    public void clearBorders() {
        int stickersCount = this.stickerContainer.getChildCount();

        for (int i = 0; i < stickersCount; ++i) {
            View childView = this.stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                ((TextStickerView) childView).setBorderVisibility(false);
            }

            if (childView instanceof CardEffectView) {
                ((CardEffectView) childView).setBorderVisibility(false);
            }
        }

    }

    /**
     * Turns off both move modes at once: unchecks both radios, removes the hint drawable and
     * detaches both transform listeners. The hint tag is left as it was.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public void resetOverlays() {
        this.setRadioChecked(this.frameRadio, false);
        this.setRadioChecked(this.imageRadio, false);
        this.hintImage.setBackgroundResource(0);
        this.pipLayFrame.setOnTouchListener(null);
        this.mainImage.setOnTouchListener(null);
    }

    /**
     * Checked radios show white text and unchecked ones black; the tag is what isChecked reads
     * back.
     */
    public final void setRadioChecked(TextView radioView, boolean isChecked) {
        int color;
        if (isChecked) {
            radioView.setTag("checked");
            color = R.color.white;
        } else {
            radioView.setTag("unchecked");
            color = R.color.black;
        }

        radioView.setTextColor(ContextCompat.getColor(this, color));
    }

    /**
     * Highlights the tab whose icon has the given id. Callers pass 0 to mean "no tab", which
     * leaves every tab on the plain background.
     */
    public void highlightButton(int btnId) {
        for (int i = 0; i < this.tabIcons.length; i++) {
            if (this.tabIcons[i].getId() == btnId) {
                this.tabLayouts[i].setBackgroundResource(R.drawable.color_bg);
            } else {
                this.tabLayouts[i].setBackgroundResource(R.drawable.trans);
            }
        }
    }

}
