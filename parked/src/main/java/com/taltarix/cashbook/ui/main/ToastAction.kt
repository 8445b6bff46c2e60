/*
 * Models the toast prompts of the main screen, most of which offer to undo a book or category
 * change. Each case passes its own fixed toastActionEvent to the base class, so callers choose
 * only the case and its data, never the event.
 */
package com.taltarix.cashbook.ui.main

import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction
import wd.a_2

/**
 * Because the class is sealed, a when over ToastAction can cover all nine cases without an else
 * branch.
 */
sealed class ToastAction(val toastActionEvent: a_2) {

    object RestartAppForUpdate : ToastAction(a_2.a_3.a)

    data class UndoBusinessName(
        val bookId: String,
        val businessName: String,
        val postAction: (String) -> Unit,
    ) : ToastAction(a_2.c_2.a)

    data class UndoBusinessOwnerName(
        val bookId: String,
        val ownerName: String,
        val postAction: (String) -> Unit,
    ) : ToastAction(a_2.d_2.a)

    /**
     * The postAction parameters match imageUrl and uploadPending in type and order.
     */
    data class UndoBookImage(
        val bookId: String,
        val imageUrl: String,
        val uploadPending: Int,
        val postAction: (String, Int) -> Unit,
    ) : ToastAction(a_2.b_2.a)

    /**
     * Unlike the business name, owner name and image cases, the cases from here on carry only data
     * and no callback.
     */
    data class UndoDeleteTransaction(
        val transactionId: String
    ) : ToastAction(a_2.g_2.a)

    data class UndoEntryUpdate(
        val categoryTransaction: CategoryTransaction
    ) : ToastAction(a_2.h_2.a)

    data class UndoDeleteCategory(
        val categoryId: String
    ) : ToastAction(a_2.f_2.a)

    data class UndoUpdateCategory(
        val category: Category
    ) : ToastAction(a_2.i_2.a)

    data class UndoCreateCategory(
        val categoryId: String
    ) : ToastAction(a_2.e_2.a)
}
