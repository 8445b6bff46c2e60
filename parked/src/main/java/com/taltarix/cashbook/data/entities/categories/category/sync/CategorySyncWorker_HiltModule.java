package com.taltarix.cashbook.data.entities.categories.category.sync;

import androidx.work.ListenableWorker;

import s1.b_2;

public interface CategorySyncWorker_HiltModule {
  /**
   * Binds the assisted factory so CategorySyncWorker is built through it.
   */
  b_2<? extends ListenableWorker> bind(CategorySyncWorker_AssistedFactory factory);
}
