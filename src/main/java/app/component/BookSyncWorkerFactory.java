/*
 * Builds a new BookSyncWorker on every call. It passes the worker context and parameters as given,
 * plus the book repository read from the ApplicationComponent supplied at construction.
 */
package app.component;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.taltarix.cashbook.data.sync.BookSyncWorker;
import com.taltarix.cashbook.data.sync.BookSyncWorker_AssistedFactory;

public class BookSyncWorkerFactory implements BookSyncWorker_AssistedFactory {
  public final ApplicationComponent component;

  public BookSyncWorkerFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    return new BookSyncWorker(appContext, params, component.getBookRepository());
  }
}
