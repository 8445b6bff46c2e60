/*
 * Builds SearchTransactionsUseCase objects from a TransactionRepository, a PerformanceCollector
 * and a SearchQueryTimeExceedsThresholdTriggerer, each held as an a_2 reference. get() reads all
 * three references on every call, in that order, and passes the results to newInstance(), which
 * calls the use case's constructor. The constructor and create() only store the references. The
 * triggerer type is the one that SearchQueryTimeExceedsThresholdTriggerer_Factory in this package
 * builds.
 */
package com.taltarix.cashbook.ui.search;

import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;

import performance.PerformanceCollector;

import yh.a_2;

public final class SearchTransactionsUseCase_Factory implements a_2<SearchTransactionsUseCase> {
  private final a_2<TransactionRepository> transactionRepoProvider;

  /**
   * The collector is typed on QueryParameters and SearchTransactionsUseCase.SearchState, so a
   * collector with different type arguments does not fit here.
   */
  private final a_2<PerformanceCollector<QueryParameters, SearchTransactionsUseCase.SearchState>> performanceCollectorProvider;

  private final a_2<SearchQueryTimeExceedsThresholdTriggerer> queryTimeExceedsThresholdProvider;

  public SearchTransactionsUseCase_Factory(a_2<TransactionRepository> transactionRepoProvider,
      a_2<PerformanceCollector<QueryParameters, SearchTransactionsUseCase.SearchState>> performanceCollectorProvider,
      a_2<SearchQueryTimeExceedsThresholdTriggerer> queryTimeExceedsThresholdProvider) {
    this.transactionRepoProvider = transactionRepoProvider;
    this.performanceCollectorProvider = performanceCollectorProvider;
    this.queryTimeExceedsThresholdProvider = queryTimeExceedsThresholdProvider;
  }

  @Override
  public SearchTransactionsUseCase get() {
    // Arguments go in constructor order: repository, collector, then triggerer. All three types
    // differ, so a swap would not compile.
    return newInstance(transactionRepoProvider.get(), performanceCollectorProvider.get(), queryTimeExceedsThresholdProvider.get());
  }

  public static SearchTransactionsUseCase_Factory create(
      a_2<TransactionRepository> transactionRepoProvider,
      a_2<PerformanceCollector<QueryParameters, SearchTransactionsUseCase.SearchState>> performanceCollectorProvider,
      a_2<SearchQueryTimeExceedsThresholdTriggerer> queryTimeExceedsThresholdProvider) {
    return new SearchTransactionsUseCase_Factory(transactionRepoProvider, performanceCollectorProvider, queryTimeExceedsThresholdProvider);
  }

  /**
   * Builds the use case straight from resolved objects, skipping the references; the parameter
   * list must track the use case's constructor.
   */
  public static SearchTransactionsUseCase newInstance(TransactionRepository transactionRepo,
      PerformanceCollector<QueryParameters, SearchTransactionsUseCase.SearchState> performanceCollector,
      SearchQueryTimeExceedsThresholdTriggerer queryTimeExceedsThreshold) {
    return new SearchTransactionsUseCase(transactionRepo, performanceCollector, queryTimeExceedsThreshold);
  }
}
