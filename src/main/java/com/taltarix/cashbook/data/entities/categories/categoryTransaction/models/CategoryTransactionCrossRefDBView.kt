/*
 * Read-only Room view over live links that renames columns to the camel-case property names so
 * Room can map rows onto them.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.models

import androidx.room.DatabaseView

@DatabaseView(CategoryTransactionCrossRefDBView.CATEGORY_TRANSACTION_VIEW)
class CategoryTransactionCrossRefDBView(
    var categoryId: String="",
    var transactionId: String="",
) {

    companion object {
        const val CATEGORY_TRANSACTION_VIEW_SQL_NAME = "category_transaction_view"
        /**
         * Filters out soft-deleted rows, so queries on this view never see links marked by the
         * DAO's delete.
         */
        const val CATEGORY_TRANSACTION_VIEW =
            "SELECT category_id as categoryId," +
                    "transaction_id as transactionId " +
                    "FROM categories_transactions " +
                    "WHERE deleted = 0"
    }


}
