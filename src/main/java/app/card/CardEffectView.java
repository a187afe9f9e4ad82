package app.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welmero.infotech.mosaicphotoeffects.R;

/**
 * A sticker on the editor canvas: child 0 is the selection border, child 1 the sticker image
 * (cardImage), then the delete, flip, rotate and scale handles, shown while the border is. The
 * body drags the sticker, the corner handles rotate and scale it, and every step is reported to
 * stickerCallbacks.
 */
public class CardEffectView extends RelativeLayout {

    /**
     * Touch, scale, rotate and delete reports of a sticker. The two editors name three of the
     * events differently (onDelete/onDoubleTap, loadBytes/getAssetBytes, and onEdit/onLongPress in
     * TextStickerView.TouchCallbacks): the view calls the first name, whose default hands on to
     * the second, so an editor overrides whichever one it uses.
     */
    public interface StickerCallbacks {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onCenterX(View view);

        void onCenterY(View view);

        void onCenterXY(View view);

        void onOtherXY(View view);

        default void onDelete() {
            onDoubleTap();
        }

        default void onDoubleTap() {
        }

        default byte[] loadBytes(Context context, String name) {
            return getAssetBytes(context, name);
        }

        default byte[] getAssetBytes(Context context, String name) {
            return null;
        }
    }

    /**
     * Told when the sticker is removed (RemoveClickListener).
     */
    public interface RemoveListener {
        void onRemoved();
    }

    public StickerCallbacks stickerCallbacks;
    public RemoveListener removeListener;
    public float mainWidth, mainHeight;
    public boolean touchEnabled = true;
    public ImageView cardImage;
    public Animation removeAnimation;

    public ImageView border;
    public ImageView[] handles;
    public ComponentInfo info;
    public boolean borderVisible;
    public boolean defaultTouch = true;
    public int color;
    public int alphaProg = 100;
    public String colorType = "colored";
    public int hueProg;
    public HandleTouch touch = new HandleTouch();

