/*
 * Gson-mapped holder for a sender's name and logo, both nullable strings.
 */
package com.taltarix.cashbook.data.models.db.passbook

import com.google.gson.annotations.SerializedName

class PassbookBank {
    @SerializedName("sender_name")
    var senderName: String? = null

    @SerializedName("sender_logo")
    var senderLogo: String? = null
}
