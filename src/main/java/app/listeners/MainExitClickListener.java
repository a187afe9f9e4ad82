/*
 * Exit button handler on MainActivity. It hands the in-app review flow to a ReviewFlowListener,
 * which runs once the activity's pending review request completes.
 */
package app.listeners;

import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import java.util.Objects;

/**
 * Registers a ReviewFlowListener on mainActivity.reviewInfoTask, then dismisses the exit dialog.
 */
public final class MainExitClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onClick(View view) {
        Task<ReviewInfo> reviewInfoTask = mainActivity.reviewInfoTask;
        ReviewFlowListener listener = new ReviewFlowListener(mainActivity);

        // Throws NullPointerException when reviewInfoTask is null, and in that case the exit
        // dialog stays open.
        Objects.requireNonNull(reviewInfoTask);
        reviewInfoTask.addOnCompleteListener(listener);

        // Dismissal does not wait for the review task to complete.
        mainActivity.exitDialog.dismiss();

    }

    public MainExitClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
