/*
 * Keeps the reports visit count and the zero-transactions toggle in SharedPreferences, with a
 * LiveData mirror for each that starts from the stored value. Changes made through
 * recordVisitToReports or the toggle's setter update both the preference and its mirror.
 */
package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

class ReportsConfigImpl(
    private val sharedPreferences: SharedPreferences
) : ReportsConfig {

    companion object {
        private const val REPORTS_RECORD_VISIT = "recordVisit"
        private const val REPORTS_SHOW_ZERO_TRANSACTIONS = "showZeroTransactions"
    }

    /**
     * Read-increment-write: with no stored count, the first visit stores and emits 1.
     */
    override fun recordVisitToReports() {
        val visits = sharedPreferences.getInt(REPORTS_RECORD_VISIT, 0) + 1
        sharedPreferences.edit().putInt(REPORTS_RECORD_VISIT, visits).apply()
        // Uses setValue rather than postValue, so this must run on the main thread, and observers
        // see the count at once.
        visitsToReportsScreen.value = visits
    }

    override fun visitsToReportsScreenNonLive(): Int = sharedPreferences.getInt(REPORTS_RECORD_VISIT, 0)

    /**
     * Defaults to true, so zero-value transactions are shown until turned off.
     */
    override var showZeroTransactionsNonLive: Boolean
        get() = sharedPreferences.getBoolean(REPORTS_SHOW_ZERO_TRANSACTIONS, true)
        set(show) {
            sharedPreferences.edit().putBoolean(REPORTS_SHOW_ZERO_TRANSACTIONS, show).apply()
            showZeroTransactions.postValue(show)
        }

    /**
     * Both mirrors are seeded once at construction from stored values.
     */
    override val showZeroTransactions = MutableLiveData(showZeroTransactionsNonLive)
    override var visitsToReportsScreen = MutableLiveData(visitsToReportsScreenNonLive())
}
