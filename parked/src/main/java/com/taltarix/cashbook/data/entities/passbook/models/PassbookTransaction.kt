/*
 * Defines the Room row stored in passbook_db, which Gson also maps through the serialized names.
 * The companion lets the repository decide whether an incoming entry differs from the stored copy,
 * and whether a type string marks a debit.
 */
package com.taltarix.cashbook.data.entities.passbook.models

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "passbook_db")
class PassbookTransaction {

    /**
     * The repository fills this with the hex MD5 of the message and updatedAt, so re-imports of
     * the same message and time land on the same row.
     */
    @SerializedName("smsHash")
    @PrimaryKey
    @NonNull
    var id: String = ""

    /**
     * The DAO's list queries skip rows where this is null. The empty-string default is not null,
     * so it counts as present.
     */
    @SerializedName("accountId")
    var accountId: String? = ""

    @SerializedName("category")
    var category: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("address")
    var address: String = ""

    @SerializedName("subAddress")
    var subAddress: String = ""

    @SerializedName("accountNumber")
    var accountNumber: String? = null

    @SerializedName("senderName")
    var senderName: String? = null

    @SerializedName("senderLogo")
    var senderLogo: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("details")
    var details: PassbookDetails? = null

    /**
     * The repository copies the SDK's updatedAt into both this field and updatedAt, so for those
     * rows the DAO's second sort key never breaks a tie.
     */
    @SerializedName("dateSent")
    var dateSent: Long = 0

    @SerializedName("amount_number")
    var amount: Double = 0.0

    @SerializedName("deleted")
    var deleted: Int = 0

    @SerializedName("updatedAt")
    var updatedAt: Long = 0

    companion object {
        private const val DEBIT_TRANSACTION = "debit"

        /**
         * This is a case-sensitive substring match: "debit_card" gives true, "Debit" gives false,
         * and null gives false.
         */
        fun isDebit(type: String?): Boolean {
            return type?.contains(DEBIT_TRANSACTION) == true
        }

        /**
         * Two nulls count as equal and a single null counts as different. Message and updatedAt
         * are covered only through id, which is hashed from them; accountId and dateSent are not
         * compared.
         */
        fun isContentTheSame(oldItem: PassbookTransaction?, newItem: PassbookTransaction?): Boolean {
            return if (oldItem == null && newItem == null) {
                true
            } else if (oldItem != null && newItem != null) {
                oldItem.id == newItem.id && oldItem.category == newItem.category &&
                        oldItem.label == newItem.label && oldItem.accountNumber == newItem.accountNumber &&
                        oldItem.senderName == newItem.senderName && oldItem.senderLogo == newItem.senderLogo &&
                        oldItem.amount == newItem.amount && oldItem.deleted == newItem.deleted &&
                        oldItem.address == newItem.address && oldItem.subAddress == newItem.subAddress &&
                        PassbookDetails.isContentTheSame(oldItem.details, newItem.details)
            } else {
                false
            }
        }
    }
}
