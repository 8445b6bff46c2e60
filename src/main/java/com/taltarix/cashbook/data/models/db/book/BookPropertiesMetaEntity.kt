/*
 * Serializable holder of book property metadata; the timestamps default to 0 and the suffix flag
 * to null.
 */
package com.taltarix.cashbook.data.models.db.book

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BookPropertiesMetaEntity : Serializable {
    var addressTimestamp: Long = 0
    var businessCategorySuffix: Boolean? = null
    var businessCategorySuffixTimeStamp: Long = 0
    var shareUpdateContactTimeStamp: Long = 0
}
