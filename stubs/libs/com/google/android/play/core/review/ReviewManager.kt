// Stand-in for Google Play's in-app review API (com.google.android.play:review, served only by Google's own
// repository, and a Play Store service): no review flow is available, so requestReviewFlow fails and the app
// logs "review not available", as it does on a device without the Play Store.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What a successful review request hands to launchReviewFlow. */
class ReviewInfo internal constructor()

class ReviewManager internal constructor() {

    fun requestReviewFlow(): Task<ReviewInfo> =
        Tasks.forException(UnsupportedOperationException("In-app review is not available"))

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = Tasks.forResult(null)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}
