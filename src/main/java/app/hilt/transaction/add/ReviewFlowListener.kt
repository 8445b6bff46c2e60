package app.hilt.transaction.add

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Nothing happens unless the review info request succeeded.
 */
class ReviewFlowListener(private val reviewManager: ReviewManager,
                         private val activity: Activity,
                         private val listener: OnCompleteListener<Void>): OnCompleteListener<ReviewInfo> { //ktlint-disable

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // Notify the listener once the review flow task completes
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(listener)
        }
    }
}
