// Stand-in for androidx.hilt.work.WorkerAssistedFactory (androidx.hilt:hilt-work), which no
// registry here serves: the factory Hilt binds for each worker, keyed by the worker's class name.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
  T create(Context appContext, WorkerParameters params);
}
