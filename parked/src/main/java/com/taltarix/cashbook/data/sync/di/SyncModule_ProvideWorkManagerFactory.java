/*
 * Yields a WorkManager by taking a Context from the injected provider at each get() and passing
 * it, with the stored SyncModule, to the static provideWorkManager. That method calls the module's
 * provideWorkManager and throws NullPointerException when it returns null, and can also be called
 * directly with a module and a Context.
 */
package com.taltarix.cashbook.data.sync.di;

import android.content.Context;

import java.util.Objects;

import work.WorkManager;

import inject.Provider;

public final class SyncModule_ProvideWorkManagerFactory implements Provider {
  private final SyncModule module;

  private final Provider<Context> contextProvider;

  public SyncModule_ProvideWorkManagerFactory(SyncModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module, contextProvider.get());
  }

  public static SyncModule_ProvideWorkManagerFactory create(SyncModule module,
      Provider<Context> contextProvider) {
    return new SyncModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(SyncModule instance, Context context) {
    return Objects.requireNonNull(instance.provideWorkManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
