/*
 * Declares a bind method that turns the assisted worker factory into a b_2 of some
 * ListenableWorker subtype.
 */
package com.taltarix.cashbook.data.entities.transaction.sync;

import androidx.work.ListenableWorker;

import s1.b_2;

public interface TransactionSyncWorker_HiltModule {
  b_2<? extends ListenableWorker> bind(TransactionSyncWorker_AssistedFactory factory);
}
