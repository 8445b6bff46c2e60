/*
 * Provides a PassbookManager over Message input, built by PassbookModule from a
 * BankProcessor<Message, Transaction> that a provider supplies at each get(). The manager's item
 * type is only known as some subtype of PassbookItem, so callers cannot rely on a specific item
 * class.
 */
package com.taltarix.kytesdk.di.module;

import com.taltarix.kytesdk.domain.PassbookManager;
import com.taltarix.kytesdk.domain.processor.BankProcessor;
import com.taltarix.kytesdk.model.Message;
import com.taltarix.kytesdk.model.PassbookItem;
import com.taltarix.kytesdk.model.Transaction;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvidePassbookTypeHandlerFactory implements Provider {
  private final PassbookModule module;

  private final Provider<BankProcessor<Message, Transaction>> bankProcessorProvider;

  public PassbookModule_ProvidePassbookTypeHandlerFactory(PassbookModule module,
      Provider<BankProcessor<Message, Transaction>> bankProcessorProvider) {
    this.module = module;
    this.bankProcessorProvider = bankProcessorProvider;
  }

  @Override
  public PassbookManager<Message, ? extends PassbookItem> get() {
    return providePassbookTypeHandler(module, bankProcessorProvider.get());
  }

  public static PassbookModule_ProvidePassbookTypeHandlerFactory create(PassbookModule module,
      Provider<BankProcessor<Message, Transaction>> bankProcessorProvider) {
    return new PassbookModule_ProvidePassbookTypeHandlerFactory(module, bankProcessorProvider);
  }

  /**
   * get() first pulls a processor, whose own factory needs a BankRepository, before the module is
   * asked for the manager; a null manager raises NullPointerException.
   */
  public static PassbookManager<Message, ? extends PassbookItem> providePassbookTypeHandler(
      PassbookModule instance, BankProcessor<Message, Transaction> bankProcessor) {
    return Objects.requireNonNull(instance.providePassbookTypeHandler(bankProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
