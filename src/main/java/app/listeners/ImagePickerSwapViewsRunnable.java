package app.listeners;

import android.view.View;

/**
 * Swaps the loading view for the content view.
 */
public final class ImagePickerSwapViewsRunnable implements Runnable {
    public final ImagePickerPanel host;

    public ImagePickerSwapViewsRunnable(ImagePickerPanel host){
        this.host = host;
    }

    @Override
    public final void run() {
        ImagePickerPanel host = this.host;
        host.loadingView.setVisibility(View.GONE);
        host.contentView.setVisibility(View.VISIBLE);
    }
}
