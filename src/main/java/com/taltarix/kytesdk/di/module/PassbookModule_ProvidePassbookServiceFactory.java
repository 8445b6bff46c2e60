/*
 * Supplies the PassbookService straight from PassbookModule, which takes no dependencies here, so
 * the factory holds only the module and each get() calls it again.
 */
package com.taltarix.kytesdk.di.module;

import com.taltarix.kytesdk.data.remote.PassbookService;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvidePassbookServiceFactory implements Provider {
  private final PassbookModule module;

  public PassbookModule_ProvidePassbookServiceFactory(PassbookModule module) {
    this.module = module;
  }

  @Override
  public PassbookService get() {
    return providePassbookService(module);
  }

  public static PassbookModule_ProvidePassbookServiceFactory create(PassbookModule module) {
    return new PassbookModule_ProvidePassbookServiceFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null.
   */
  public static PassbookService providePassbookService(PassbookModule instance) {
    return Objects.requireNonNull(instance.providePassbookService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
