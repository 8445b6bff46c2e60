/*
 * Yields the GroupDao that PassbookModule extracts from a PassbookDatabase, with the database
 * taken from its provider each time get() is called and a null DAO rejected.
 */
package com.taltarix.kytesdk.di.module;

import com.taltarix.kytesdk.data.db.PassbookDatabase;
import com.taltarix.kytesdk.data.db.dao.GroupDao;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvideGroupDaoFactory implements Provider {
  private final PassbookModule module;

  private final Provider<PassbookDatabase> passbookDatabaseProvider;

  public PassbookModule_ProvideGroupDaoFactory(PassbookModule module,
      Provider<PassbookDatabase> passbookDatabaseProvider) {
    this.module = module;
    this.passbookDatabaseProvider = passbookDatabaseProvider;
  }

  @Override
  public GroupDao get() {
    // No DAO is cached here: two get() calls ask the database provider twice and the module twice,
    // so any sharing must come from those providers.
    return provideGroupDao(module, passbookDatabaseProvider.get());
  }

  public static PassbookModule_ProvideGroupDaoFactory create(PassbookModule module,
      Provider<PassbookDatabase> passbookDatabaseProvider) {
    return new PassbookModule_ProvideGroupDaoFactory(module, passbookDatabaseProvider);
  }

  public static GroupDao provideGroupDao(PassbookModule instance,
      PassbookDatabase passbookDatabase) {
    return Objects.requireNonNull(instance.provideGroupDao(passbookDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
