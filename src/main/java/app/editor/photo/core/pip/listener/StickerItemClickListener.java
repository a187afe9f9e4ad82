package app.editor.photo.core.pip.listener;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import app.gallery.adapter.StickerAdapter;

/**
 * Adds the tapped sticker of the shown category. The position is kept for an unlock result, which
 * adds the same sticker again.
 */
public final class StickerItemClickListener implements StickerAdapter.StickerClickListener {
    public final PipActivity activity;

    public StickerItemClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        activity.selectedSticker = position;
        activity.addSticker(activity.stickerNames[position]);
    }
}
