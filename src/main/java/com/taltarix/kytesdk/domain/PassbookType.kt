/*
 * Closed set of passbook kinds, each carrying its string type identifier.
 */
package com.taltarix.kytesdk.domain

sealed class PassbookType (val type: String) {
    object Wallet: PassbookType("wallet")
    object Bank: PassbookType("bank")
}
