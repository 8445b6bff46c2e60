/*
 * Supplies the AuthorizationInterceptor built by ApplicationModule, which receives a
 * SharedPreferencesHelper from its provider. AuthorizationInterceptor is used without an import,
 * so it belongs to this same package.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthorizationInterceptorFactory implements Provider {
    public final ApplicationModule module;

    public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    /**
     * Keeps the module and the helper provider for later get() calls; nothing is resolved at
     * construction.
     */
    public ApplicationModule_ProvideAuthorizationInterceptorFactory(ApplicationModule applicationModule, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider2) {
        module = applicationModule;
        sharedPreferencesHelperProvider = sharedPreferencesHelperProvider2;
    }

    public static ApplicationModule_ProvideAuthorizationInterceptorFactory create(ApplicationModule applicationModule, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider2) {
        return new ApplicationModule_ProvideAuthorizationInterceptorFactory(applicationModule, sharedPreferencesHelperProvider2);
    }

    public static AuthorizationInterceptor provideAuthorizationInterceptor(ApplicationModule applicationModule, SharedPreferencesHelper sharedPreferencesHelper) {
        AuthorizationInterceptor provideAuthorizationInterceptor = applicationModule.provideAuthorizationInterceptor(sharedPreferencesHelper);
        // A null interceptor from the module triggers NullPointerException here, rather than later
        // when dependents use it.
        Objects.requireNonNull(provideAuthorizationInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideAuthorizationInterceptor;
    }

    @Override
    public AuthorizationInterceptor get() {
        // Each get() pulls the preferences helper and calls the module again; this class caches
        // nothing.
        return provideAuthorizationInterceptor(module, sharedPreferencesHelperProvider.get());
    }
}
