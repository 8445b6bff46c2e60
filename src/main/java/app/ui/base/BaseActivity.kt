/*
 * Base activity for the app. It wraps its context with LocaleContextHelper's locale and keeps that
 * configuration when an override is applied, changing only uiMode. It can also open a WhatsApp
 * chat through a deep link, showing a toast when the link cannot be opened.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.component.LocaleContextHelper
import com.taltarix.cashbook.R
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {

    init {
        JSONObject()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleContextHelper.wrapContextWithLocale(base))
    }


    /**
     * The base context has already been wrapped in attachBaseContext, so its configuration is
     * copied into the override. The override's own uiMode is then put back, which keeps night mode
     * together with the wrapped locale.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleContextHelper.wrapContextWithLocale(this)
    }

    fun sendWhatsAppMessage(phoneNumber: String, message: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The message is URL-encoded, but the phone number is inserted as given.
        intent.data = Uri.parse("whatsapp://send?text=${Uri.encode(message)}&phone=$phoneNumber")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            val error = getString(R.string.error_no_external_browser)
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        }
    }
}
