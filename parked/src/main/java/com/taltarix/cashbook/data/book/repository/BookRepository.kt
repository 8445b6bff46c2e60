package com.taltarix.cashbook.data.book.repository

import androidx.lifecycle.LiveData
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sync.SyncRepository
import i.v.h1

/**
 * Also a SyncRepository, so implementations carry the sync contract alongside book access.
 */
interface BookRepository : SyncRepository {

    val books: LiveData<List<Book?>?>
    val booksNonLive: List<Book>
    suspend fun getBooksCount(): Int
    fun getBook(id: String?): LiveData<Book>
    suspend fun getBookNonLive(id: String): Book?
    suspend fun addBook(name: String = "My Book", user: User, model: DeviceModel): String?
    suspend fun updateBook(book: Book?)
    suspend fun getCurrentBook(): Book
    val pagedBooks: h1<Int?, Book?>?
    var pin: String?
    fun removePin()
}
