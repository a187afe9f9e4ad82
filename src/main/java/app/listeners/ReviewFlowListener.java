/*
 * Handles the request for in-app review info. On success it stores the info on the activity,
 * launches the review flow with it, and attaches a MainFinishAffinityListener to the launch task.
 * A failed request does nothing.
 */
package app.listeners;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.welmero.infotech.mosaicphotoeffects.main.MainActivity;

import java.util.Objects;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewFlowListener(final MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onComplete(final Task<ReviewInfo> task) {
        Objects.requireNonNull(activity);
        if(task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            activity.reviewInfo = info;
            ReviewManager reviewManager = activity.reviewManager;
            // Throws NullPointerException if the activity has no review manager, after reviewInfo
            // has already been stored.
            Objects.requireNonNull(reviewManager);
            Task<Void> reviewTask = reviewManager.launchReviewFlow(activity, info);
            MainFinishAffinityListener listener = new MainFinishAffinityListener(activity);
            Objects.requireNonNull(reviewTask);
            reviewTask.addOnCompleteListener(listener);
        }
    }

}
