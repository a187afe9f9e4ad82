package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity;

import com.bumptech.glide.Glide;

import java.util.Objects;

public final class ChooseUserImageRunnable implements Runnable {
    public final ChooseUserImageActivity activity;

    public ChooseUserImageRunnable(final ChooseUserImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        // A null activity fails with NullPointerException before anything is passed to Glide.
        Objects.requireNonNull(activity);
        Glide.get(activity).clearDiskCache();
    }
}
