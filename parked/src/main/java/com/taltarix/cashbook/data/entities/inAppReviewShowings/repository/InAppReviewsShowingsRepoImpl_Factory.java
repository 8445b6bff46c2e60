/*
 * Builds InAppReviewsShowingsRepoImpl objects from a DAO supplied through a Provider. The static
 * create wraps a DAO provider in this factory, and each get call fetches a DAO and hands it to
 * newInstance, which constructs a new repository every time with no caching.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.repository;

import com.taltarix.cashbook.data.entities.inAppReviewShowings.local.InAppReviewShowingsDao;

import inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppReviewsShowingsRepoImpl_Factory implements Provider {
  private final Provider<InAppReviewShowingsDao> daoProvider;

  public InAppReviewsShowingsRepoImpl_Factory(Provider<InAppReviewShowingsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public InAppReviewsShowingsRepoImpl get() {
    // The DAO is fetched on every call rather than in the constructor, so each repository gets
    // whatever the DAO provider returns at that moment.
    return newInstance(daoProvider.get());
  }

  public static InAppReviewsShowingsRepoImpl_Factory create(
      Provider<InAppReviewShowingsDao> daoProvider) {
    return new InAppReviewsShowingsRepoImpl_Factory(daoProvider);
  }

  public static InAppReviewsShowingsRepoImpl newInstance(InAppReviewShowingsDao dao) {
    return new InAppReviewsShowingsRepoImpl(dao);
  }
}
