/*
 * Carries a sender's name and logo, as read by the distinct-banks query or from JSON.
 */
package com.taltarix.cashbook.data.entities.passbook.models

import com.google.gson.annotations.SerializedName

class PassbookBank {
    @SerializedName("sender_name")
    var senderName: String?=null

    @SerializedName("sender_logo")
    var senderLogo: String?=null
}
