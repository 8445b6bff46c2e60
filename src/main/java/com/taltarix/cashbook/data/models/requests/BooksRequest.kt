/*
 * Wraps a list of Book entities as a single request body.
 */
package com.taltarix.cashbook.data.models.requests

import androidx.annotation.Keep
import com.taltarix.cashbook.data.models.db.book.Book

@Keep
class BooksRequest(var books: List<Book>)
