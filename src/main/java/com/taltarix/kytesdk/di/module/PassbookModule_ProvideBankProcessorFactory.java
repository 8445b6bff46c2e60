/*
 * Builds a BankProcessor<Message, Transaction> by asking the PassbookModule for one. The module is
 * fed a BankRepository pulled from a supplied provider at each get() call, and a null result from
 * the module becomes a NullPointerException.
 */
package com.taltarix.kytesdk.di.module;

import com.taltarix.kytesdk.domain.processor.BankProcessor;
import com.taltarix.kytesdk.domain.repository.BankRepository;
import com.taltarix.kytesdk.model.Message;
import com.taltarix.kytesdk.model.Transaction;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvideBankProcessorFactory implements Provider {
  private final PassbookModule module;

  private final Provider<BankRepository> bankRepositoryProvider;

  public PassbookModule_ProvideBankProcessorFactory(PassbookModule module,
      Provider<BankRepository> bankRepositoryProvider) {
    this.module = module;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  @Override
  public BankProcessor<Message, Transaction> get() {
    // The repository is fetched fresh from its provider on every call and nothing is kept here, so
    // any reuse depends on what that provider and the module return.
    return provideBankProcessor(module, bankRepositoryProvider.get());
  }

  public static PassbookModule_ProvideBankProcessorFactory create(PassbookModule module,
      Provider<BankRepository> bankRepositoryProvider) {
    return new PassbookModule_ProvideBankProcessorFactory(module, bankRepositoryProvider);
  }

  public static BankProcessor<Message, Transaction> provideBankProcessor(PassbookModule instance,
      BankRepository bankRepository) {
    return Objects.requireNonNull(instance.provideBankProcessor(bankRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
