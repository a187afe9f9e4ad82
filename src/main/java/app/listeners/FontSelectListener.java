/*
 * Applies a tapped font to the selected text sticker and marks it in the font list. The name from
 * the adapter's fonts array goes to the activity and to the first TextStickerView showing its
 * border. The adapter then records the position and redraws.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.gallery.adapter.FontAdapter;
import app.textoverlay.TextStickerView;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class FontSelectListener implements AdapterView.OnItemClickListener{
    public final MosaicActivity activity;

    public FontSelectListener(final MosaicActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The font name is stored even when no sticker is selected; position must lie within fonts.
        String fontSelect = activity.fontName = activity.fontAdapter.fonts[position];
        int childCount = activity.stickerCanvasLayout.getChildCount();

        for (int childIt = 0; childIt < childCount; ++childIt) {
            View childView = activity.stickerCanvasLayout.getChildAt(childIt);
            if (childView instanceof TextStickerView) {
                TextStickerView localTextStickerView = ((TextStickerView) childView);
                if (localTextStickerView.getBorderVisibility()) {
                    localTextStickerView.setTextFont(fontSelect);
                    // Stops at the first sticker with a visible border, so at most one sticker
                    // changes.
                    break;
                }
            }
        }
        FontAdapter adapter = activity.fontAdapter;
        adapter.selectedPosition = position;
        // Redraws every row, so the old highlight clears and the new one shows.
        adapter.notifyDataSetChanged();
    }
}
