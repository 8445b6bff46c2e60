/*
 * Gson-mapped record of one passbook entry, carrying account, sender, message, amount and a
 * free-text details field; isDebit classifies an entry from that details text alone.
 */
package com.taltarix.cashbook.data.models.db.passbook

import com.google.gson.annotations.SerializedName

class PassbookTransaction {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("account_id")
    var accountId: String? = null

    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("date")
    var date: Long = 0L

    @SerializedName("amount")
    var amount = 0.0

    @SerializedName("sender_name")
    var senderName: String? = null

    @SerializedName("sender_logo")
    var senderLogo: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("details")
    var details = ""

    @SerializedName("deleted")
    var deleted: Int = 0

    @SerializedName("category")
    var category: String? = null

    @SerializedName("label")
    var label: String? = null

    companion object {
        /**
         * The match is case-sensitive on the substring "debit", so null gives false and "DEBIT"
         * also gives false.
         */
        fun isDebit(details: String?): Boolean {
            return details != null && details.contains("debit")
        }
    }
}
