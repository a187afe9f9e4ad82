/*
 * Runs when the image-loading dialog closes and updates the mosaic screen from the bitmaps that
 * were loaded. Without isBackground it refreshes the effect adapter and shows either the blended
 * or the plain mosaic. With isBackground and reloaded, and both baseBitmap and mosaicBitmap
 * present, it sizes the square image area and sets up the watermark before showing the user image
 * at pendingPath. With isBackground but no reload and both bitmaps present it shows that image
 * straight away, and when a bitmap is missing it reports an error instead.
 */
package app.listeners;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.WatermarkBitmapFactory;
import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class LoadImagesDismissListener implements DialogInterface.OnDismissListener {
    public final MosaicActivity activity;
    public final boolean isBackground;
    public final boolean reloaded;
    public final String pendingPath;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Without a background every path returns early, so displayUserImage is never reached.
        if (!isBackground) {
            if ((activity.userImageBitmap != null) && (activity.mosaicBitmap != null)) {
                activity.effectAdapter.setBitmaps(activity.userImageBitmap, activity.mosaicBitmap);
            }
            // blendMode must not be null, since equals is called on it; an empty value skips
            // applyBlendMode and shows the raw mosaic.
            if (!activity.blendMode.equals("")) {
                activity.applyBlendMode(activity.blendMode);
                return;
            }
            activity.blendImageView.setImageBitmap(activity.mosaicBitmap);
            return;
        }

        if ((activity.baseBitmap != null) && (activity.mosaicBitmap != null) && (reloaded)) {
            // resize the image layout
            activity.completeImageLayout.getLayoutParams().width = (int) activity.screenWidth;
            // Both sides use screenWidth, so the image area becomes a square as wide as the
            // screen, e.g. 1080 by 1080 for a screenWidth of 1080.
            activity.completeImageLayout.getLayoutParams().height = (int) activity.screenWidth;
            activity.completeImageLayout.postInvalidate();
            // Changing the existing layout params object alone does not remeasure the view, so a
            // layout pass is requested for the new size.
            activity.completeImageLayout.requestLayout();

            activity.blendImageView.setImageBitmap(activity.mosaicBitmap);

            // apply watermark, if required
            if (activity.showWatermark) {
                activity.overlayBitmap = WatermarkBitmapFactory.createWatermarkBitmap(activity, (int) activity.screenWidth, 1f);
                activity.watermarkImage.setImageBitmap(activity.overlayBitmap);

                // show watermark
                activity.watermarkLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(activity.overlayBitmap.getWidth(), activity.overlayBitmap.getHeight());
                activity.watermarkLayout.setLayoutParams(relativeParams);
                // Places the watermark at the bottom of the square: a screenWidth of 1080, an
                // overlay height of 100 and a margin of 16 give a Y of 964.
                activity.watermarkLayout.setY((int) activity.screenWidth - activity.overlayBitmap.getHeight() - activity.getResources().getDimension(R.dimen.watermark_margin));
                activity.watermarkText.setText(activity.getResources().getString(R.string.tap_to_remove));

                // setup the animators
                activity.imageFadeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.out_animation);
                activity.textFadeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.in_animation);

                // text animation listener
                activity.textFadeAnimator.addListener(new MosaicAnimationListener(activity));

                // toggle watermark
                activity.flipWatermark();

                activity.watermarkLayout.setOnClickListener(new AddShowDialogClickListener(activity));
            } else {
                activity.watermarkLayout.clearAnimation();
                // Without a watermark, any animation on the layout is cleared and the layout takes
                // no space.
                activity.watermarkLayout.setVisibility(View.GONE);
            }
        } else if ((activity.baseBitmap == null) || (activity.mosaicBitmap == null) || (reloaded)) {
            // show error dialog
            activity.showErrorDialog(reloaded ? 2 : 1);
            // Reached when a bitmap is missing; the error code is 2 after a reload and 1
            // otherwise, and returning skips displayUserImage.
            return;
        }

        // Reached after a successful reload, or after a background change with both bitmaps present.
        activity.displayUserImage(pendingPath);
    }

    /**
     * pendingPath is only read on the isBackground path that reaches displayUserImage.
     */
    public LoadImagesDismissListener(MosaicActivity activity, boolean isBackground, boolean reloaded, String pendingPath) {
        this.activity = activity;
        this.isBackground = isBackground;
        this.reloaded = reloaded;
        this.pendingPath = pendingPath;
    }
}
