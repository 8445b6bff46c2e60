/*
 * Exposes a BookSyncWorker_AssistedFactory as a b_2 producing some ListenableWorker subtype.
 */
package com.taltarix.cashbook.data.entities.book.sync;

import androidx.work.ListenableWorker;

import s1.b_2;

public interface BookSyncWorker_HiltModule {
  b_2<? extends ListenableWorker> bind(BookSyncWorker_AssistedFactory factory);
}
