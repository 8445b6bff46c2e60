/*
 * Provides the InAppReviewShowingsDao built by ApplicationModule.provideInAppRewViewShowingsDao.
 * It takes the CashbookDatabase from its provider on each get() and rejects a null result.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.inAppReviewShowings.local.InAppReviewShowingsDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideInAppRewViewShowingsDaoFactory implements Provider {
    public final Provider<CashbookDatabase> databaseProvider;

    public final ApplicationModule module;

    /**
     * Stores only the module and the database provider; the database is not touched until get()
     * runs.
     */
    public ApplicationModule_ProvideInAppRewViewShowingsDaoFactory(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        module = applicationModule;
        databaseProvider = databaseProvider2;
    }

    public static ApplicationModule_ProvideInAppRewViewShowingsDaoFactory create(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        return new ApplicationModule_ProvideInAppRewViewShowingsDaoFactory(applicationModule, databaseProvider2);
    }

    /**
     * The null check lives in this static method, so get() and any direct caller share one
     * contract: either a non-null DAO or a NullPointerException with a fixed message.
     */
    public static InAppReviewShowingsDao provideInAppRewViewShowingsDao(ApplicationModule applicationModule, CashbookDatabase cashbookDatabase) {
        InAppReviewShowingsDao provideInAppRewViewShowingsDao = applicationModule.provideInAppRewViewShowingsDao(cashbookDatabase);
        Objects.requireNonNull(provideInAppRewViewShowingsDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideInAppRewViewShowingsDao;
    }

    @Override
    public InAppReviewShowingsDao get() {
        return provideInAppRewViewShowingsDao(module, databaseProvider.get());
    }
}
