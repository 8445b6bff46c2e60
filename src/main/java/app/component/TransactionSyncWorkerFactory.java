/*
 * Builds a new TransactionSyncWorker for each WorkManager request. It passes the context and
 * parameters through unchanged and adds the transaction repository taken from the
 * ApplicationComponent given to the constructor.
 */
package app.component;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.sync.TransactionSyncWorker;
import com.taltarix.cashbook.data.sync.TransactionSyncWorker_AssistedFactory;

public class TransactionSyncWorkerFactory implements TransactionSyncWorker_AssistedFactory {

  public final ApplicationComponent component;

  public TransactionSyncWorkerFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    return new TransactionSyncWorker(appContext, params, component.getTransactionRepository());
  }

}
