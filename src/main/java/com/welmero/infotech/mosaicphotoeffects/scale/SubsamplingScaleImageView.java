package com.welmero.infotech.mosaicphotoeffects.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * The pan and zoom image view of the library, taking this app's ImageSource. In the mosaic editor
 * it reports the start and end of a touch and the loaded image to the activity, which clears the
 * selection and refreshes the blend.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setImage(ImageSource imageSource) {
        if (getContext() instanceof MosaicActivity) {
            final MosaicActivity activity = (MosaicActivity) getContext();
            setOnImageEventListener(new DefaultOnImageEventListener() {
                @Override
                public void onImageLoaded() {
                    activity.onWorkCompleted(SubsamplingScaleImageView.this);
                }
            });
        }
        setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(imageSource.uri));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (getContext() instanceof MosaicActivity) {
            MosaicActivity activity = (MosaicActivity) getContext();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.onScaleImageTouchDown(this);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.onScaleImageTouchUp(this);
            }
        }
        return handled;
    }
}
