/*
 * Hands the AlarmDao from ApplicationModule to dependency injection. It takes the CashbookDatabase
 * from its provider on each get() and throws NullPointerException if the module returns null.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.alarm.local.AlarmDao;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlarmDaoFactory implements Provider {
    public final Provider<CashbookDatabase> databaseProvider;

    public final ApplicationModule module;

    public ApplicationModule_ProvideAlarmDaoFactory(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        module = applicationModule;
        databaseProvider = databaseProvider2;
    }

    public static ApplicationModule_ProvideAlarmDaoFactory create(ApplicationModule applicationModule, Provider<CashbookDatabase> databaseProvider2) {
        return new ApplicationModule_ProvideAlarmDaoFactory(applicationModule, databaseProvider2);
    }

    /**
     * Being static, this null-checked call can be reused without a factory instance. Both
     * arguments go straight to the module.
     */
    public static AlarmDao provideAlarmDao(ApplicationModule applicationModule, CashbookDatabase cashbookDatabase) {
        AlarmDao provideAlarmDao = applicationModule.provideAlarmDao(cashbookDatabase);
        Objects.requireNonNull(provideAlarmDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideAlarmDao;
    }

    @Override
    public AlarmDao get() {
        // Each call pulls the database afresh, and this factory caches no DAO.
        return provideAlarmDao(module, databaseProvider.get());
    }
}
