package app.listeners;

import android.graphics.Color;
import android.view.View;

import app.gallery.adapter.RecyclerTouchListener;
import app.textoverlay.TextStickerView;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

/**
 * Applies the tapped background drawable to the text sticker whose border is showing.
 */
public final class BackgroundSelectListener implements RecyclerTouchListener.OnItemClickListener {
    public final MosaicActivity activity;

    public BackgroundSelectListener(final MosaicActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(View v, int position) {
        MosaicActivity localActivity = this.activity;

        // The color picker is deselected even when no sticker ends up changing.
        localActivity.bgPicker.setSelected(false);
        // position must lie within bgTextKeys, or this throws.
        String key = localActivity.txtBgKeys[position];
        int count = localActivity.stickerCanvasLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = localActivity.stickerCanvasLayout.getChildAt(i);
            if (childView instanceof TextStickerView) {
                TextStickerView textStickerView = (TextStickerView) childView;
                if (textStickerView.getBorderVisibility()) {
                    textStickerView.setBgDrawable(key);
                    textStickerView.setBgAlpha(localActivity.bgSeekBar.getProgress());
                    // A drawable background replaces any solid color, so bgColor is cleared.
                    localActivity.bgColor = Color.TRANSPARENT;
                    textStickerView.getTextInfo().bgDrawable = key;
                    localActivity.bgDrawable = textStickerView.getBgDrawable();
                    localActivity.bgAlpha = localActivity.bgSeekBar.getProgress();
                    // Only the first bordered sticker changes, and the activity fields are updated
                    // only in that case.
                    break;
                }
            }
        }
    }
}
