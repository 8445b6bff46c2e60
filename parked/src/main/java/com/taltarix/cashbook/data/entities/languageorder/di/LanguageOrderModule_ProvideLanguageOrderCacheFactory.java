/*
 * Exposes LanguageOrderModule.provideLanguageOrderCache as a Provider. The cache takes no other
 * dependencies, so only the module is held. Each get call asks the module again, and a null result
 * fails with a NullPointerException.
 */
package com.taltarix.cashbook.data.entities.languageorder.di;

import com.taltarix.cashbook.data.entities.languageorder.local.LanguageOrderCache;

import java.util.Objects;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageOrderModule_ProvideLanguageOrderCacheFactory implements Provider {
  private final LanguageOrderModule module;

  public LanguageOrderModule_ProvideLanguageOrderCacheFactory(LanguageOrderModule module) {
    this.module = module;
  }

  @Override
  public LanguageOrderCache get() {
    return provideLanguageOrderCache(module);
  }

  public static LanguageOrderModule_ProvideLanguageOrderCacheFactory create(
      LanguageOrderModule module) {
    return new LanguageOrderModule_ProvideLanguageOrderCacheFactory(module);
  }

  // Callable with a module instance directly, without building a factory; get delegates here so
  // both paths share the same null check.
  public static LanguageOrderCache provideLanguageOrderCache(LanguageOrderModule instance) {
    return Objects.requireNonNull(instance.provideLanguageOrderCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
