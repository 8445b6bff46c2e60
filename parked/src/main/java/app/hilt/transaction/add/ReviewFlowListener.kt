package app.hilt.transaction.add

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo

/**
 * Nothing happens unless task.f() returns true.
 */
class ReviewFlowListener<ResultT>(private val reviewManager: e.j.a.f.a.g.c,
                                  private val activity: Activity,
                                  private val listener: e.j.a.f.a.i.a<Void>): e.j.a.f.a.i.a<ReviewInfo> { //ktlint-disable

    override fun a(task: e.j.a.f.a.i.p_2<ReviewInfo>) {
        if (task.f()) {
            val reviewInfo = task.e()
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            val confirmationIntent: PendingIntent = reviewInfo.a()
            // The extras carry the confirmation intent, the current system UI visibility flags and
            // a result receiver built from reviewManager.b.
            intent.putExtra("confirmation_intent", confirmationIntent)
            intent.putExtra("window_flags",
                activity.window.decorView.windowSystemUiVisibility)

            val resultReceiver = e.j.a.f.a.i.m<Void>()
            intent.putExtra("result_receiver",
                e.j.a.f.a.g.b(reviewManager.b, resultReceiver)
            )
            activity.startActivity(intent)
            // Notify the listener once the review flow task completes
            val flow = resultReceiver.a
            // This listener is attached only after startActivity is called.
            flow.b.a(e.j.a.f.a.i.f(e.j.a.f.a.i.d.a, listener))
            flow.d()
        }
    }
}
