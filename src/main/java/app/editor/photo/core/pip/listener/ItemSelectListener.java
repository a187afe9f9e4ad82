/*
 * Tapping a background row applies that drawable, at the alpha slider's current value, to the
 * first text sticker in the container whose border is visible. The same drawable and alpha are
 * also written to that sticker's text info and to the activity's fields.
 */
package app.editor.photo.core.pip.listener;

import android.graphics.Color;
import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.alvavik.ppe.PipActivity;

import app.gallery.adapter.RecyclerTouchListener;
import app.textoverlay.TextStickerView;

/**
 * Applies the tapped background drawable to the text sticker whose border is showing.
 */
public final class ItemSelectListener implements RecyclerTouchListener.OnItemClickListener {
    public final PipActivity activity;

    public ItemSelectListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View v, int position) {
        // The color picker is deselected on every tap, even when no sticker matches.
        activity.bgColorPicker.setSelected(false);
        String key = activity.bgNames[position];
        int count = activity.stickerContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = activity.stickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                TextStickerView textStickerView = (TextStickerView) childView;
                // A visible border marks the sticker being edited. If no sticker shows one, only
                // the picker changes.
                if (textStickerView.getBorderVisibility()) {
                    textStickerView.setBgDrawable(key);
                    textStickerView.setBgAlpha(activity.bgAlphaSeek.getProgress());
                    // A drawable background replaces any solid color, so bgColor is cleared.
                    activity.bgColor = Color.TRANSPARENT;
                    textStickerView.getTextInfo().bgDrawable = key;
                    // The drawable is read back from the view rather than reusing key.
                    activity.bgDrawable = textStickerView.getBgDrawable();
                    activity.bgAlpha = activity.bgAlphaSeek.getProgress();
                    // Stopping at the first match means at most one sticker changes per tap.
                    break;
                }
            }
        }
    }
}
