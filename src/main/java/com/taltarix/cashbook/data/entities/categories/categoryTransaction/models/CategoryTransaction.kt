/*
 * Holds a transaction together with its category; the category is nullable, so callers must handle
 * its absence.
 */
package com.taltarix.cashbook.data.entities.categories.categoryTransaction.models

import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.models.db.transaction.Transaction

data class CategoryTransaction(
    val transaction: Transaction,
    val category: Category?
)
