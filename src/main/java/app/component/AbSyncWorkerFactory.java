/*
 * Builds an ABSyncWorker for each WorkManager request. It passes the context and parameters
 * through unchanged and reads the worker's repository from the ApplicationComponent supplied at
 * construction.
 */
package app.component;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.sync.ABSyncWorker;
import com.taltarix.cashbook.data.sync.ABSyncWorker_AssistedFactory;

public class AbSyncWorkerFactory implements ABSyncWorker_AssistedFactory {
  public final ApplicationComponent component;

  public AbSyncWorkerFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    return new ABSyncWorker(appContext, params, component.getAbRepository());
  }
}
