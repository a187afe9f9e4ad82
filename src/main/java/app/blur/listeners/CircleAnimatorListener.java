/*
 * Animates a circle's radius by copying each animated value into DrawerCircleView.currentRadius
 * and redrawing the view.
 */
package app.blur.listeners;

import android.animation.ValueAnimator;

import com.welmero.infotech.mosaicphotoeffects.blureffect.DrawerCircleView;

public final class CircleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawerCircleView view;

    public CircleAnimatorListener(DrawerCircleView drawerCircleView) {
        this.view = drawerCircleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator built with int values, for example ValueAnimator.ofInt. Float
        // values would throw ClassCastException here.
        this.view.currentRadius = (Integer) valueAnimator.getAnimatedValue();
        this.view.invalidate();
    }
}
