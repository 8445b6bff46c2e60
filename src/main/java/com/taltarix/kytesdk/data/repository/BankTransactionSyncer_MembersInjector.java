/*
 * Sets the bankRepository field of a BankTransactionSyncer. injectMembers asks the provider for a
 * repository on every call, so whether syncers share one repository depends on the provider.
 */
package com.taltarix.kytesdk.data.repository;

import com.taltarix.kytesdk.domain.repository.BankRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankTransactionSyncer_MembersInjector implements MembersInjector<BankTransactionSyncer> {
  private final Provider<BankRepository> bankRepositoryProvider;

  public BankTransactionSyncer_MembersInjector(Provider<BankRepository> bankRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  public static MembersInjector<BankTransactionSyncer> create(
      Provider<BankRepository> bankRepositoryProvider) {
    return new BankTransactionSyncer_MembersInjector(bankRepositoryProvider);
  }

  @Override
  public void injectMembers(BankTransactionSyncer instance) {
    injectBankRepository(instance, bankRepositoryProvider.get());
  }

  /**
   * The static form lets a caller that has already built a repository assign it without going
   * through a provider.
   */
  public static void injectBankRepository(BankTransactionSyncer instance,
      BankRepository bankRepository) {
    instance.bankRepository = bankRepository;
  }
}
