/*
 * Syncable book entry mapped by Gson, with amount, mode, date, notes and a deletion flag. copy
 * builds an independent duplicate including the inherited audit fields, and areContentSame decides
 * whether two entries match in their compared content.
 */
package com.taltarix.cashbook.data.models.db.transaction

import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.base.Syncable

class Transaction() : Syncable() {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("book_id")
    lateinit var bookId : String

    @SerializedName("payment_mode")
    var mode : String? = null

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("date")
    lateinit var date: String

    @SerializedName("notes")
    lateinit var notes: Notes

    @Transient
    var attachmentsUploadPending = 0

    @SerializedName("deleted")
    var deleted = false

    @SerializedName("sms_hash")
    var smsHash: String? = null


    /**
     * Reading an unset lateinit property throws, so id, bookId, date and notes must all be set
     * before copying.
     */
    fun copy(): Transaction {
        val copyTransaction = Transaction()
        copyTransaction.id = this.id
        copyTransaction.amount = this.amount
        copyTransaction.date = this.date
        copyTransaction.attachmentsUploadPending = this.attachmentsUploadPending
        copyTransaction.deleted = this.deleted
        copyTransaction.mode = this.mode
        copyTransaction.bookId = this.bookId
        copyTransaction.smsHash = this.smsHash
        // A fresh Notes with a new attachment list keeps later edits to the copy from reaching the
        // original.
        copyTransaction.notes = Notes(this.notes.description,this.notes.attachments.toList())
        copyTransaction.createdAt = this.createdAt
        copyTransaction.createdByUser = this.createdByUser
        copyTransaction.createdByDevice = this.createdByDevice
        copyTransaction.updatedAt = this.updatedAt
        copyTransaction.updatedByUser = this.updatedByUser
        copyTransaction.updatedByDevice = this.updatedByDevice
        return copyTransaction
    }

    companion object {
        // attachments are compared in both directions, so their order does not matter
        fun areContentSame(t1: Transaction, t2: Transaction): Boolean {
            // Date, bookId and smsHash are not compared, and duplicates are ignored, so
            // attachments [a, a, b] and [a, b] count as equal.
            return ((t1.amount == t2.amount)
                    && t1.id == t2.id
                    && (t1.deleted == t2.deleted)
                    && (t1.mode == t2.mode)
                    && (t1.notes.description == t2.notes.description)
                    && (t1.notes.attachments.containsAll(t2.notes.attachments)
                    && (t2.notes.attachments.containsAll(t1.notes.attachments))))
        }
    }

    /**
     * A null mode returns false.
     */
    fun isOnline() : Boolean{
        if (mode == PaymentMode.ONLINE.value){
            return true
        }
        return false
    }
}
