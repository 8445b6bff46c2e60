/*
 * Produces CFirebaseAuthService instances around a FirebaseAuth obtained from its provider on each
 * get(). The service receives whatever FirebaseAuth the provider returns, so whether services
 * share one depends on that provider's scope.
 */
package com.taltarix.cashbook.ui.authentication.services.firebase;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

public final class CFirebaseAuthService_Factory implements Provider<CFirebaseAuthService> {
  private final Provider<FirebaseAuth> mAuthProvider;

  public CFirebaseAuthService_Factory(Provider<FirebaseAuth> mAuthProvider) {
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public CFirebaseAuthService get() {
    return newInstance(mAuthProvider.get());
  }

  public static CFirebaseAuthService_Factory create(Provider<FirebaseAuth> mAuthProvider) {
    return new CFirebaseAuthService_Factory(mAuthProvider);
  }

  public static CFirebaseAuthService newInstance(FirebaseAuth mAuth) {
    return new CFirebaseAuthService(mAuth);
  }
}
