package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.ChooseUserImageActivity;

import e.c.a.b_2;

import java.util.Objects;

public final class ChooseUserImageRunnable implements Runnable {
    public final ChooseUserImageActivity activity;

    public ChooseUserImageRunnable(final ChooseUserImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        ChooseUserImageActivity localActivity = this.activity;
        // A null activity fails with NullPointerException before anything is passed to b_2.
        Objects.requireNonNull(localActivity);
        b_2.d(localActivity).b();
    }
}
