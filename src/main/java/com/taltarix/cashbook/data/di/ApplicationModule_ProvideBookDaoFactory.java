/*
 * Exposes the BookDao from ApplicationModule for dependency injection. It draws the
 * CashbookDatabase from its provider and rejects a null DAO. BookRepositoryImpl_Factory takes this
 * type through its own BookDao provider.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.book.local.BookDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBookDaoFactory implements Provider {
    public final Provider<CashbookDatabase> databaseProvider;

    public final ApplicationModule module;

    public ApplicationModule_ProvideBookDaoFactory(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        module = applicationModule;
        databaseProvider = databaseProvider2;
    }

    public static ApplicationModule_ProvideBookDaoFactory create(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        return new ApplicationModule_ProvideBookDaoFactory(applicationModule, databaseProvider2);
    }

    public static BookDao provideBookDao(ApplicationModule applicationModule, CashbookDatabase cashbookDatabase) {
        BookDao provideBookDao = applicationModule.provideBookDao(cashbookDatabase);
        // A null module result surfaces at injection time as NullPointerException with a fixed
        // message.
        Objects.requireNonNull(provideBookDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideBookDao;
    }

    @Override
    public BookDao get() {
        // The database is looked up on each call, so it is not requested until a BookDao is first
        // asked for.
        return provideBookDao(module, databaseProvider.get());
    }
}
