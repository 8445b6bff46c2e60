package com.taltarix.kytesdk.domain

import com.taltarix.kytesdk.model.Transaction

/**
 * Receives the bank transactions of a run, newest first.
 */
interface PassbookListener {
    fun onPassbookItemsLoaded(txnList: List<Transaction>)
}
