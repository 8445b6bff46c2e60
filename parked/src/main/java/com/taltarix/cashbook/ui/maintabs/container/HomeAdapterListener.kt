/*
 * Callback contract for moving a tab adapter to the position given by a FragmentsOrder entry.
 */
package com.taltarix.cashbook.ui.maintabs.container

interface HomeAdapterListener {
    fun changeHomeAdapterIndex(order: FragmentsOrder, smoothScroll: Boolean = true)
}
