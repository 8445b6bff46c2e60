/*
 * A Serializable holder for a book's property flag and timestamps. @Keep stops code-shrinking
 * tools from removing or renaming it.
 */
package com.taltarix.cashbook.data.entities.book.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BookPropertiesMetaEntity : Serializable {

    var businessCategorySuffix : Boolean? = null

    var businessCategorySuffixTimeStamp : Long = 0L

    var addressTimestamp : Long = 0L

    var shareUpdateContactTimeStamp : Long = 0L
}
