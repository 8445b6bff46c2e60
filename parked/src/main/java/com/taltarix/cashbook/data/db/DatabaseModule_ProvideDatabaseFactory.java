/*
 * Supplies the CashbookDatabase on demand: get() takes a Context from the stored provider and
 * passes it, with the stored DatabaseModule, to the static provideDatabase. That method asks the
 * module for the database and throws a NullPointerException if the module returns null. Nothing is
 * cached here, so each get() asks the module again.
 */
package com.taltarix.cashbook.data.db;

import android.content.Context;

import java.util.Objects;

import yh.a_2;

public final class DatabaseModule_ProvideDatabaseFactory implements a_2 {
  private final DatabaseModule module;

  private final a_2<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CashbookDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      a_2<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static CashbookDatabase provideDatabase(DatabaseModule module, Context context) {
    CashbookDatabase database = module.provideDatabase(context);
    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
