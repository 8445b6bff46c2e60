/*
 * Maps an ABSyncWorker_AssistedFactory to a b_2 typed over some ListenableWorker subtype.
 */
package com.taltarix.cashbook.data.entities.ab.sync;

import androidx.work.ListenableWorker;

import s1.b_2;

public interface ABSyncWorker_HiltModule {
  b_2<? extends ListenableWorker> bind(ABSyncWorker_AssistedFactory factory);
}
