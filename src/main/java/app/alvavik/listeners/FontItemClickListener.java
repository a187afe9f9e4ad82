/*
 * Applies a font picked from the list: it stores the name on the activity, sets it on the text
 * sticker whose border is showing, and moves the adapter's highlight to that row.
 */
package app.alvavik.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.textoverlay.TextStickerView;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final PipActivity activity;

    public FontItemClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the adapter's fonts array directly, so the list must show the fonts in
        // that array's order.
        activity.fontName = activity.fontAdapter.fonts[position];
        int childCount = activity.stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = activity.stickerContainer.getChildAt(i);
            // Only the first text sticker with a visible border gets the font; if no sticker has
            // one, only the stored name and the highlight change.
            if ((childAt instanceof TextStickerView) && ((TextStickerView) childAt).getBorderVisibility()) {
                ((TextStickerView) childAt).setTextFont(activity.fontName);
                break;
            }
        }
        activity.fontAdapter.selectedPosition = position;
        activity.fontAdapter.notifyDataSetChanged();
    }
}
