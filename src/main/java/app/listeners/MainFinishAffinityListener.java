package app.listeners;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import e.d.b.c.a.h.a;
import e.d.b.c.a.h.r;

/**
 * Runs when the task completes, whatever its result. It finishes this activity and every activity
 * below it with the same affinity.
 */
public final class MainFinishAffinityListener implements a {
    public final MainActivity activity;

    public MainFinishAffinityListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a(r task) {
        activity.finishAffinity();
    }
}
