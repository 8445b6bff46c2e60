/*
 * Builds UserRemoteDataSourceImpl objects for dependency injection. get() takes a fresh ApiClient
 * from the stored provider and passes it to newInstance, so each call yields a new data source.
 */
package com.taltarix.cashbook.data.user.remote;

import com.taltarix.cashbook.data.ApiClient;

import javax.inject.Provider;

public final class UserRemoteDataSourceImpl_Factory implements Provider<UserRemoteDataSourceImpl> {
  private final Provider<ApiClient> apiClientProvider;

  public UserRemoteDataSourceImpl_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // The ApiClient is resolved at each get(), not when the factory is created.
    return newInstance(apiClientProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(Provider<ApiClient> apiClientProvider) {
    return new UserRemoteDataSourceImpl_Factory(apiClientProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(ApiClient apiClient) {
    return new UserRemoteDataSourceImpl(apiClient);
  }
}
