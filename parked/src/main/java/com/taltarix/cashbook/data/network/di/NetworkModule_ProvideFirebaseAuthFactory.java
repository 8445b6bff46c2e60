/*
 * Supplies a FirebaseAuth by asking the held NetworkModule for one on each get call; create and
 * the constructor only wrap the module.
 */
package com.taltarix.cashbook.data.network.di;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import inject.Provider;

public final class NetworkModule_ProvideFirebaseAuthFactory implements Provider<FirebaseAuth> {
  private final NetworkModule module;

  public NetworkModule_ProvideFirebaseAuthFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth(module);
  }

  public static NetworkModule_ProvideFirebaseAuthFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFirebaseAuthFactory(module);
  }

  public static FirebaseAuth provideFirebaseAuth(NetworkModule instance) {
    // A null from the module fails fast with a NullPointerException carrying this message, so
    // callers never receive null.
    return Objects.requireNonNull(instance.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
