/*
 * Matches the four-string event callback shape and sends each web event through the web view
 * model's analytics helper, using that model's survey state listener.
 */
package app.web

import com.taltarix.cashbook.ui.web.WebFragment
import org.json.JSONObject

class WebEventSender(private val fragment: WebFragment) :
    (String, String, String, String) -> Unit {
    override fun invoke(
        evtName: String,
        screen: String,
        evtData: String,
        category: String
    ) {
        with(fragment.getWebViewModel()) {
            // evtData must be a JSON object string, and a malformed one makes JSONObject throw.
            // Screen and category are added under the keys screen and feature, overwriting any
            // keys of those names.
            val obj = JSONObject(evtData).apply {
                put("screen", screen)
                put("feature", category)
            }
            analyticsHelper
                .sendEvent(
                    evtName,
                    obj,
                    surveyStateListener
                )
        }
    }
}
