/*
 * Forwards a click to the activity's moveSelectedView with the command "incrX"; what moves, and
 * how far, is decided there.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class StickerIncrementXClickListener implements View.OnClickListener{
    public final MosaicActivity activity;

    public StickerIncrementXClickListener(final MosaicActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.moveSelectedView("incrX");
    }
}
