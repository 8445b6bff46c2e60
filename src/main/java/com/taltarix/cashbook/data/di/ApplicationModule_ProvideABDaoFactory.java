/*
 * Exposes the ABDao from ApplicationModule for dependency injection. get() obtains the
 * CashbookDatabase from its provider, asks the module for the DAO and rejects a null result.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.ab.local.ABDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideABDaoFactory implements Provider {
    public final Provider<CashbookDatabase> databaseProvider;

    public final ApplicationModule module;

    public ApplicationModule_ProvideABDaoFactory(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        module = applicationModule;
        databaseProvider = databaseProvider2;
    }

    public static ApplicationModule_ProvideABDaoFactory create(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        return new ApplicationModule_ProvideABDaoFactory(applicationModule, databaseProvider2);
    }

    public static ABDao provideABDao(ApplicationModule applicationModule, CashbookDatabase cashbookDatabase) {
        ABDao provideABDao = applicationModule.provideABDao(cashbookDatabase);
        // A null from the module fails right here with NullPointerException, instead of reaching
        // every class that injects an ABDao.
        Objects.requireNonNull(provideABDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideABDao;
    }

    @Override
    public ABDao get() {
        // The database is fetched from the provider on each call, so this factory holds no
        // database of its own.
        return provideABDao(module, databaseProvider.get());
    }
}
