/*
 * Common base for activities. Before attach, it wraps the base context with LocaleHelper. When an
 * override configuration arrives, it keeps that override's uiMode but takes everything else from
 * the base context's current configuration. It also offers helpers to open a chat deep link and to
 * show short toasts.
 */
package com.taltarix.cashbook.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.taltarix.cashbook.R
import analytics.AnalyticsHelper
import locale.LocaleHelper

/**
 * BaseActivity which should be used by all the application activity.
 */
abstract class BaseActivity : AppCompatActivity() {

    val paramBuilder = AnalyticsHelper.Builder()

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode: Int = overrideConfiguration.uiMode
            // setTo overwrites every field, including the requested day/night uiMode, so uiMode is
            // saved first and restored afterwards.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrap(base))
    }

    /**
     * This method is used to open whatsapp chat directly for live-chat.
     */
    fun chatWithUs(phoneNumber: String, message: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("whatsapp://send?text=${Uri.encode(message)}&phone=$phoneNumber")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start the activity, such as no installed app handling the whatsapp
            // scheme, becomes a toast instead of a crash.
            showToast(getString(R.string.error_no_external_browser))
        }
    }

    /**
     * This method can be used to show simple toast message.
     */
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
