/*
 * Assembles a BookRepositoryImpl from seven dependencies, each kept as its own a_2 source:
 * BookDao, SharedPreferencesHelper, SettingsConfig, SyncWorkManager, BookApi, SaveImageRemote and
 * Context. The constructor and create() only store the sources, so none is resolved until get()
 * runs. Each get() pulls all seven values in a fixed order and passes them by position to
 * newInstance, which calls the repository constructor.
 */
package com.taltarix.cashbook.data.entities.book.repository;

import android.content.Context;

import com.taltarix.cashbook.data.entities.book.local.BookDao;
import com.taltarix.cashbook.data.entities.book.remote.BookApi;
import com.taltarix.cashbook.data.entities.imageupload.SaveImageRemote;
import com.taltarix.cashbook.data.sharedpref.SettingsConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.SyncWorkManager;

import yh.a_2;

public final class BookRepositoryImpl_Factory implements a_2 {
  private final a_2<BookDao> bookDaoProvider;

  private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final a_2<SettingsConfig> settingsConfigProvider;

  private final a_2<SyncWorkManager> syncWorkManagerProvider;

  private final a_2<BookApi> bookApiProvider;

  private final a_2<SaveImageRemote> saveImageRemoteProvider;

  private final a_2<Context> contextProvider;

  /**
   * The parameter order here, in create() and in newInstance is matched by position, so a change
   * to one signature must be repeated in the other two and at their callers.
   */
  public BookRepositoryImpl_Factory(a_2<BookDao> bookDaoProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<SettingsConfig> settingsConfigProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider, a_2<BookApi> bookApiProvider,
      a_2<SaveImageRemote> saveImageRemoteProvider, a_2<Context> contextProvider) {
    this.bookDaoProvider = bookDaoProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.settingsConfigProvider = settingsConfigProvider;
    this.syncWorkManagerProvider = syncWorkManagerProvider;
    this.bookApiProvider = bookApiProvider;
    this.saveImageRemoteProvider = saveImageRemoteProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookRepositoryImpl get() {
    // Sources are read left to right, so if one throws, the later ones are not asked and no
    // repository is built.
    return newInstance(bookDaoProvider.get(), sharedPreferencesHelperProvider.get(), settingsConfigProvider.get(), syncWorkManagerProvider.get(), bookApiProvider.get(), saveImageRemoteProvider.get(), contextProvider.get());
  }

  public static BookRepositoryImpl_Factory create(a_2<BookDao> bookDaoProvider,
      a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      a_2<SettingsConfig> settingsConfigProvider,
      a_2<SyncWorkManager> syncWorkManagerProvider, a_2<BookApi> bookApiProvider,
      a_2<SaveImageRemote> saveImageRemoteProvider, a_2<Context> contextProvider) {
    return new BookRepositoryImpl_Factory(bookDaoProvider, sharedPreferencesHelperProvider, settingsConfigProvider, syncWorkManagerProvider, bookApiProvider, saveImageRemoteProvider, contextProvider);
  }

  public static BookRepositoryImpl newInstance(BookDao bookDao,
      SharedPreferencesHelper sharedPreferencesHelper, SettingsConfig settingsConfig,
      SyncWorkManager syncWorkManager, BookApi bookApi, SaveImageRemote saveImageRemote,
      Context context) {
    // Uses new, so two get() calls yield two distinct repositories even when every source returns
    // the same objects.
    return new BookRepositoryImpl(bookDao, sharedPreferencesHelper, settingsConfig, syncWorkManager, bookApi, saveImageRemote, context);
  }
}
