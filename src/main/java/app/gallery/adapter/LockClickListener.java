package app.gallery.adapter;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.R;

import app.card.CardEffectView;
import app.textoverlay.TextStickerView;

/**
 * Locks or unlocks the layer of the tapped row, so it stops or starts following touches, and
 * swaps the row's icon (nlc unlocked, lc locked).
 */
public class LockClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final EffectAdapter.EffectViewHolder holder;

    public LockClickListener(EffectAdapter adapter, EffectAdapter.EffectViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        View view = adapter.getItemList().get(holder.getAdapterPosition()).second;
        boolean enabled = true;
        if (view instanceof CardEffectView) {
            CardEffectView sticker = (CardEffectView) view;
            enabled = sticker.touchEnabled = sticker.setLockedState(!sticker.touchEnabled);
        }
        if (view instanceof TextStickerView) {
            TextStickerView text = (TextStickerView) view;
            enabled = text.touchEnabled = text.setLockedState(!text.touchEnabled);
        }
        holder.lockIcon.setImageResource(enabled ? R.drawable.nlc : R.drawable.lc);
    }
}
