/*
 * Sets up the watermark and, on first run, the tutorial, once the screen width is known. If
 * watermarkShown is set, it builds the watermark bitmap at screen width, sizes and places its
 * layout near the canvas bottom, and loads the in and out animators. It then starts the toggle and
 * sets a click listener on the layout; if watermarkShown is not set, it hides the layout. Finally,
 * if firstRun is set, it puts a TutorialFragment with a TutorialController into
 * tutorial_container.
 */
package app.alvavik.listeners;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.tutorial.TutorialFragment;
import app.util.WatermarkBitmapFactory;

import com.welmero.infotech.mosaicphotoeffects.R;
import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;


public final class WatermarkLayoutTask implements Runnable {
    public final PipActivity activity;

    @Override
    public final void run() {
        // The editor is square, so its width is set from screenWidth and every watermark size below
        // derives from that one number.
        int size = activity.canvasWidth = activity.screenWidth;
        if (activity.watermarkShown) {
            Bitmap bitmap = WatermarkBitmapFactory.createWatermarkBitmap(activity, size, 1.0F);
            activity.watermarkBitmap = bitmap;
            activity.watermarkImage.setImageBitmap(bitmap);
            activity.watermarkLayout.setVisibility(View.VISIBLE);
            activity.watermarkLayout.setLayoutParams(new FrameLayout.LayoutParams(activity.watermarkBitmap.getWidth(), activity.watermarkBitmap.getHeight()));
            // The bottom of the canvas sits at screenWidth, so the watermark ends one margin above
            // it. For example, a 1080 px width, a 200 px bitmap and a 30 px margin give y = 1080 -
            // 200 - 30 = 850.
            activity.watermarkLayout.setY(activity.screenWidth - activity.watermarkBitmap.getHeight() - activity.getResources().getDimension(R.dimen.watermark_margin));
            activity.watermarkText.setText(activity.getResources().getString(R.string.tap_to_remove));
            activity.watermarkOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.out_animation);
            activity.watermarkInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.in_animation);
            // The end listener calls toggleWatermark again one second after each run of the
            // in-animation finishes.
            activity.watermarkInAnimator.addListener(new AnimationEndListener(activity));
            activity.toggleWatermark();
            activity.watermarkLayout.setOnClickListener(new WatermarkClickListener(activity));
        } else {
            // With the watermark off, any running animation is stopped and the layout is hidden.
            activity.watermarkLayout.clearAnimation();
            activity.watermarkLayout.setVisibility(View.GONE);
        }
        if (activity.firstRun) {
            activity.firstRun = true;
            activity.tutorialFragment = new TutorialFragment();
            activity.tutorialFragment.listener = new TutorialController(activity);
            Bundle bundle = new Bundle();
            // The fragment receives canvasWidth under the "width" key.
            bundle.putInt("width", activity.canvasWidth);
            activity.tutorialFragment.setArguments(bundle);
            // replace swaps out any fragment already in tutorial_container, and commit takes
            // effect asynchronously.
            activity.getFragmentManager().beginTransaction().replace(R.id.tutorial_container, activity.tutorialFragment).commit();
        }
    }

    public WatermarkLayoutTask(PipActivity activity) {
        this.activity = activity;
    }
}
