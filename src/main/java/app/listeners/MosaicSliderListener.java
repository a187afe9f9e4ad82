/*
 * Handles a tap on a sticker item: stores the index, clears the current selection on
 * MosaicActivity and adds the sticker named at that index.
 */
package app.listeners;

import app.gallery.adapter.StickerAdapter;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class MosaicSliderListener implements StickerAdapter.StickerClickListener {
    public final MosaicActivity mosaicActivity;

    @Override
    public final void onItemClick(int index) {
        mosaicActivity.selectedStickerIndex = index;
        mosaicActivity.clearSelection();
        // An index outside stickerNames throws here, after the first two steps have already run.
        mosaicActivity.addSticker(mosaicActivity.stickerNames[index]);

    }

    public MosaicSliderListener(MosaicActivity mosaicActivity) {
        this.mosaicActivity = mosaicActivity;
    }
}
