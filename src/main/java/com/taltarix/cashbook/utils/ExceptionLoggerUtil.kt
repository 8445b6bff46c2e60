/*
 * Declares the app's exception types and sends plain messages to the Firebase Crashlytics log
 * through one static helper.
 */
package com.taltarix.cashbook.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ExceptionLoggerUtil {

    class SpeechRecognitionNoActivity :
        Exception("No Activity Found")

    object CompressionFail : Exception("Compression Failed ")

    class EmptyBookException(message: String) : Exception(message)

    @JvmStatic
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
