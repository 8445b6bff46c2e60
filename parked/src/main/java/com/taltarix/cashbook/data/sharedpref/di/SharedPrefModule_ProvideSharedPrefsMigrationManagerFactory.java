/*
 * Builds a SharedPrefsMigrator from a Context: get() asks the context provider for a Context on
 * each call and hands it, with the held module, to the static provideSharedPrefsMigrationManager,
 * which calls the module's method of the same name. A null result from the module becomes a
 * NullPointerException instead of being returned.
 */
package com.taltarix.cashbook.data.sharedpref.di;

import android.content.Context;

import migration.SharedPrefsMigrator;

import java.util.Objects;

import inject.Provider;

public final class SharedPrefModule_ProvideSharedPrefsMigrationManagerFactory implements Provider {
  private final SharedPrefModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefModule_ProvideSharedPrefsMigrationManagerFactory(SharedPrefModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsMigrator get() {
    // The Context is fetched here rather than in the constructor, so the factory can be built
    // before any Context exists.
    return provideSharedPrefsMigrationManager(module, contextProvider.get());
  }

  public static SharedPrefModule_ProvideSharedPrefsMigrationManagerFactory create(
      SharedPrefModule module, Provider<Context> contextProvider) {
    return new SharedPrefModule_ProvideSharedPrefsMigrationManagerFactory(module, contextProvider);
  }

  public static SharedPrefsMigrator provideSharedPrefsMigrationManager(SharedPrefModule instance,
      Context context) {
    return Objects.requireNonNull(instance.provideSharedPrefsMigrationManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
