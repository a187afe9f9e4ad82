package app.listeners;

import android.view.View;

import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import e.d.b.c.a.h.e_2;
import e.d.b.c.a.h.g_2;
import e.d.b.c.a.h.r;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Registers a ReviewFlowListener on mainActivity.reviewInfoTask, calls its c(), then dismisses the
 * exit dialog.
 */
public final class MainLoadAdClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;

        r reviewInfoTask = mainActivity.reviewInfoTask;
        ReviewFlowListener listener = new ReviewFlowListener(mainActivity);

        // A null reviewInfoTask throws here, so no listener is registered and the exit dialog
        // stays open.
        Objects.requireNonNull(reviewInfoTask);
        Executor executor = e_2.a;
        reviewInfoTask.b.a(new g_2<>(executor, listener));
        reviewInfoTask.c();

        mainActivity.exitDialog.dismiss();

    }

    public MainLoadAdClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
