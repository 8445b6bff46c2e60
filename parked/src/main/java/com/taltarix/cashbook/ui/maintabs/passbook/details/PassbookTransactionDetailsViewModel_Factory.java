/*
 * Builds PassbookTransactionDetailsViewModel instances from four held providers: transaction and
 * passbook repositories, an analytics helper and a shared-preferences helper. get() pulls one
 * value from each provider and hands the four values to newInstance, which calls the view model's
 * constructor. The static create offers the same construction as the constructor, and newInstance
 * skips the providers when the values are already in hand.
 */
package com.taltarix.cashbook.ui.maintabs.passbook.details;

import com.taltarix.cashbook.data.entities.passbook.repository.PassbookRepository;
import com.taltarix.cashbook.data.entities.transaction.repository.TransactionRepository;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class PassbookTransactionDetailsViewModel_Factory implements a_2<PassbookTransactionDetailsViewModel> {
    /**
     * The fields are declared in alphabetical order, but the constructor and newInstance take the
     * values in a different order, so match them by type, not by position.
     */
    private final a_2<AnalyticsHelper> analyticsHelperProvider;
    private final a_2<PassbookRepository> passbookRepositoryProvider;
    private final a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;
    private final a_2<TransactionRepository> transactionRepositoryProvider;

    /**
     * The parameter order is transaction, passbook, analytics, preferences. This order must match
     * the view model's constructor, because newInstance passes the values through positionally.
     */
    public PassbookTransactionDetailsViewModel_Factory(a_2<TransactionRepository> provider, a_2<PassbookRepository> provider2, a_2<AnalyticsHelper> provider3, a_2<SharedPreferencesHelper> provider4) {
        this.transactionRepositoryProvider = provider;
        this.passbookRepositoryProvider = provider2;
        this.analyticsHelperProvider = provider3;
        this.sharedPreferencesHelperProvider = provider4;
    }

    public static PassbookTransactionDetailsViewModel_Factory create(a_2<TransactionRepository> provider, a_2<PassbookRepository> provider2, a_2<AnalyticsHelper> provider3, a_2<SharedPreferencesHelper> provider4) {
        return new PassbookTransactionDetailsViewModel_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Takes the four dependencies already resolved and calls the view model's constructor in the
     * same order.
     */
    public static PassbookTransactionDetailsViewModel newInstance(TransactionRepository transactionRepository, PassbookRepository passbookRepository, AnalyticsHelper analyticsHelper, SharedPreferencesHelper sharedPreferencesHelper) {
        return new PassbookTransactionDetailsViewModel(transactionRepository, passbookRepository, analyticsHelper, sharedPreferencesHelper);
    }

    @Override
    public PassbookTransactionDetailsViewModel get() {
        // Each call fetches all four dependencies fresh, in the order transaction, passbook,
        // analytics, preferences, and returns a new view model.
        return newInstance(this.transactionRepositoryProvider.get(), this.passbookRepositoryProvider.get(), this.analyticsHelperProvider.get(), this.sharedPreferencesHelperProvider.get());
    }
}
