/*
 * Supplies an AmountFormatter for dependency injection, built by ApplicationModule from the
 * SharedPreferencesHelper taken from its provider. A null result is rejected.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import app.component.AmountFormatter;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNumberUtilsFactory implements Provider {
    public final ApplicationModule module;

    public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    /**
     * Holds the module and the helper provider; no formatter is built until get() is called.
     */
    public ApplicationModule_ProvideNumberUtilsFactory(ApplicationModule applicationModule, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider2) {
        module = applicationModule;
        sharedPreferencesHelperProvider = sharedPreferencesHelperProvider2;
    }

    public static ApplicationModule_ProvideNumberUtilsFactory create(ApplicationModule applicationModule, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider2) {
        return new ApplicationModule_ProvideNumberUtilsFactory(applicationModule, sharedPreferencesHelperProvider2);
    }

    /**
     * Passes the helper straight to the module and null-checks what comes back. A failure raises
     * NullPointerException with a fixed message.
     */
    public static AmountFormatter provideNumberUtils(ApplicationModule applicationModule, SharedPreferencesHelper sharedPreferencesHelper) {
        AmountFormatter provideNumberUtils = applicationModule.provideNumberUtils(sharedPreferencesHelper);
        Objects.requireNonNull(provideNumberUtils, "Cannot return null from a non-@Nullable @Provides method");
        return provideNumberUtils;
    }

    @Override
    public AmountFormatter get() {
        // The helper is fetched on every get(), and the module is called again each time rather
        // than reusing an earlier formatter.
        return provideNumberUtils(module, sharedPreferencesHelperProvider.get());
    }
}
