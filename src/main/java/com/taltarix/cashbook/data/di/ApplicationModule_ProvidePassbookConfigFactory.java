/*
 * Supplies a PassbookConfig for dependency injection, built by ApplicationModule from the Android
 * SharedPreferences obtained through its provider. A null result is rejected.
 */
package com.taltarix.cashbook.data.di;

import android.content.SharedPreferences;

import com.taltarix.cashbook.data.sharedpref.PassbookConfig;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePassbookConfigFactory implements Provider {
    public final ApplicationModule module;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public ApplicationModule_ProvidePassbookConfigFactory(ApplicationModule applicationModule, Provider<SharedPreferences> sharedPreferencesProvider2) {
        module = applicationModule;
        sharedPreferencesProvider = sharedPreferencesProvider2;
    }

    public static ApplicationModule_ProvidePassbookConfigFactory create(ApplicationModule applicationModule, Provider<SharedPreferences> sharedPreferencesProvider2) {
        return new ApplicationModule_ProvidePassbookConfigFactory(applicationModule, sharedPreferencesProvider2);
    }

    public static PassbookConfig providePassbookConfig(ApplicationModule applicationModule, SharedPreferences sharedPreferences) {
        PassbookConfig providePassbookConfig = applicationModule.providePassbookConfig(sharedPreferences);
        // Throws NullPointerException with a fixed message when the module returns null, so
        // dependents never see a null config.
        Objects.requireNonNull(providePassbookConfig, "Cannot return null from a non-@Nullable @Provides method");
        return providePassbookConfig;
    }

    @Override
    public PassbookConfig get() {
        // SharedPreferences is requested on each get(), and each call builds through the module
        // again; this factory caches nothing.
        return providePassbookConfig(module, sharedPreferencesProvider.get());
    }
}
