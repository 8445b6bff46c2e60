/*
 * Supplies a BookDao by handing a CashbookDatabase, taken from its stored a_2 on each get(), to
 * the stored BookModule's provideBookDao. Construction only stores the module and the source, so
 * the database is not requested until get() runs. The static provideBookDao can also be called
 * directly with a module and a database.
 */
package com.taltarix.cashbook.data.entities.book.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.book.local.BookDao;

import java.util.Objects;

import yh.a_2;

public final class BookModule_ProvideBookDaoFactory implements a_2 {
  private final BookModule module;

  private final a_2<CashbookDatabase> cashbookBookDataBaseProvider;

  public BookModule_ProvideBookDaoFactory(BookModule module,
      a_2<CashbookDatabase> cashbookBookDataBaseProvider) {
    this.module = module;
    this.cashbookBookDataBaseProvider = cashbookBookDataBaseProvider;
  }

  @Override
  public BookDao get() {
    return provideBookDao(module, cashbookBookDataBaseProvider.get());
  }

  public static BookModule_ProvideBookDaoFactory create(BookModule module,
      a_2<CashbookDatabase> cashbookBookDataBaseProvider) {
    return new BookModule_ProvideBookDaoFactory(module, cashbookBookDataBaseProvider);
  }

  public static BookDao provideBookDao(BookModule instance, CashbookDatabase cashbookDatabase) {
    BookDao dao = instance.provideBookDao(cashbookDatabase);
    // A null from the module throws NullPointerException with this message, so get() never returns
    // null.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
