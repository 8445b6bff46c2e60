/*
 * Turns InAppReviewModule's DAO-providing method into a Provider<InAppReviewShowingsDao>. get()
 * resolves the CashbookDatabase and passes it with the stored module to the static helper. That
 * helper calls the module method and throws when the DAO is null.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.di;

import com.taltarix.cashbook.data.db.CashbookDatabase;
import com.taltarix.cashbook.data.entities.inAppReviewShowings.local.InAppReviewShowingsDao;

import java.util.Objects;

import javax.inject.Provider;

public final class InAppReviewModule_ProvideInAppRewViewShowingsDaoFactory implements Provider<InAppReviewShowingsDao> {
	private final InAppReviewModule module;

	private final Provider<CashbookDatabase> cashBookDataBaseProvider;

	public InAppReviewModule_ProvideInAppRewViewShowingsDaoFactory(InAppReviewModule module,
			Provider<CashbookDatabase> cashBookDataBaseProvider) {
		this.module = module;
		this.cashBookDataBaseProvider = cashBookDataBaseProvider;
	}

	@Override
	public InAppReviewShowingsDao get() {
		// Fetches the database from its provider on each call; whether it is the same instance
		// every time is decided by that provider.
		return provideInAppRewViewShowingsDao(module, cashBookDataBaseProvider.get());
	}

	public static InAppReviewModule_ProvideInAppRewViewShowingsDaoFactory create(
			InAppReviewModule module, Provider<CashbookDatabase> cashBookDataBaseProvider) {
		return new InAppReviewModule_ProvideInAppRewViewShowingsDaoFactory(module, cashBookDataBaseProvider);
	}

	/**
	 * Static, so the module method can also be called with a database instance supplied directly
	 * rather than through a provider.
	 */
	public static InAppReviewShowingsDao provideInAppRewViewShowingsDao(InAppReviewModule instance,
			CashbookDatabase cashBookDataBase) {
		InAppReviewShowingsDao dao = instance.provideInAppRewViewShowingsDao(cashBookDataBase);
		// A null from the module surfaces here as a NullPointerException carrying this message.
		Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
