/*
 * Flips the card's image over on each click by switching its Y rotation.
 */
package app.card;

import android.view.View;

public class FlipClickListener implements View.OnClickListener {

    public final CardEffectView card;

    public FlipClickListener(CardEffectView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Only an exact -180 switches back to 0; any other angle, such as 90, goes to -180.
        card.cardImage.setRotationY(card.cardImage.getRotationY() == -180 ? 0 : -180);
        card.cardImage.invalidate();
        card.requestLayout();
    }
}
