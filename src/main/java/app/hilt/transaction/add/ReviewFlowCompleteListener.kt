/*
 * Reacts when the in-app review flow task finishes, whether or not it succeeded. It starts a
 * background insert of a new entry through InsertNewEntryCoroutine. It then sends an analytics
 * event carrying the stored user id and closes the view model.
 */
package app.hilt.transaction.add

import app.tracking.AnalyticsEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.tracking.UserKey
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReviewFlowCompleteListener(val viewModel: AddTransactionViewModel): OnCompleteListener<Void> { //ktlint-disable

    override fun onComplete(task: Task<Void>) {
        // GlobalScope is not tied to the view model, so the close() below does not cancel this
        // insert, and the insert may finish after it.
        GlobalScope.launch(Dispatchers.IO) {
            InsertNewEntryCoroutine(this@ReviewFlowCompleteListener).run()
        }
        viewModel.apply {
            val userId =  sharedPreferencesHelper.getUserId()
            val params = JSONObject().apply {
                put(UserKey.UserId.value, userId)
            }
            analyticsHelper.sendEvent(
                evtName = AnalyticsEvent.InAppReviewFlowCompleted.key,
                evtData = params,
                surveyStateListener = surveyStateListener
            )
            // This runs straight after the event is sent, without waiting for the insert.
            close()
        }
    }
}
