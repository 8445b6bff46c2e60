/*
 * Named sync kinds, each a singleton carrying its string label.
 */
package com.taltarix.cashbook.data.sync

sealed class SyncType(val type: String) {
    object AB : SyncType("AB")
    object Book : SyncType("Book")
    object CashRegister : SyncType("CashRegister")
}
