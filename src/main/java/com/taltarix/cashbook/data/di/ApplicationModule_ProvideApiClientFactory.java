/*
 * Provides ApiClient for dependency injection by passing a Retrofit instance from its provider to
 * ApplicationModule and rejecting a null result.
 */
package com.taltarix.cashbook.data.di;

import com.taltarix.cashbook.data.ApiClient;

import java.util.Objects;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiClientFactory implements Provider {
    public final ApplicationModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ApplicationModule_ProvideApiClientFactory(ApplicationModule applicationModule, Provider<Retrofit> retrofitProvider2) {
        module = applicationModule;
        retrofitProvider = retrofitProvider2;
    }

    public static ApplicationModule_ProvideApiClientFactory create(ApplicationModule applicationModule, Provider<Retrofit> retrofitProvider2) {
        return new ApplicationModule_ProvideApiClientFactory(applicationModule, retrofitProvider2);
    }

    public static ApiClient provideApiClient(ApplicationModule applicationModule, Retrofit retrofit) {
        ApiClient provideApiClient = applicationModule.provideApiClient(retrofit);
        // Fails with NullPointerException on a null module result, so dependents such as
        // BookRepositoryImpl never get a null client.
        Objects.requireNonNull(provideApiClient, "Cannot return null from a non-@Nullable @Provides method");
        return provideApiClient;
    }

    @Override
    public ApiClient get() {
        // Retrofit is fetched only when get() runs, not when the factory is built, so creating
        // this factory does not create the client.
        return provideApiClient(module, retrofitProvider.get());
    }
}
