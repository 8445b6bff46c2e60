/*
 * Response listing books, with total and returned counts that default to zero.
 */
package com.taltarix.cashbook.data.models.responses

import androidx.annotation.Keep
import com.taltarix.cashbook.data.models.db.book.Book

@Keep
class BooksResponse(
    var total: Int = 0,
    var returned:Int = 0,
    var items: List<Book>
)
