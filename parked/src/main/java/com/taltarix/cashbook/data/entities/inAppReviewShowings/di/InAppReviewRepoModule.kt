/*
 * Dagger module that binds the review showings repository interface to its Room-backed
 * implementation. Code depending on the interface therefore receives that implementation.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.di

import com.taltarix.cashbook.data.entities.inAppReviewShowings.repository.InAppReviewsShowingsRepo
import com.taltarix.cashbook.data.entities.inAppReviewShowings.repository.InAppReviewsShowingsRepoImpl
import dagger.Binds
import dagger.Module

@Module
abstract class InAppReviewRepoModule {
    /**
     * Binds has no body: Dagger constructs the implementation wherever the interface is requested.
     */
    @Binds
    abstract fun bindInAppReviewShowingsRepository(impl: InAppReviewsShowingsRepoImpl): InAppReviewsShowingsRepo
}
