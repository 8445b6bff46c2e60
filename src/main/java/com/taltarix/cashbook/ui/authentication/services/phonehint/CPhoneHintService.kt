/*
 * Opens the Google Play services credential hint picker from a fragment so the user can choose a
 * phone number. The request asks for phone-number identifiers only and shows a cancel button but
 * no add-account button. The picker's result comes back to the fragment's onActivityResult under
 * the request code RESOLVE_HINT.
 */
package com.taltarix.cashbook.ui.authentication.services.phonehint

import android.app.PendingIntent
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CPhoneHintService(
    private val context: Context
) : PhoneHintService {
    override fun getPhoneHint(fragment: Fragment) {

        val apiClient = Credentials.getClient(context, CredentialsOptions.Builder().build())
        val hintRequest = HintRequest.Builder().apply {
            setEmailAddressIdentifierSupported(false)
            setPhoneNumberIdentifierSupported(true)
            setHintPickerConfig(CredentialPickerConfig.Builder().apply {
                setShowAddAccountButton(false)
                setShowCancelButton(true)
                setForNewAccount(false)
            }.build())
        }.build()

        val intent: PendingIntent = apiClient.getHintPickerIntent(hintRequest)

        // Launch failures are recorded to Crashlytics and swallowed, so the caller gets neither a
        // result nor an exception.
        try {
            fragment.startIntentSenderForResult(
                intent.intentSender,
                PhoneHintService.RESOLVE_HINT,
                /* fillInIntent = */ null,
                /* flagsMask = */ 0,
                /* flagsValues = */ 0,
                /* extraFlags = */ 0,
                null
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
