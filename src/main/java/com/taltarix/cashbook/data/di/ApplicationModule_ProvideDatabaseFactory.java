/*
 * Supplies the CashbookDatabase, the type the DAO factories here receive through their database
 * providers. It builds the database through ApplicationModule, using a Context from its provider.
 */
package com.taltarix.cashbook.data.di;

import android.content.Context;

import com.taltarix.cashbook.data.CashbookDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDatabaseFactory implements Provider {
    public final Provider<Context> contextProvider;

    public final ApplicationModule module;

    public ApplicationModule_ProvideDatabaseFactory(ApplicationModule applicationModule, Provider<Context> contextProvider2) {
        module = applicationModule;
        contextProvider = contextProvider2;
    }

    public static ApplicationModule_ProvideDatabaseFactory create(ApplicationModule applicationModule, Provider<Context> contextProvider2) {
        return new ApplicationModule_ProvideDatabaseFactory(applicationModule, contextProvider2);
    }

    public static CashbookDatabase provideDatabase(ApplicationModule applicationModule, Context context) {
        CashbookDatabase provideDatabase = applicationModule.provideDatabase(context);
        // A null database from the module fails here with NullPointerException, not inside each
        // DAO provider.
        Objects.requireNonNull(provideDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return provideDatabase;
    }

    @Override
    public CashbookDatabase get() {
        // Every get() calls provideDatabase on the module again; this class keeps no database of
        // its own.
        return provideDatabase(module, contextProvider.get());
    }
}
