/*
 * Removes a card from its parent on click, after the card's remove animation has played on its
 * image.
 */
package app.card;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class RemoveClickListener implements View.OnClickListener {

    public final CardEffectView card;

    public RemoveClickListener(CardEffectView card) {
        this.card = card;

    }

    @Override
    public void onClick(View v) {
        // The parent is read before the animation starts because the card must be detached from
        // this same group when the animation ends.
        final ViewGroup parent = (ViewGroup) card.getParent();
        // Each click installs a new listener, replacing whatever listener the shared
        // removeAnimation held before.
        card.removeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(card);
            }
        });

        card.cardImage.startAnimation(card.removeAnimation);
        // The border is hidden and removeListener is notified at once, before the animation ends
        // and the card leaves its parent.
        card.setBorderVisibility(false);
        if (card.removeListener != null)
            card.removeListener.onRemoved();
    }

}
