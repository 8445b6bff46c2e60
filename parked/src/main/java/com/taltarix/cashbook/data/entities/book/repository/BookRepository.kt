/*
 * Defines how books are stored and synced: observable and one-shot reads, adding and updating
 * books, tracking the current book and a default name, and a pin that can be read, set or removed.
 * Because it extends SyncRepository, an implementation can also be handed to a sync worker.
 */
package com.taltarix.cashbook.data.entities.book.repository

import androidx.lifecycle.LiveData

import com.taltarix.cashbook.data.entities.book.models.Book
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO
import com.taltarix.cashbook.data.entities.user.models.DeviceModel
import com.taltarix.cashbook.data.entities.user.models.User
import com.taltarix.cashbook.data.sync.SyncRepository

import y1.n1_2

interface BookRepository : SyncRepository{
    val books: LiveData<List<Book>>
    /**
     * The NonLive variants are one-shot suspend reads that return a value instead of LiveData.
     */
    suspend fun getBooksNonLive(): List<Book>
    suspend fun getBooksCount(): Int
    fun getBook(bookId: String): LiveData<Book?>
    suspend fun getBookNonLive(bookId: String): Book?
    suspend fun addBook(
        bookName: String = "My Ledger",
        user: User? = null,
        device: DeviceModel? = null,
    ): String
    suspend fun updateBook(bookEntity: Book)
    suspend fun getBookIfPresent(bookId: String): Book?
    suspend fun getCurrentBook(): Book?
    suspend fun refreshCurrentBook(defaultBookName: String)
    fun getCurrentBookIdNonLive(): String?
    val currentBookId: LiveData<String?>
    var defaultBookName: String
    val pagedBooks: n1_2<Int, BookChooseDTO>
    /**
     * Null is allowed when no pin has been stored.
     */
    fun getPin(): String?
    fun setPin(pinCode: String)
    fun removePin()
}
