package com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.remote

import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef

import gc.b_2

/**
 * Body that pushes category-transaction cross-refs to the server in one call.
 */
class PushCategoriesTransactionsRequest (
    @field:b_2("categoryRows")
    var categoryRows: List<CategoryTransactionCrossRef>
)
