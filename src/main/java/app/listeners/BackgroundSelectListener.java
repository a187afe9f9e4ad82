/*
 * Applies the tapped background entry to the text sticker whose border is showing and records it
 * as the activity's current background. The entry's key goes to the sticker view and to its stored
 * text info, and the seek bar's progress becomes the alpha. The activity keeps the sticker's
 * drawable, that alpha and a transparent color for later use.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import app.gallery.adapter.RecyclerTouchListener;
import app.textoverlay.TextStickerView;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class BackgroundSelectListener implements RecyclerTouchListener.OnItemClickListener {
    public final MosaicActivity activity;

    public BackgroundSelectListener(final MosaicActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(View v, int position) {
        activity.bgPicker.setSelected(false);
        // position must lie within txtBgKeys, or this throws.
        String key = activity.txtBgKeys[position];
        int count = activity.stickerCanvasLayout.getChildCount();
        // Only the first sticker with a visible border is changed; when none has one, the only
        // effect is that the picker is deselected.
        for (int i = 0; i < count; i++) {
            View childView = activity.stickerCanvasLayout.getChildAt(i);
            if (childView instanceof TextStickerView) {
                TextStickerView textStickerView = (TextStickerView) childView;
                if (textStickerView.getBorderVisibility()) {
                    textStickerView.setBgDrawable(key);
                    textStickerView.setBgAlpha(activity.bgSeekBar.getProgress());
                    activity.bgColor = Color.TRANSPARENT;
                    textStickerView.getTextInfo().bgDrawable = key;
                    activity.bgDrawable = textStickerView.getBgDrawable();
                    activity.bgAlpha = activity.bgSeekBar.getProgress();
                    break;
                }
            }
        }
    }
}
