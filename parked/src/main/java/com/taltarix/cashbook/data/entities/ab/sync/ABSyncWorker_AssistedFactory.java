/*
 * Narrows the create method of b_2 to a named type that builds a ListenableWorker from a Context
 * and WorkerParameters.
 */
package com.taltarix.cashbook.data.entities.ab.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import s1.b_2;

public interface ABSyncWorker_AssistedFactory

extends b_2 {
  @Override
  ListenableWorker create(Context context, WorkerParameters params);
}
