/*
 * Hands out the TemplateDao that PassbookModule draws from a PassbookDatabase, with the database
 * fetched from its provider whenever get() runs and a null DAO rejected.
 */
package com.taltarix.kytesdk.di.module;

import com.taltarix.kytesdk.data.db.PassbookDatabase;
import com.taltarix.kytesdk.data.db.dao.TemplateDao;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvideTemplateDaoFactory implements Provider {
  private final PassbookModule module;

  private final Provider<PassbookDatabase> passbookDatabaseProvider;

  public PassbookModule_ProvideTemplateDaoFactory(PassbookModule module,
      Provider<PassbookDatabase> passbookDatabaseProvider) {
    this.module = module;
    this.passbookDatabaseProvider = passbookDatabaseProvider;
  }

  @Override
  public TemplateDao get() {
    return provideTemplateDao(module, passbookDatabaseProvider.get());
  }

  public static PassbookModule_ProvideTemplateDaoFactory create(PassbookModule module,
      Provider<PassbookDatabase> passbookDatabaseProvider) {
    return new PassbookModule_ProvideTemplateDaoFactory(module, passbookDatabaseProvider);
  }

  /**
   * Static path shared by get() and direct callers: the given database goes to the module, and a
   * null TemplateDao is turned into a NullPointerException carrying the fixed message.
   */
  public static TemplateDao provideTemplateDao(PassbookModule instance,
      PassbookDatabase passbookDatabase) {
    return Objects.requireNonNull(instance.provideTemplateDao(passbookDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
