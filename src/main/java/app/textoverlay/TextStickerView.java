package app.textoverlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.card.CardEffectView;

import com.welmero.infotech.mosaicphotoeffects.utils.AutoResizeTextView;

/**
 * A text on the editor canvas: child 0 is the selection border, child 1 the background (a
 * drawable btxt0..btxt24 by name or a colour, with bgAlpha 0..255), child 2 the text in an asset
 * font, then the delete, rotate and scale handles, shown while the border is. Dragging, rotating
 * and scaling are reported to touchCallbacks like a sticker's; a long press asks to edit the text.
 */
public class TextStickerView extends RelativeLayout {

    /**
     * A sticker's reports plus the edit request, named onEdit by one editor and onLongPress by
     * the other: the view calls onEdit, whose default hands on to onLongPress.
     */
    public interface TouchCallbacks extends CardEffectView.StickerCallbacks {
        default void onEdit() {
            onLongPress();
        }

        default void onLongPress() {
        }
    }

    public TouchCallbacks touchCallbacks;
    public float mainWidth, mainHeight;
    public boolean touchEnabled = true;

    public ImageView border, background;
    public AutoResizeTextView textView;
    public ImageView[] handles;
    public TextInfo info = new TextInfo();
    public boolean borderVisible;
    public boolean defaultTouch = true;
    public CardEffectView.HandleTouch touch = new CardEffectView.HandleTouch();
    public GestureDetector detector;

    public TextStickerView(Context context) {
        super(context);
        int handleSize = (int) (24 * getResources().getDisplayMetrics().density);

        border = CardEffectView.addBorder(this, handleSize);
        LayoutParams inner = (LayoutParams) border.getLayoutParams();

        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(background, new LayoutParams(inner));

        textView = new AutoResizeTextView(context);
        textView.setTextSize(400f);
        textView.setMinTextSize(10);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(inner));

