/*
 * Builds CountTransactionsUseCase objects from one TransactionRepository reference. get() reads
 * that reference on every call and passes the result to newInstance(), so each get() yields a new
 * use case. The constructor and create() only store the reference.
 */
package com.taltarix.cashbook.ui.search;

import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;

import yh.a_2;

public final class CountTransactionsUseCase_Factory implements a_2<CountTransactionsUseCase> {
  private final a_2<TransactionRepository> transactionRepoProvider;

  public CountTransactionsUseCase_Factory(
      a_2<TransactionRepository> transactionRepoProvider) {
    this.transactionRepoProvider = transactionRepoProvider;
  }

  @Override
  public CountTransactionsUseCase get() {
    return newInstance(transactionRepoProvider.get());
  }

  public static CountTransactionsUseCase_Factory create(
      a_2<TransactionRepository> transactionRepoProvider) {
    return new CountTransactionsUseCase_Factory(transactionRepoProvider);
  }

  /**
   * Callers that already hold a repository can use this directly, without any reference lookup.
   */
  public static CountTransactionsUseCase newInstance(TransactionRepository transactionRepo) {
    return new CountTransactionsUseCase(transactionRepo);
  }
}
