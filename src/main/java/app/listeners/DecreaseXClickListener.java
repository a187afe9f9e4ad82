/*
 * On click, asks MosaicActivity to move the currently selected view by passing the command string
 * "decX" to moveSelectedView.
 */
package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

public final class DecreaseXClickListener implements View.OnClickListener {
    public final MosaicActivity mosaicActivity;

    @Override
    public void onClick(View v) {
        mosaicActivity.moveSelectedView("decX");
    }

    public DecreaseXClickListener(MosaicActivity mosaicActivity) {
        this.mosaicActivity = mosaicActivity;
    }
}
