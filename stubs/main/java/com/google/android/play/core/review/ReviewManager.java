// Stand-in for Play Core 1.x's in-app review com.google.android.play.core.review.ReviewManager (not
// served by any registry; the Play Store is a service this host lacks). Both flows answer with a task
// that is complete and successful and show no review, which is what the real library answers when no
// review is due.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null);
    }
}
