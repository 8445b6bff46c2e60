/*
 * Handles resolved Singular links by reopening MainActivity with the deep link as the intent data.
 */
package app.di.main

import android.content.Intent
import android.net.Uri
import com.taltarix.cashbook.ui.main.MainActivity
import com.singular.sdk.SingularLinkHandler
import com.singular.sdk.SingularLinkParams

class DeepLinkHandler(private val mainActivity: MainActivity) : SingularLinkHandler {
    override fun onResolved(params: SingularLinkParams) {
        // A missing link becomes an empty string, so the blank check below skips both absent and
        // blank links.
        val deeplink = params.deeplink ?: ""
        if (!deeplink.isNullOrBlank()) {
            val intent = Intent(mainActivity, MainActivity::class.java)
            intent.data = Uri.parse(deeplink)
            mainActivity.startActivity(intent)
        }
    }
}
