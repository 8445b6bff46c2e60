/*
 * Callbacks for when the first load finishes and for delivering the loaded transactions as a
 * LinkedList.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.sms_models.Transaction;

import java.util.LinkedList;

public interface MessageLoader {
    void onLoadFirstTimeDone();
    void onGetTransactionList(LinkedList<Transaction>transactionLinkedList);
}
