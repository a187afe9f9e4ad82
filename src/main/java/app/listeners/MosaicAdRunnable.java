package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MosaicActivity;

import e.c.a.b_2;

/**
 * Keeps the activity reachable until the runnable has run.
 */
public final class MosaicAdRunnable implements Runnable {
    public final MosaicActivity activity;

    public MosaicAdRunnable(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MosaicActivity activity = this.activity;
        b_2.d(activity).b();
    }
}
