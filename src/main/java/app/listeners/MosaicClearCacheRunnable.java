/*
 * Clears Glide's disk cache, using the mosaic activity as the context.
 */
package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import com.bumptech.glide.Glide;

/**
 * Keeps the activity reachable until the runnable has run.
 */
public final class MosaicClearCacheRunnable implements Runnable {
    public final MosaicActivity activity;

    public MosaicClearCacheRunnable(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Glide rejects clearDiskCache on the main thread, so this runnable has to run on a
        // background thread.
        Glide.get(activity).clearDiskCache();
    }
}
