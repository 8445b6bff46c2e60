/*
 * Supplies AlarmDao objects by asking an AlarmModule to build one from a CashbookDatabase taken
 * from a stored source. get() fetches the database and hands off to the static provideAlarmDao,
 * which calls the module and rejects a null result.
 */
package com.taltarix.cashbook.data.entities.alarm.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.alarm.local.AlarmDao;

import java.util.Objects;

import yh.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmModule_ProvideAlarmDaoFactory implements a_2<AlarmDao> {
  private final AlarmModule module;

  private final a_2<CashbookDatabase> cashbookDatabaseProvider;

  public AlarmModule_ProvideAlarmDaoFactory(AlarmModule module,
      a_2<CashbookDatabase> cashbookDatabaseProvider) {
    this.module = module;
    this.cashbookDatabaseProvider = cashbookDatabaseProvider;
  }

  @Override
  public AlarmDao get() {
    // The database is fetched again on every call. Whether it is the same instance each time
    // depends on the source.
    return provideAlarmDao(module, cashbookDatabaseProvider.get());
  }

  public static AlarmModule_ProvideAlarmDaoFactory create(AlarmModule module,
      a_2<CashbookDatabase> cashbookDatabaseProvider) {
    return new AlarmModule_ProvideAlarmDaoFactory(module, cashbookDatabaseProvider);
  }

  public static AlarmDao provideAlarmDao(AlarmModule instance,
      CashbookDatabase cashbookDatabase) {
    AlarmDao dao = instance.provideAlarmDao(cashbookDatabase);
    // A null from the module throws NullPointerException with this message instead of reaching
    // callers.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
