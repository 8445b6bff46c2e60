/*
 * Receives the transaction list. EventNotifierUtil.bankTransactionFragmentApiNotify passes null
 * when Globals.transactionList is not loaded.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.sms_models.Transaction;

import java.util.List;

public interface IdataProviderCallback {
    void onTransactionListGenrated(List<Transaction> transactionList);
}
