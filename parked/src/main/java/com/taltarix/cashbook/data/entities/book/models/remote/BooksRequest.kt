/*
 * Wraps a list of books as the request body for upload.
 */
package com.taltarix.cashbook.data.entities.book.models.remote

import androidx.annotation.Keep

import com.taltarix.cashbook.data.entities.book.models.Book

@Keep
class BooksRequest(var books: List<Book>)
