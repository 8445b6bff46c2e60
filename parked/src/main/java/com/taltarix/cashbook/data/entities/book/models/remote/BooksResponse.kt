/*
 * Holds pulled books plus total and returned counts, both defaulting to zero.
 */
package com.taltarix.cashbook.data.entities.book.models.remote

import androidx.annotation.Keep

import com.taltarix.cashbook.data.entities.book.models.Book

@Keep
class BooksResponse(
    var total:Int = 0,
    var returned:Int = 0,
    var items:List<Book>
)
