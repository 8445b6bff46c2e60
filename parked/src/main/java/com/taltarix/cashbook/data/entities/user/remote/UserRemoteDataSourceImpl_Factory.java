/*
 * Builds a new UserRemoteDataSourceImpl on every get() call, using the UserApi that the stored
 * source returns at that moment. newInstance does the same with a UserApi already in hand.
 */
package com.taltarix.cashbook.data.entities.user.remote;

import yh.a_2;

public final class UserRemoteDataSourceImpl_Factory implements a_2 {
  private final a_2<UserApi> userApiProvider;

  public UserRemoteDataSourceImpl_Factory(a_2<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    return newInstance(userApiProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(a_2<UserApi> userApiProvider) {
    return new UserRemoteDataSourceImpl_Factory(userApiProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(UserApi userApi) {
    return new UserRemoteDataSourceImpl(userApi);
  }
}
