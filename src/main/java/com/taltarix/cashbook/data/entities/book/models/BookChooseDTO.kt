/*
 * The row shape for the book list. entriesCount holds each book's joined entry count.
 */
package com.taltarix.cashbook.data.entities.book.models

data class BookChooseDTO(
    var bookId: String,
    var businessName: String?= null,
    var lastOpened: Long,
    var entriesCount: Int,
    var businessImage: String? = null
)
