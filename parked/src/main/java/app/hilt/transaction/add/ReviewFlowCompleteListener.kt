package app.hilt.transaction.add

import app.tracking.AnalyticsEvent
import app.tracking.UserKey
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReviewFlowCompleteListener<ResultT>(val viewModel: AddTransactionViewModel): e.j.a.f.a.i.a<Void> { //ktlint-disable

    override fun a(task: e.j.a.f.a.i.p_2<Void>) {
        // A GlobalScope coroutine is not cancelled with the view model, and close() below does not
        // wait for the insert.
        GlobalScope.launch(Dispatchers.IO) {
            InsertNewEntryCoroutine(this@ReviewFlowCompleteListener).run()
        }
        viewModel.apply {
            // The user id is the only event parameter.
            val userId =  sharedPreferencesHelper.getV(UserKey.UserId.value)
            val params = JSONObject().apply {
                put(UserKey.UserId.value, userId)
            }
            analyticsHelper.sendEvent(
                eventName = AnalyticsEvent.InAppReviewFlowCompleted.key,
                params = params,
                sendCallback = sendCallback
            )
            close()
        }
    }
}
