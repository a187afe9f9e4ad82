// Stand-in for Play Core 1.x's com.google.android.play.core.review.ReviewInfo (not served by any
// registry). It carries nothing: no review is ever due.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
