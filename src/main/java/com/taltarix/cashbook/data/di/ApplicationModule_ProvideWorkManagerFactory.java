/*
 * Supplies a WorkManager by resolving a Context from its provider and passing it to the module's
 * provideWorkManager method. create and the static helper offer the same construction without
 * calling get.
 */
package com.taltarix.cashbook.data.di;

import android.content.Context;

import androidx.work.WorkManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWorkManagerFactory implements Provider<WorkManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideWorkManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is resolved lazily here, only when a WorkManager is asked for.
    return provideWorkManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideWorkManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(ApplicationModule instance, Context context) {
    // A null WorkManager from the module throws NullPointerException with this message.
    return Objects.requireNonNull(instance.provideWorkManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
