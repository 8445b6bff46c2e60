/*
 * Produces a LanguageOrderUseCase from a UserRepository and a LocaleConfig by delegating to
 * LanguageOrderModule.provideLanguageOrderUseCase. The constructor only stores the module and the
 * two providers, and nothing is resolved until get runs. get then takes one UserRepository and one
 * LocaleConfig, in that order because arguments are evaluated left to right, and passes them to
 * the static method, which checks the module's result for null.
 */
package com.taltarix.cashbook.data.entities.languageorder.di;

import com.taltarix.cashbook.data.entities.user.repository.UserRepository;
import com.taltarix.cashbook.ui.authentication.walkthrough.LanguageOrderUseCase;

import java.util.Objects;

import locale.LocaleConfig;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageOrderModule_ProvideLanguageOrderUseCaseFactory implements Provider {
  private final LanguageOrderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocaleConfig> localeConfigProvider;

  public LanguageOrderModule_ProvideLanguageOrderUseCaseFactory(LanguageOrderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocaleConfig> localeConfigProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localeConfigProvider = localeConfigProvider;
  }

  @Override
  public LanguageOrderUseCase get() {
    // Both dependencies are fetched on each call, so every use case is built from whatever the two
    // providers return at that time. This factory keeps no result between calls.
    return provideLanguageOrderUseCase(module, userRepositoryProvider.get(), localeConfigProvider.get());
  }

  public static LanguageOrderModule_ProvideLanguageOrderUseCaseFactory create(
      LanguageOrderModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<LocaleConfig> localeConfigProvider) {
    return new LanguageOrderModule_ProvideLanguageOrderUseCaseFactory(module, userRepositoryProvider, localeConfigProvider);
  }

  public static LanguageOrderUseCase provideLanguageOrderUseCase(LanguageOrderModule instance,
      UserRepository userRepository, LocaleConfig localeConfig) {
    // A null from the module raises a NullPointerException here with the given message.
    return Objects.requireNonNull(instance.provideLanguageOrderUseCase(userRepository, localeConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
