/*
 * One page of pulled category-transaction links. hasMore signals whether another page follows and
 * defaults to false.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.remote

import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransactionCrossRef

class CategoriesTransactionsResponse (
    var items: List<CategoryTransactionCrossRef>,
    var hasMore: Boolean = false
)
