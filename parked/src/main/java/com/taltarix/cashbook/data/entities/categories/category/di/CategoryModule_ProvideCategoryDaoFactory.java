/*
 * Supplies a CategoryDao built from a CashbookDatabase. get() fetches the database from the held
 * provider and hands it, with the stored CategoryModule, to the static provideCategoryDao. That
 * helper calls the module and refuses a null result. Neither create nor the constructor touches
 * the database; it is requested afresh on each get() call.
 */
package com.taltarix.cashbook.data.entities.categories.category.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.categories.category.local.CategoryDao;

import java.util.Objects;

import yh.a_2;

public final class CategoryModule_ProvideCategoryDaoFactory implements a_2<CategoryDao> {
  private final CategoryModule module;

  private final a_2<CashbookDatabase> cashbookBookDataBaseProvider;

  public CategoryModule_ProvideCategoryDaoFactory(CategoryModule module,
      a_2<CashbookDatabase> cashbookBookDataBaseProvider) {
    this.module = module;
    this.cashbookBookDataBaseProvider = cashbookBookDataBaseProvider;
  }

  @Override
  public CategoryDao get() {
    // A new database is pulled from cashbookBookDataBaseProvider on every call, so whether the
    // same database comes back depends on that provider, not on this class.
    return provideCategoryDao(module, cashbookBookDataBaseProvider.get());
  }

  public static CategoryModule_ProvideCategoryDaoFactory create(CategoryModule module,
      a_2<CashbookDatabase> cashbookBookDataBaseProvider) {
    return new CategoryModule_ProvideCategoryDaoFactory(module, cashbookBookDataBaseProvider);
  }

  public static CategoryDao provideCategoryDao(CategoryModule instance,
      CashbookDatabase cashbookBookDataBase) {
    // A null DAO from the module becomes a NullPointerException here instead of being passed on.
    return Objects.requireNonNull(instance.provideCategoryDao(cashbookBookDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
