// Stand-in for Play Core 1.x's com.google.android.play.core.review.ReviewManagerFactory (not served by
// any registry); see ReviewManager.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
