/*
 * Exposes the database's in-app review showings DAO through a factory method that takes the
 * database and returns its DAO accessor.
 */
package com.taltarix.cashbook.data.entities.inAppReviewShowings.di

import com.taltarix.cashbook.data.db.CashbookDatabase
import com.taltarix.cashbook.data.entities.inAppReviewShowings.local.InAppReviewShowingsDao

class InAppReviewModule {
        fun provideInAppRewViewShowingsDao(cashBookDataBase: CashbookDatabase): InAppReviewShowingsDao{
            return cashBookDataBase.inAppReviewShowingsDao()
        }
}
