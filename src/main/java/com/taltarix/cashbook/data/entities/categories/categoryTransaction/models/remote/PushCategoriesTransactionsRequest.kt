/*
 * Wraps category-transaction links for pushing. The annotation puts the list under the JSON key
 * "categoryRows" when Gson serializes it.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.remote

import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef

import com.google.gson.annotations.SerializedName

class PushCategoriesTransactionsRequest (
    @field:SerializedName("categoryRows")
    var categoryRows: List<CategoryTransactionCrossRef>
)
