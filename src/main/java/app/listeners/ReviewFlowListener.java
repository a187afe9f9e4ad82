package app.listeners;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import e.d.b.c.a.h.a;
import e.d.b.c.a.h.e_2;
import e.d.b.c.a.h.g_2;
import e.d.b.c.a.h.n;
import e.d.b.c.a.h.r;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Handles the review info result; when it passes, this starts the review flow and attaches
 * MainFinishAffinityListener to the flow's completion.
 */
public final class ReviewFlowListener implements a {
    public final MainActivity activity;

    public ReviewFlowListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a(final r rVar) {
        MainActivity localActivity = this.activity;
        Objects.requireNonNull(localActivity);
        // Any other result does nothing: no flow starts and reviewInfo keeps its earlier value.
        if(rVar.e()) {
            ReviewInfo info = (ReviewInfo) rVar.d();
            localActivity.reviewInfo = info;
            e.d.b.c.a.f.a reviewManager = localActivity.reviewManager;
            Objects.requireNonNull(reviewManager);
            Intent intent = new Intent(localActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.a());
            // The current system UI flags are passed along so the wrapper window can match this
            // one.
            intent.putExtra("window_flags", localActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
            n nVar = new n();
            intent.putExtra("result_receiver", new b_2(reviewManager.b, nVar));
            localActivity.startActivity(intent);
            r<Void> reviewTask = nVar.a;
            MainFinishAffinityListener listener = new MainFinishAffinityListener(localActivity);
            Objects.requireNonNull(reviewTask);
            Executor executor = e_2.a;
            g_2<Void> taskCompletionTask = new g_2<>(executor, listener);
            reviewTask.b.a(taskCompletionTask);
            reviewTask.c();
        }
    }

}
