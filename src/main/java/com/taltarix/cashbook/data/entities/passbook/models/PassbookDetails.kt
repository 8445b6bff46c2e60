/*
 * Gson model for the JSON details string of an SDK transaction, supplying the amount and account
 * number. Only amount takes part in the change check. A different accountNo is still caught
 * through PassbookTransaction.accountNumber, which copies it.
 */
package com.taltarix.cashbook.data.entities.passbook.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PassbookDetails {

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("accountNo")
    var accountNo: String? = null

    companion object {

        fun isContentTheSame(oldItem: PassbookDetails?, newItem: PassbookDetails?): Boolean {
            return if (oldItem == null && newItem == null) {
                true
            } else if (oldItem != null && newItem != null) {
                oldItem.amount == newItem.amount
            } else false
        }
    }
}
