/*
 * Exposes a FirebaseAuth instance from ApplicationModule for dependency injection. Unlike the
 * other factories here, it takes no provider, only the module itself.
 */
package com.taltarix.cashbook.data.di;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseAuthFactory implements Provider {
    public final ApplicationModule module;

    public ApplicationModule_ProvideFirebaseAuthFactory(ApplicationModule applicationModule) {
        module = applicationModule;
    }

    public static ApplicationModule_ProvideFirebaseAuthFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvideFirebaseAuthFactory(applicationModule);
    }

    public static FirebaseAuth provideFirebaseAuth(ApplicationModule applicationModule) {
        FirebaseAuth provideFirebaseAuth = applicationModule.provideFirebaseAuth();
        // A null result is rejected with NullPointerException, so injected classes always receive
        // an instance.
        Objects.requireNonNull(provideFirebaseAuth, "Cannot return null from a non-@Nullable @Provides method");
        return provideFirebaseAuth;
    }

    @Override
    public FirebaseAuth get() {
        // The module is asked again on every get(), and no value is cached here.
        return provideFirebaseAuth(module);
    }
}
