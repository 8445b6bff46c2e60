/*
 * Serializable note body: description text plus attachment strings, both defaulting to empty.
 */
package com.taltarix.cashbook.data.models.db.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Notes(
        @field:SerializedName("description")
        var description: String = "",
        @field:SerializedName("attachments")
        var attachments: List<String> = emptyList()
)
