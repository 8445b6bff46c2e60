/*
 * Exposes the AlarmScheduler built by ApplicationModule for dependency injection. It supplies an
 * Android Context from its provider and refuses a null result.
 */
package com.taltarix.cashbook.data.di;

import android.content.Context;

import app.alarm.AlarmScheduler;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlarmSchedulerFactory implements Provider {
    public final Provider<Context> contextProvider;

    public final ApplicationModule module;

    public ApplicationModule_ProvideAlarmSchedulerFactory(ApplicationModule applicationModule, Provider<Context> contextProvider2) {
        module = applicationModule;
        contextProvider = contextProvider2;
    }

    public static ApplicationModule_ProvideAlarmSchedulerFactory create(ApplicationModule applicationModule, Provider<Context> contextProvider2) {
        return new ApplicationModule_ProvideAlarmSchedulerFactory(applicationModule, contextProvider2);
    }

    public static AlarmScheduler provideAlarmScheduler(ApplicationModule applicationModule, Context context) {
        AlarmScheduler provideAlarmScheduler = applicationModule.provideAlarmScheduler(context);
        // Throws NullPointerException when the module returns null, so injected classes never
        // receive a null scheduler.
        Objects.requireNonNull(provideAlarmScheduler, "Cannot return null from a non-@Nullable @Provides method");
        return provideAlarmScheduler;
    }

    @Override
    public AlarmScheduler get() {
        // The Context is requested from its provider on every get(), and each call goes through
        // the module again rather than reusing an earlier scheduler.
        return provideAlarmScheduler(module, contextProvider.get());
    }
}
