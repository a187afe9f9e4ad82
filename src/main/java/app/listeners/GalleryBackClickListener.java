package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.GalleryActivity;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryBackClickListener(final GalleryActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Handled the same way as the system back key, including any override in GalleryActivity.
        this.activity.onBackPressed();
    }
}