    public CardEffectView(Context context) {
        super(context);
        int handleSize = (int) (24 * getResources().getDisplayMetrics().density);

        border = addBorder(this, handleSize);

        cardImage = new ImageView(context);
        cardImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(cardImage, new LayoutParams((LayoutParams) border.getLayoutParams()));

        removeAnimation = AnimationUtils.loadAnimation(context, R.anim.sticker_scale_zoom_out);
        removeListener = new RemoveListener() {
            @Override
            public void onRemoved() {
                stickerCallbacks.onDelete();
            }
        };

        // delete (red), flip (blue), rotate (green) and scale (orange) handles at the corners
        handles = addHandles(this, handleSize, new int[]{Color.RED, Color.BLUE, Color.GREEN, Color.rgb(255, 140, 0)},
                new int[][]{{ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP}, {ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP},
                        {ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM}, {ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM}});
        handles[0].setOnClickListener(new RemoveClickListener(this));
        handles[1].setOnClickListener(new FlipClickListener(this));
        handles[2].setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rotate(event);
            }
        });
        handles[3].setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return scale(event);
            }
        });
        setBorderVisibility(false);
    }

    /**
     * The selection border of a sticker or text: a white outline filling the view, inset by half
     * a handle so the handles sit on its corners.
     */
    public static ImageView addBorder(RelativeLayout view, int handleSize) {
        ImageView border = new ImageView(view.getContext());
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(1, handleSize / 12), Color.WHITE);
        border.setImageDrawable(frame);
        border.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams borderParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        borderParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        view.addView(border, borderParams);
        return border;
    }

    /**
     * Round handles in the given colours, each at the corner its pair of parent-align rules
     * names.
     */
    public static ImageView[] addHandles(RelativeLayout view, int handleSize, int[] colors, int[][] rules) {
        ImageView[] handles = new ImageView[colors.length];
        for (int i = 0; i < colors.length; i++) {
            handles[i] = new ImageView(view.getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(colors[i]);
            dot.setStroke(Math.max(1, handleSize / 12), Color.WHITE);
            handles[i].setImageDrawable(dot);
            LayoutParams params = new LayoutParams(handleSize, handleSize);
            params.addRule(rules[i][0]);
            params.addRule(rules[i][1]);
            view.addView(handles[i], params);
        }
        return handles;
    }

    /**
     * Places the sticker at posX/posY with its size and rotation, loads its image by resourceName
     * through the listener, and applies its colour type, hue, colour and opacity.
     */
    public void setComponentInfo(ComponentInfo info) {
        this.info = info;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new LayoutParams(info.width, info.height);
        } else {
            params.width = info.width;
            params.height = info.height;
        }
        setLayoutParams(params);
        setX(info.posX);
        setY(info.posY);
        setRotation(info.rotation);
        byte[] bytes = stickerCallbacks.loadBytes(getContext(), info.resourceName);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        cardImage.setImageBitmap(bitmap);
        color = info.color;
        colorType = info.colorType;
        hueProg = info.hueProg;
        alphaProg = info.opacity;
        applyColor();
        cardImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sticker_scale_zoom_in));
    }

    /**
     * The info given, updated with where the sticker now is and how it looks.
     */
    public ComponentInfo getComponentInfo() {
        info.posX = getX();
        info.posY = getY();
        info.width = getLayoutParams().width;
        info.height = getLayoutParams().height;
        info.rotation = getRotation();
        info.color = color;
        info.colorType = colorType;
        info.hueProg = hueProg;
        info.opacity = alphaProg;
        return info;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        border.setVisibility(visibility);
        for (ImageView handle : handles) {
            handle.setVisibility(visibility);
        }
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        applyColor();
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    /**
     * Opacity in percent, 0..100.
     */
    public void setAlphaProg(int alphaProg) {
        this.alphaProg = alphaProg;
        applyColor();
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
        applyColor();
    }

    public int getHueProg() {
        return hueProg;
    }

    /**
     * Hue shift in degrees, used while the colour type is "colored".
     */
    public void setHueProg(int hueProg) {
        this.hueProg = hueProg;
        applyColor();
    }

    /**
     * Sets whether the sticker follows touches; returns that value for the caller's touchEnabled.
     */
    public boolean setLockedState(boolean enabled) {
        touchEnabled = enabled;
        return enabled;
    }

    /**
     * Off while another touch handler of the editor is at work, so the sticker lets touches pass.
     */
    public void setDefaultTouchListenerOnTouch(boolean enabled) {
        defaultTouch = enabled;
    }

    /**
     * "colored": the sticker's own colours turned round the hue circle by hueProg degrees;
     * "white": its shape filled with color.
     */
    public void applyColor() {
        if ("white".equals(colorType)) {
            cardImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            cardImage.setColorFilter(new ColorMatrixColorFilter(hueMatrix(hueProg)));
        }
        cardImage.setAlpha(alphaProg / 100f);
    }

    public static ColorMatrix hueMatrix(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * (-0.283f), 0, 0,
                lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    /**
     * Drags the sticker with one finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !defaultTouch) {
            return false;
        }
        touch.drag(this, event, stickerCallbacks, mainWidth, mainHeight);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setBorderVisibility(true);
        }
        return true;
    }

    /**
     * The rotate handle turns the sticker by the angle the finger sweeps round its centre.
     */
    public boolean rotate(MotionEvent event) {
        if (!touchEnabled || !defaultTouch) {
            return false;
        }
        touch.rotate(this, event, stickerCallbacks);
        return true;
    }

    /**
     * The scale handle grows or shrinks the sticker by the finger's travel, keeping it square
     * and its centre in place.
     */
    public boolean scale(MotionEvent event) {
        if (!touchEnabled || !defaultTouch) {
            return false;
        }
        touch.scale(this, event, stickerCallbacks, true, handles[0].getLayoutParams().width * 2);
        return true;
    }

    /**
     * The touch steps a sticker and a text share, with what they keep between events: the body
     * drags the view, one handle turns it round its centre, another resizes it about its centre.
     * Each step is reported to the listener.
     */
    public static class HandleTouch {
        public float lastX, lastY, startAngle, startRotation;

        public void drag(View view, MotionEvent event, StickerCallbacks listener, float mainWidth, float mainHeight) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    listener.onTouchDown(view);
                    break;
                case MotionEvent.ACTION_MOVE:
                    view.setX(view.getX() + event.getRawX() - lastX);
                    view.setY(view.getY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    listener.onTouchMove(view);
                    reportCentre(view, listener, mainWidth, mainHeight);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.onTouchUp(view);
                    break;
                default:
                    break;
            }
        }

        public void rotate(View view, MotionEvent event, StickerCallbacks listener) {
            float angle = angleToCentre(view, event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startAngle = angle;
                    startRotation = view.getRotation();
                    listener.onRotateDown(view);
                    break;
                case MotionEvent.ACTION_MOVE:
                    view.setRotation(startRotation + angle - startAngle);
                    listener.onRotateMove(view);
                    break;
                default:
                    listener.onRotateUp(view);
                    break;
            }
        }

        /**
         * square: both sides change by the mean of the finger's travel across and down; otherwise
         * the width follows the travel across and the height the travel down. No side goes below
         * min.
         */
        public void scale(View view, MotionEvent event, StickerCallbacks listener, boolean square, int min) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    listener.onScaleDown(view);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    if (square) {
                        dx = dy = (dx + dy) / 2;
                    }
                    resize(view, (int) dx, (int) dy, min);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    listener.onScaleMove(view);
                    break;
                default:
                    listener.onScaleUp(view);
                    break;
            }
        }
    }

    /**
     * Changes a view's size by dx, dy (not below min) about its centre.
     */
    public static void resize(View view, int dx, int dy, int min) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = Math.max(min, params.width + dx);
        int height = Math.max(min, params.height + dy);
        view.setX(view.getX() - (width - params.width) / 2f);
        view.setY(view.getY() - (height - params.height) / 2f);
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * The angle in degrees from the view's centre on screen to the touch.
     */
    public static float angleToCentre(View view, MotionEvent event) {
        int[] location = new int[2];
        ((View) view.getParent()).getLocationOnScreen(location);
        float centreX = location[0] + view.getX() + view.getWidth() / 2f;
        float centreY = location[1] + view.getY() + view.getHeight() / 2f;
        return (float) Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
    }

    /**
     * Tells whether the view's centre is on the centre line of the picture (within 5 px) across,
     * down, both, or neither.
     */
    public static void reportCentre(View view, StickerCallbacks listener, float mainWidth, float mainHeight) {
        boolean centreX = Math.abs(view.getX() + view.getWidth() / 2f - mainWidth / 2f) < 5;
        boolean centreY = Math.abs(view.getY() + view.getHeight() / 2f - mainHeight / 2f) < 5;
        if (centreX && centreY) {
            listener.onCenterXY(view);
        } else if (centreX) {
            listener.onCenterX(view);
        } else if (centreY) {
            listener.onCenterY(view);
        } else {
            listener.onOtherXY(view);
        }
    }
}
