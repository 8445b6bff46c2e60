/*
 * Supplies the PassbookDatabase that PassbookModule produces from an Android Context; the Context
 * is fetched from its provider on each get().
 */
package com.taltarix.kytesdk.di.module;

import android.content.Context;

import com.taltarix.kytesdk.data.db.PassbookDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvidePassbookDatabaseFactory implements Provider {
  private final PassbookModule module;

  private final Provider<Context> contextProvider;

  public PassbookModule_ProvidePassbookDatabaseFactory(PassbookModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PassbookDatabase get() {
    // Every call goes back to the module with a freshly fetched Context; this class holds no
    // database, so whether one instance is shared is decided outside this class.
    return providePassbookDatabase(module, contextProvider.get());
  }

  public static PassbookModule_ProvidePassbookDatabaseFactory create(PassbookModule module,
      Provider<Context> contextProvider) {
    return new PassbookModule_ProvidePassbookDatabaseFactory(module, contextProvider);
  }

  public static PassbookDatabase providePassbookDatabase(PassbookModule instance,
      Context context) {
    return Objects.requireNonNull(instance.providePassbookDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
