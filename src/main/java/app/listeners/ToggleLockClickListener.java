/*
 * Toggles the lock state of every layer on the ToolsFragment canvas. A click flips lockState
 * between "Lock_All" and "UnLock_All" and swaps lockIcon between the tik and untik drawables. It
 * then passes the matching flag to setLockedState on each CardEffectView and TextStickerView
 * child, stores each return value as that view's touchEnabled, and refreshes the layer list.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.R;

import app.card.CardEffectView;
import app.textoverlay.TextStickerView;

public final class ToggleLockClickListener implements View.OnClickListener {
    public final ToolsFragment host;

    public ToggleLockClickListener(ToolsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // With an empty canvas, nothing changes: the state, the icon and the layers all stay as
        // they were.
        if (host.canvasLayout.getChildCount() != 0) {
            if (host.lockState.equals("Lock_All")) {
                host.lockState = "UnLock_All";
                host.lockIcon.setImageResource(R.drawable.untik);
            } else {
                host.lockState = "Lock_All";
                host.lockIcon.setImageResource(R.drawable.tik);
            }
            String lockState = host.lockState;
            // Walks the children from the last index down to 0; other child types are skipped.
            for (int i = host.canvasLayout.getChildCount() - 1; i >= 0; i--) {
                View childAt = host.canvasLayout.getChildAt(i);
                // In the "Lock_All" state each view gets setLockedState(false); in the other state
                // it gets true.
                if (lockState.equals("Lock_All")) {
                    if (childAt instanceof CardEffectView) {
                        CardEffectView card = (CardEffectView) childAt;
                        // touchEnabled takes whatever setLockedState returns, so that method
                        // decides whether the card still accepts touches.
                        card.touchEnabled = card.setLockedState(false);
                    }
                    if (childAt instanceof TextStickerView) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        sticker.touchEnabled = sticker.setLockedState(false);
                    }
                } else {
                    if (childAt instanceof CardEffectView) {
                        CardEffectView card = (CardEffectView) childAt;
                        card.touchEnabled = card.setLockedState(true);
                    }
                    if (childAt instanceof TextStickerView) {
                        TextStickerView sticker = (TextStickerView) childAt;
                        sticker.touchEnabled = sticker.setLockedState(true);
                    }
                }
            }
            // updateLayers runs once, after every child has been updated.
            host.updateLayers();
        }
    }
}
