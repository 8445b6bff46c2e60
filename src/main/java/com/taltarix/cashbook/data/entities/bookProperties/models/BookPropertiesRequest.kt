/*
 * Wraps book_properties rows in a list field named rows.
 */
package com.taltarix.cashbook.data.entities.bookProperties.models

class BookPropertiesRequest(var rows: List<BookProperties>)
