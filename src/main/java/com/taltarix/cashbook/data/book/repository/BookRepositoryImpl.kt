/*
 * Keeps cash books in a local database and reconciles them with a server through the DAO, shared
 * preferences, a sync scheduler, the API client and an image uploader. Local edits from addBook
 * and updateBook are stamped, flagged dirty and followed by a queued background sync. sync first
 * uploads pending business images, then pushes dirty books, and pulls server pages only when the
 * push succeeds. Dirty rows are protected during the pull so unpushed local edits are not
 * overwritten by server copies.
 */
package com.taltarix.cashbook.data.book.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.IdGenerator
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.book.local.BookDao
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.models.db.book.BookPropertiesMetaKey
import com.taltarix.cashbook.data.models.requests.BooksRequest
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import androidx.paging.PagingSource

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val syncWorkManager : SyncWorkManager,
    private val apiClient: ApiClient,
    private val saveImageRemote: SaveImageRemote
) : BookRepository {
    override fun getBook(bookId: String): LiveData<Book?> = bookDao.getBook(bookId)
    override suspend fun getBookNonLive(bookId: String): Book? = bookDao.getNonLiveBook(bookId)

    override fun getBooks(): LiveData<List<Book>> = bookDao.getBooks()
    override suspend fun getBooksCount(): Int = bookDao.getBooksCount()

    override fun getBooksNonLive(): List<Book> = bookDao.getNonLiveBooks()

    /**
     * The current book id comes from shared preferences, so this returns null when no stored book
     * matches that id.
     */
    override suspend fun getCurrentBook() = getBookNonLive(sharedPreferencesHelper.bookIdValue)

    override fun getPagedBooks(): PagingSource<Int, Book> = bookDao.getPagedBooks()

    override fun getPin(): String? = sharedPreferencesHelper.getPin()

    override fun removePin() = sharedPreferencesHelper.removePin()

    override fun setPin(pinCode: String) {
        sharedPreferencesHelper.setPin(pinCode)
    }

    /**
     * Returns true only when every push batch and every pull page succeeds. A failed push skips
     * the pull entirely.
     */
    override suspend fun sync(): Boolean {
        if (bookDao.noOfBooksWithoutImageSync()>0) {
            val dirtyBooksWithImage = bookDao.booksWithoutImageSync()
            if (dirtyBooksWithImage.isNotEmpty()) {
                for (book in dirtyBooksWithImage) {
                    val businessImage = book.businessImage
                    if (businessImage!=null) {
                        // When the returned value differs from the stored one, the book takes that
                        // value, its upload flag is cleared and it is marked dirty. The next push
                        // then sends the new image value to the server.
                        val businessImageDownloaded = saveImageRemote.saveImage(businessImage)
                        if (book.businessImage!= businessImageDownloaded) {
                            book.businessImage =businessImageDownloaded
                            book.businessImageUploadPending=0
                            book.dirty = 1
                        }
                    }
                }
                // All fetched books are written back, including those whose image did not change.
                bookDao.updateEntries(dirtyBooksWithImage)
            }
        }
        // Pushing before pulling clears local dirty flags first. Otherwise the pull would skip
        // those rows as still dirty.
        return if (pushEntries()) {
            pullEntries()
        } else false
    }

    private suspend fun pullEntries(): Boolean {
        // Paging resumes from the stored server sequence, in pages of 100. The position is re-read
        // after each page because the rows inserted by that page move it forward.
        var serverSeqPosition = bookDao.serverSeq()
        var connectionResponse =
            apiCall { apiClient.pullBooks(serverSeqPosition, 100) }
        while (connectionResponse is Outcome.Success) {
            // Sorting by serverSeq applies each page in server order.
            connectionResponse.data.items.sortedBy { it.serverSeq }
                .forEach { book ->
                    val dbBook = bookDao.getOneSync(book.bookId)
                    // A book not yet stored locally is inserted as clean. An existing book is
                    // replaced only when its local dirty flag is exactly 0. A null or nonzero flag
                    // keeps the local row untouched until it is pushed.
                    if (dbBook == null)  {
                        book.dirty = 0
                        bookDao.insertBook(book)
                    } else if (dbBook.dirty != null && dbBook.dirty==0) {
                        // A server copy would otherwise overwrite an image that is still waiting
                        // to upload, so the local image and its pending flag are carried over.
                        if (dbBook.businessImageUploadPending != 0) {
                            book.businessImage = dbBook.businessImage
                            book.businessImageUploadPending = dbBook.businessImageUploadPending
                        }
                        book.dirty = 0
                        bookDao.updateBook(book)
                    }

                }
            // Equal total and returned counts mark the last page. For example, total 100 with
            // returned 100 ends the loop with true. Any non-success response ends it with false.
            if (connectionResponse.data.total == connectionResponse.data.returned) {
                return true
            }
            serverSeqPosition = bookDao.serverSeq()
            connectionResponse =
                apiCall { apiClient.pullBooks(serverSeqPosition, 100) }

        }
        return false
    }

    override suspend fun addBook(businessName: String?, user: User?, deviceModel: DeviceModel?): String {
        val currentTime = IdGenerator.currentTimeInMillis()
        val bookId = IdGenerator.khataUUID()
        // Ids missing from the passed user or device fall back to the values saved in shared
        // preferences.
        val userId = user?.userId ?: sharedPreferencesHelper.getUserId()
        val deviceId = deviceModel?.deviceId ?: sharedPreferencesHelper.getDeviceId()

        val book = Book().apply {
            this.bookId = bookId
            ownerId = userId
            enableSmsAlerts = 1
            createdAt = currentTime
            createdByUser = userId
            createdByDevice = deviceId
            updatedAt = currentTime
            updatedByUser = userId
            updatedByDevice = deviceId
            // A server sequence of 0 and dirty 1 mean the new book has no server copy yet, so the
            // next push sends it.
            serverSeq = 0
            dirty = 1
            businessImageUploadPending = 0
            this.businessName = businessName?.capitalizeWords()
            businessPhone = user?.phone ?: sharedPreferencesHelper.getPhoneNumber()

        }
        bookDao.insertBook(book)

        syncWorkManager.enqueueSync(SyncType.Book)
        return bookId
    }

    private suspend fun pushEntries(): Boolean {
        var totalDirtyEntries = bookDao.noOfDirtyEntries()
        // The count is taken once, and each batch is subtracted from it. Books that become dirty
        // while the loop runs therefore do not keep the loop going.
        while (totalDirtyEntries > 0) {
            val dirtyBooks = bookDao.dirtyEntries()
            if (dirtyBooks.isEmpty()) return true

            var maxUpdateTime = 0L

            for (book in dirtyBooks) {
                // Images still pending upload are nulled on the objects being sent, so their local
                // values are not pushed.
                if(book.businessImageUploadPending!=0) {
                    book.businessImage = null
                }
                if (book.updatedAt > maxUpdateTime)
                    maxUpdateTime = book.updatedAt
            }

            val connectionResponse = apiCall { apiClient.pushBooks(BooksRequest(dirtyBooks)) }
            if (connectionResponse !is Outcome.Success) return false

            // The newest updatedAt in the batch is passed on. For example, batch times 1000 and
            // 1500 pass 1500.
            bookDao.setNonDirty(maxUpdateTime)
            totalDirtyEntries -= dirtyBooks.size
        }
        return true
    }

    override suspend fun updateBook(book: Book) {
        book.updatedByDevice = sharedPreferencesHelper.getDeviceId()
        book.updatedByUser = sharedPreferencesHelper.getUserId()
        book.updatedAt = IdGenerator.currentTimeInMillis()
        book.dirty = 1
        book.businessName = book.businessName?.capitalizeWords()
        // propertiesMeta is rebuilt from scratch on every update. Only the BusinessCategorySuffix
        // key produces an entry, shaped as {key: {"timestamp": time or null, "value": suffix}}.
        // When the suffix is null the result is "{}".
        val propertiesMeta = JsonObject()
        for (key in BookPropertiesMetaKey.map.keys) {
            when(key) {
                BookPropertiesMetaKey.BusinessCategorySuffix.keyName -> {
                    book.bookPropertiesMetaEntity?.businessCategorySuffix?.let {
                        val item = JsonObject().apply {
                            add(
                                "timestamp",
                                if (book.bookPropertiesMetaEntity?.businessCategorySuffixTimeStamp == null) JsonNull.INSTANCE else {
                                    JsonPrimitive(book.bookPropertiesMetaEntity?.businessCategorySuffixTimeStamp)
                                })
                            add("value", JsonPrimitive(it.toString()))
                        }
                        propertiesMeta.add(key, item)
                    }
                }
            }
        }
        book.propertiesMeta = propertiesMeta.toString()
        bookDao.updateBook(book)
        syncWorkManager.enqueueSync(SyncType.Book)
    }

    // Title-cases the first non-whitespace character of each word and lower-cases the rest.
    private fun String.capitalizeWords(): String {
        // For example, "  jOHN sMITH" becomes "  John Smith". The leading spaces leave atWordStart
        // true, 'j' becomes 'J', "OHN" is lower-cased, and the space resets the flag before 's'.
        val builder = StringBuilder(this)
        var atWordStart = true
        for (index in 0 until builder.length) {
            val ch = builder[index]
            if (atWordStart) {
                if (!Character.isWhitespace(ch)) {
                    builder.setCharAt(index, Character.toTitleCase(ch))
                    atWordStart = false
                }
            } else if (Character.isWhitespace(ch)) {
                atWordStart = true
            } else {
                builder.setCharAt(index, Character.toLowerCase(ch))
            }
        }
        return builder.toString()
    }
}
