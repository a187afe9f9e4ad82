package app.alvavik.listeners;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.FrameLayout;

import app.tutorial.TutorialFragment;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import androidx.core.content.ContextCompat;

/**
 * Builds the watermark badge bitmap, sized from the editor size, shows it with its animators, then
 * opens the tutorial if it is still pending.
 */
public final class WatermarkLayoutTask implements Runnable {
    public final PipActivity activity;

    @Override
    public final void run() {
        PipActivity activity = this.activity;
        // The editor is square, so its width is set from screenWidth and every watermark size below
        // derives from that one number.
        int size = activity.canvasWidth = activity.screenWidth;
        if (activity.watermarkShown) {
            // The badge is a third of the editor wide and a fifth of that tall. For example, size
            // 900 gives 300 x 60, and the text box is 240 x 60 because a square of side 60 is left
            // for the logo.
            int watermarkWidth = size / 3;
            int watermarkHeight = (int) (watermarkWidth * 0.2F);
            Rect rect = new Rect(0, 0, watermarkWidth - watermarkHeight, watermarkHeight);
            String string = activity.getResources().getString(R.string.app_name);
            TextPaint textPaint = new TextPaint(1);
            textPaint.density = activity.getResources().getDisplayMetrics().density;
            // Measured text must fit inside this box. Its origin is the rect's top-left, so its
            // width and height match rect.
            RectF availableSpace = new RectF(rect.left, rect.top, rect.width(), rect.height());
            // Binary search for the largest text size that fits without breaking a word
            int lastBest = 10;
            // Text sizes are searched between 10 and 999.
            int low = 10;
            int high = 999;
            while (low <= high) {
                // Precedence makes this (low + high) >>> 1, and the unsigned shift keeps the
                // halving non-negative.
                int mid = low + high >>> 1;
                textPaint.setTextSize(mid);
                RectF textRect = new RectF();
                StaticLayout layout = new StaticLayout(string, textPaint, (int) availableSpace.width(),
                        Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
                textRect.bottom = layout.getHeight();
                int lineCount = layout.getLineCount();
                int maxLineWidth = -1;
                boolean wordBroken = false;
                for (int line = 0; line < lineCount; line++) {
                    int lineEnd = layout.getLineEnd(line);
                    // Any line but the last that ends mid-word, not after a space or hyphen, marks
                    // the size as too large even if the text fits.
                    if (line < lineCount - 1 && lineEnd > 0) {
                        char before = string.charAt(lineEnd - 1);
                        string.charAt(lineEnd);
                        if (before != ' ' && before != '-') {
                            wordBroken = true;
                            break;
                        }
                    }
                    // Tracks the widest line so the measured box follows the real text extent
                    // rather than the layout width.
                    if (maxLineWidth < layout.getLineRight(line) - layout.getLineLeft(line)) {
                        maxLineWidth = (int) layout.getLineRight(line) - (int) layout.getLineLeft(line);
                    }
                }
                int comparison;
                if (wordBroken) {
                    comparison = 1;
                } else {
                    textRect.right = maxLineWidth;
                    textRect.offsetTo(0.0F, 0.0F);
                    // Fits only if both the widest line and the total height lie inside the box;
                    // -1 grows the size, 1 shrinks it.
                    comparison = availableSpace.contains(textRect) ? -1 : 1;
                }
                // comparison is never 0 here, so the loop ends when low passes high, and lastBest
                // holds whichever bound was last updated.
                if (comparison < 0) {
                    lastBest = low;
                    low = mid + 1;
                } else if (comparison > 0) {
                    high = mid - 1;
                    lastBest = high;
                } else {
                    lastBest = mid;
                    break;
                }
            }
            textPaint.setTextSize(lastBest);
            textPaint.setColor(ContextCompat.getColor(activity, R.color.color_light));
            textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, -16777216);
            // The final layout uses the same width the search measured against, so the chosen size
            // still fits.
            StaticLayout staticLayout = new StaticLayout(string, textPaint, rect.width(), Layout.Alignment.ALIGN_NORMAL,
                    1.0F, 0.0F, true);
            // Dimension resources are converted to whole pixels. margin5 is trimmed from the logo
            // and split evenly as its inset on both axes.
            int margin5 = Math.round(activity.getResources().getDimension(R.dimen.margin5dp) * 1.0F);
            int margin3 = Math.round(activity.getResources().getDimension(R.dimen.margin3dp) * 1.0F);
            int margin1 = Math.round(activity.getResources().getDimension(R.dimen.margin1dp) * 1.0F);
            int logoSize = watermarkHeight - margin5;
            Bitmap logo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.splash_logo), logoSize, logoSize, true);
            // The bitmap is margin1 wider and taller than the badge, which leaves room for the
            // stroke of width margin1 drawn around the edge.
            int bitmapWidth = watermarkWidth + margin1;
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(bitmapWidth, rect.height() + margin1, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ContextCompat.getColor(activity, R.color.color_dark));
                paint.setAntiAlias(true);
                float radius = margin3;
                // The fill is drawn before the outline on the same rounded rect, so the white
                // border sits on top.
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(-1);
                paint.setStrokeWidth(margin1);
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
                canvas.save();
                // Text starts right of the logo square, whose side is watermarkHeight, and is
                // centred vertically within rect.
                canvas.translate(rect.left + watermarkHeight, (rect.height() - staticLayout.getHeight()) / 2);
                staticLayout.draw(canvas);
                canvas.restore();
                canvas.drawBitmap(logo, margin5 / 2, margin5 / 2, null);
                // The scaled logo is only needed for this draw, so it is recycled straight away.
                logo.recycle();
            } catch (Error e) {
                e.printStackTrace();
                throw e;
            }
            // The bitmap is kept on the activity, and the layout size and Y position below are
            // read from it.
            activity.sparBitmap = bitmap;
            activity.watermarkImage.setImageBitmap(bitmap);
            activity.watermarkLayout.setVisibility(0);
            activity.watermarkLayout.setLayoutParams(new FrameLayout.LayoutParams(activity.sparBitmap.getWidth(), activity.sparBitmap.getHeight()));
            // Places the badge at the bottom of the square editor, watermark_margin above its
            // edge.
            activity.watermarkLayout.setY(activity.screenWidth - activity.sparBitmap.getHeight() - activity.getResources().getDimension(R.dimen.watermark_margin));
            activity.watermarkText.setText(activity.getResources().getString(R.string.tap_to_remove));
            activity.stickerAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.out_animation);
            activity.textAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.in_animation);
            // Once the in-animation ends, this listener calls toggleWatermark again after a delay.
            activity.textAnimator.addListener(new AnimationEndListener(activity));
            activity.toggleWatermark();
            activity.watermarkLayout.setOnClickListener(new WatermarkClickListener(activity));
        } else {
            // With the watermark off, any running animation is stopped and the layout is hidden (8
            // is View.GONE).
            activity.watermarkLayout.clearAnimation();
            activity.watermarkLayout.setVisibility(8);
        }
        if (activity.firstRun) {
            activity.firstRun = true;
            activity.tutorialFragment = new TutorialFragment();
            activity.tutorialFragment.listener = new TutorialController(activity);
            Bundle bundle = new Bundle();
            // The tutorial gets the editor width so its tips can be laid out against the same
            // square.
            bundle.putInt("width", activity.canvasWidth);
            activity.tutorialFragment.setArguments(bundle);
            activity.getFragmentManager().beginTransaction().replace(R.id.tutorial_container, activity.tutorialFragment).commit();
        }
    }

    public WatermarkLayoutTask(PipActivity activity) {
        this.activity = activity;
    }
}
