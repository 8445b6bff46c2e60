/*
 * Supplies a CategoryPredefinedDao from the shared CashbookDatabase. get() reads the database from
 * cashbookDatabaseProvider and forwards it, with the stored module, to the static
 * provideCategoryPredefinedDao. That helper asks the module for the DAO and rejects null. The
 * constructor and create only keep references, so the database is not opened or touched until
 * get() is called.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.local.CategoryPredefinedDao;

import java.util.Objects;

import yh.a_2;

public final class CategoryPredefinedModule_ProvideCategoryPredefinedDaoFactory implements a_2<CategoryPredefinedDao> {
  private final CategoryPredefinedModule module;

  private final a_2<CashbookDatabase> cashbookDatabaseProvider;

  public CategoryPredefinedModule_ProvideCategoryPredefinedDaoFactory(
      CategoryPredefinedModule module, a_2<CashbookDatabase> cashbookDatabaseProvider) {
    this.module = module;
    this.cashbookDatabaseProvider = cashbookDatabaseProvider;
  }

  @Override
  public CategoryPredefinedDao get() {
    // Every call requests the database again and asks the module for a DAO, so reuse depends
    // entirely on the provider and the module.
    return provideCategoryPredefinedDao(module, cashbookDatabaseProvider.get());
  }

  public static CategoryPredefinedModule_ProvideCategoryPredefinedDaoFactory create(
      CategoryPredefinedModule module, a_2<CashbookDatabase> cashbookDatabaseProvider) {
    return new CategoryPredefinedModule_ProvideCategoryPredefinedDaoFactory(module, cashbookDatabaseProvider);
  }

  public static CategoryPredefinedDao provideCategoryPredefinedDao(CategoryPredefinedModule instance,
      CashbookDatabase cashbookDatabase) {
    // Fails with NullPointerException if the module's provideCategoryPredefinedDao returns null.
    return Objects.requireNonNull(instance.provideCategoryPredefinedDao(cashbookDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