        // delete (red), rotate (green) and scale (orange) handles at the corners
        handles = CardEffectView.addHandles(this, handleSize, new int[]{Color.RED, Color.GREEN, Color.rgb(255, 140, 0)},
                new int[][]{{ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP}, {ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM},
                        {ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM}});
        handles[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(TextStickerView.this);
                touchCallbacks.onDelete();
            }
        });
        handles[1].setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rotate(event);
            }
        });
        handles[2].setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return scale(event);
            }
        });
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                touchCallbacks.onEdit();
            }
        });
        setBorderVisibility(false);
    }

    /**
     * Places the text at x/y with its size and rotation and applies every style of the info.
     */
    public void setTextInfo(TextInfo textInfo) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new LayoutParams(textInfo.width, textInfo.height);
        } else {
            params.width = textInfo.width;
            params.height = textInfo.height;
        }
        setLayoutParams(params);
        setX(textInfo.x);
        setY(textInfo.y);
        setRotation(textInfo.rotation);
        info.fieldTwo = textInfo.fieldTwo;
        setText(textInfo.text);
        setTextFont(textInfo.fontName);
        setTextColor(textInfo.textColor);
        setTextAlpha(textInfo.textAlpha);
        info.shadowColor = textInfo.shadowColor;
        setTextShadowProg(textInfo.shadowProg);
        info.bgAlpha = textInfo.bgAlpha;
        if (textInfo.bgDrawable.equals("0")) {
            setBgColor(textInfo.bgColor);
        } else {
            setBgDrawable(textInfo.bgDrawable);
        }
        setTextGravity(textInfo.gravity);
    }

    /**
     * The text's info, updated with where the text now is.
     */
    public TextInfo getTextInfo() {
        info.x = getX();
        info.y = getY();
        info.width = getLayoutParams().width;
        info.height = getLayoutParams().height;
        info.rotation = getRotation();
        return info;
    }

    public void setText(String text) {
        info.text = text;
        textView.setText(text);
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        border.setVisibility(visibility);
        for (ImageView handle : handles) {
            handle.setVisibility(visibility);
        }
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    /**
     * The text the user selected on an editor's canvas, the one whose border shows; null when no
     * text is selected.
     */
    public static TextStickerView selectedIn(ViewGroup canvas) {
        for (int i = 0; i < canvas.getChildCount(); i++) {
            View child = canvas.getChildAt(i);
            if (child instanceof TextStickerView && ((TextStickerView) child).getBorderVisibility()) {
                return (TextStickerView) child;
            }
        }
        return null;
    }

    public int getTextColor() {
        return info.textColor;
    }

    public void setTextColor(int color) {
        info.textColor = color;
        textView.setTextColor(color);
    }

    public String getFontName() {
        return info.fontName;
    }

    /**
     * fontName is a font file in the assets (an entry of fonts_array).
     */
    public void setTextFont(String fontName) {
        info.fontName = fontName;
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontName));
    }

    public int getTextShadowColor() {
        return info.shadowColor;
    }

    public void setTextShadowColor(int color) {
        info.shadowColor = color;
        textView.setShadowLayer(info.shadowProg, 0, 0, color);
    }

    public int getTextShadowProg() {
        return info.shadowProg;
    }

    /**
     * The shadow's blur radius in px; 0 is no shadow.
     */
    public void setTextShadowProg(int prog) {
        info.shadowProg = prog;
        textView.setShadowLayer(prog, 0, 0, info.shadowColor);
    }

    public int getTextAlpha() {
        return info.textAlpha;
    }

    /**
     * Opacity of the text in percent, 0..100.
     */
    public void setTextAlpha(int alpha) {
        info.textAlpha = alpha;
        textView.setAlpha(alpha / 100f);
    }

    public String getBgDrawable() {
        return info.bgDrawable;
    }

    /**
     * A drawable named like btxt3 as the background, in place of any colour; "0" is none.
     */
    public void setBgDrawable(String name) {
        info.bgDrawable = name;
        if (name.equals("0")) {
            background.setImageDrawable(null);
        } else {
            info.bgColor = 0;
            background.setImageResource(getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
        }
        background.setImageAlpha(info.bgAlpha);
    }

    public int getBgAlpha() {
        return info.bgAlpha;
    }

    /**
     * Opacity of the background, 0..255.
     */
    public void setBgAlpha(int alpha) {
        info.bgAlpha = alpha;
        background.setImageAlpha(alpha);
    }

    public int getBgColor() {
        return info.bgColor;
    }

    /**
     * A plain colour as the background, in place of any drawable.
     */
    public void setBgColor(int color) {
        info.bgColor = color;
        info.bgDrawable = "0";
        background.setImageDrawable(new ColorDrawable(color));
        background.setImageAlpha(info.bgAlpha);
    }

    public String getTextGravity() {
        return info.gravity;
    }

    /**
     * "L", "C" or "R".
     */
    public void setTextGravity(String gravity) {
        info.gravity = gravity;
        if (gravity.equals("L")) {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (gravity.equals("R")) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Sets whether the text follows touches; returns that value for the caller's touchEnabled.
     */
    public boolean setLockedState(boolean enabled) {
        touchEnabled = enabled;
        return enabled;
    }

    /**
     * Off while another touch handler of the editor is at work, so the text lets touches pass.
     */
    public void setDefaultTouchListenerOnTouch(boolean enabled) {
        defaultTouch = enabled;
    }

    /**
     * Drags the text with one finger; a long press asks to edit it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !defaultTouch) {
            return false;
        }
        detector.onTouchEvent(event);
        touch.drag(this, event, touchCallbacks, mainWidth, mainHeight);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setBorderVisibility(true);
        }
        return true;
    }

    /**
     * The rotate handle turns the text by the angle the finger sweeps round its centre.
     */
    public boolean rotate(MotionEvent event) {
        if (!touchEnabled || !defaultTouch) {
            return false;
        }
        touch.rotate(this, event, touchCallbacks);
        return true;
    }

    /**
     * The scale handle widens and heightens the text box by the finger's travel about its
     * centre; the text fits itself to the box.
     */
    public boolean scale(MotionEvent event) {
        if (!touchEnabled || !defaultTouch) {
            return false;
        }
        touch.scale(this, event, touchCallbacks, false, handles[0].getLayoutParams().width * 2);
        return true;
    }
}
