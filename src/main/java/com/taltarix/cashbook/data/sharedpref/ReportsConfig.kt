/*
 * Contract for report-screen preferences: a visit counter and a zero-transactions toggle.
 */
package com.taltarix.cashbook.data.sharedpref

import androidx.lifecycle.MutableLiveData

interface ReportsConfig {

    fun visitsToReportsScreenNonLive(): Int
    var showZeroTransactionsNonLive: Boolean
    val visitsToReportsScreen: MutableLiveData<Int>
    val showZeroTransactions: MutableLiveData<Boolean>
    fun recordVisitToReports()
}
