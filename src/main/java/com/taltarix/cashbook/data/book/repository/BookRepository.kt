/*
 * Repository contract for books that also carries the sync operations of SyncRepository. It gives
 * reads as LiveData, as a paging source or as plain values, and covers book creation, updates and
 * a stored PIN code.
 */
package com.taltarix.cashbook.data.book.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sync.SyncRepository

interface BookRepository : SyncRepository {

    fun getBooks(): LiveData<List<Book>>
    fun getBooksNonLive(): List<Book>
    suspend fun getBooksCount(): Int
    fun getBook(bookId: String): LiveData<Book?>
    suspend fun getBookNonLive(bookId: String): Book?
    suspend fun addBook(businessName: String? = "My Book", user: User?, deviceModel: DeviceModel?): String
    suspend fun updateBook(book: Book)
    suspend fun getCurrentBook(): Book?
    fun getPagedBooks(): PagingSource<Int, Book>
    fun getPin(): String?
    fun setPin(pinCode: String)
    fun removePin()
}
