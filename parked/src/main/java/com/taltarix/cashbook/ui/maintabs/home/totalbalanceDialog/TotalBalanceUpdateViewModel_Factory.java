/*
 * Produces a new TotalBalanceUpdateViewModel on each get() call. It pulls an AnalyticsHelper from
 * the held analyticsHelperProvider each time.
 */
package com.taltarix.cashbook.ui.maintabs.home.totalbalanceDialog;

import analytics.AnalyticsHelper;

import yh.a_2;

public final class TotalBalanceUpdateViewModel_Factory implements a_2<TotalBalanceUpdateViewModel> {
    private final a_2<AnalyticsHelper> analyticsHelperProvider;

    public TotalBalanceUpdateViewModel_Factory(a_2<AnalyticsHelper> provider) {
        this.analyticsHelperProvider = provider;
    }

    public static TotalBalanceUpdateViewModel_Factory create(a_2<AnalyticsHelper> provider) {
        return new TotalBalanceUpdateViewModel_Factory(provider);
    }

    /**
     * Builds the view model directly from a helper that is already at hand, without going through
     * the stored provider.
     */
    public static TotalBalanceUpdateViewModel newInstance(AnalyticsHelper analyticsHelper) {
        return new TotalBalanceUpdateViewModel(analyticsHelper);
    }

    @Override
    public TotalBalanceUpdateViewModel get() {
        // The helper is fetched at every call, so each view model gets whatever that provider
        // returns at that moment.
        return newInstance(this.analyticsHelperProvider.get());
    }
}
