/*
 * Holds a context and the package names of two WhatsApp variants.
 */
package app.util

import android.content.Context

class WhatsAppHelper(applicationContext: Context) {

    val context = applicationContext

    companion object {
        val whatsappPackages = listOf(
            "com.whatsapp",
            "com.whatsapp.w4b"
        )
    }
}
