package com.taltarix.cashbook

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.component.AppBase
import com.taltarix.kytesdk.domain.PassbookSDK
import com.taltarix.kytesdk.domain.PassbookType
import com.teldaro.TeldaRo

/**
 * The application. AppBase injects it before onCreate runs: the component sets [workerFactory],
 * which builds the sync workers with their repositories.
 */
class CashbookApp : AppBase(), Configuration.Provider {

    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        // The passbook SDK keeps its component in a process-wide object; nothing else builds it.
        PassbookSDK.PassbookBuilder()
            .setPassbookType(PassbookType.Bank)
            .initialize(this)
        // The survey SDK reports nothing until it is configured.
        TeldaRo.configure(this, BuildConfig.BUILD_TYPE)
    }

    // WorkManager initialises on demand from this configuration, so workers get their dependencies.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
