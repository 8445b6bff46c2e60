/*
 * Declares Dagger bindings that map four interfaces, one of them the SDK's ITrueCallback, to their
 * C-prefixed classes, so anything injecting an interface receives that class.
 */
package com.taltarix.cashbook.ui.authentication.services.di

import com.taltarix.cashbook.ui.authentication.services.phonehint.CPhoneHintService
import com.taltarix.cashbook.ui.authentication.services.phonehint.PhoneHintService
import com.taltarix.cashbook.ui.authentication.services.smsretriever.CSmsRetrieverService
import com.taltarix.cashbook.ui.authentication.services.smsretriever.SmsRetrieverService
import com.taltarix.cashbook.ui.authentication.services.truecaller.CTrueCallback
import com.taltarix.cashbook.ui.authentication.services.truecaller.CTruecallerService
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService
import com.truecaller.android.sdk.ITrueCallback
import dagger.Binds
import dagger.Module

/**
 * The unused warning is suppressed because Dagger only reads these abstract methods during code
 * generation and nothing calls them.
 */
@Suppress("unused")
@Module
abstract class FragmentModule {

    @Binds
    abstract fun trueCallerService(cTruecallerService: CTruecallerService): TruecallerService

    /**
     * Dagger must be able to provide CTrueCallback itself for this binding to resolve.
     */
    @Binds
    abstract fun truecallerCallback(cTrueCallback: CTrueCallback): ITrueCallback

    @Binds
    abstract fun smsRetrieverService(cSmsRetrieverService: CSmsRetrieverService): SmsRetrieverService

    @Binds
    abstract fun phoneHint(cPhoneHintService: CPhoneHintService): PhoneHintService
}
