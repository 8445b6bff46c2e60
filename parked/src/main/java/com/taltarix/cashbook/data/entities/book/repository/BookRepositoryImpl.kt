/*
 * Keeps a local database of books in step with a server and marks local edits so they are sent
 * later. addBook and updateBook write rows with dirty set to 1 through BookDao and queue a Book
 * sync. sync() then uploads pending business images, pushes dirty rows in batches, pulls server
 * changes page by page, and finally checks that the current book id still points to a book that is
 * not deleted. The dirty flag is the state these steps share: a pull never overwrites a row that
 * is still dirty, so pushing first lets server copies reach rows that were just uploaded.
 */
package com.taltarix.cashbook.data.entities.book.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.book.local.BookDao
import com.taltarix.cashbook.data.entities.book.models.Book
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO
import com.taltarix.cashbook.data.entities.book.models.BookPropertiesMetaKey
import com.taltarix.cashbook.data.entities.book.models.remote.BooksRequest
import com.taltarix.cashbook.data.entities.book.remote.BookApi
import com.taltarix.cashbook.data.entities.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.entities.user.models.DeviceModel
import com.taltarix.cashbook.data.entities.user.models.User
import com.taltarix.cashbook.data.network.Outcome
import com.taltarix.cashbook.data.sharedpref.SettingsConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.utils.IdGenerator
import y1.n1_2

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val settingsConfig: SettingsConfig,
    private val syncWorkManager: SyncWorkManager,
    internal val bookApi: BookApi,
    private val saveImageRemote: SaveImageRemote,
    context: Context
) : BookRepository {
    override fun getBook(bookId: String): LiveData<Book?> {
        return bookDao.getBook(bookId)
    }

    override suspend fun getBookIfPresent(bookId: String): Book? {
        return bookDao.getBookIfPresent(bookId)
    }

    override suspend fun getBookNonLive(bookId: String): Book {
        return bookDao.getBookNonLive(bookId)
    }

    override val books: LiveData<List<Book>>
        get() = bookDao.getBooks()

    override suspend fun getBooksCount(): Int {
        return bookDao.getBooksCount()
    }

    override suspend fun getBooksNonLive(): List<Book> {
        return bookDao.getBooksNonLive()
    }

    /**
     * Reads the book whose id is stored in preferences as the current one. Unlike
     * getBookIfPresent, the return type is non-null.
     */
    override suspend fun getCurrentBook(): Book {
        return getBookNonLive(sharedPreferencesHelper.bookIdNonLive)
    }

    /**
     * Builds a new book with serverSeq 0 and dirty set to 1, so the next push uploads it. The user
     * and device ids come from the arguments, or from preferences when those are null. The
     * creation and update audit fields share one timestamp.
     */
    override suspend fun addBook(bookName: String, user: User?, device: DeviceModel?): String {
        val currentTime = IdGenerator.currentTimeInMillis()
        val bookId = IdGenerator.khataUUID()
        val userId = user?.userId ?: sharedPreferencesHelper.userId
        val deviceId = device?.deviceId ?: sharedPreferencesHelper.deviceId
        val bookEntity = Book().apply {
            this.bookId = bookId
            this.ownerId = userId
            this.enableSmsAlerts = 1
            createdAt = currentTime
            createdByUser = userId
            createdByDevice = deviceId
            updatedAt = currentTime
            updatedByUser = userId
            updatedByDevice = deviceId
            serverSeq = 0L
            dirty = 1
            businessImageUploadPending = 0
            this.businessName = bookName.toTitleCase()
            businessPhone = user?.phone ?: sharedPreferencesHelper.phoneNumber
        }

        bookDao.insertBook(bookEntity)
        // The sync runs in the background after the insert, so the new id is returned without
        // waiting for the server.
        syncWorkManager.enqueueSync(SyncType.Book)
        return bookId
    }

    /**
     * Stamps the audit fields with the preference user and device, marks the row dirty and
     * rebuilds propertiesMeta before saving. It changes the caller's object in place.
     */
    override suspend fun updateBook(bookEntity: Book) {
        bookEntity.updatedByDevice = sharedPreferencesHelper.deviceId
        bookEntity.updatedByUser = sharedPreferencesHelper.userId
        bookEntity.updatedAt = IdGenerator.currentTimeInMillis()
        bookEntity.dirty = 1
        bookEntity.businessName = bookEntity.businessName?.toTitleCase()
        bookEntity.updateBookPropertiesMeta()
        bookDao.updateBook(bookEntity)
        syncWorkManager.enqueueSync(SyncType.Book)
    }

    override fun getCurrentBookId(): LiveData<String> {
        return sharedPreferencesHelper.bookId
    }

    override fun getCurrentBookIdNonLive(): String {
        return sharedPreferencesHelper.bookIdNonLive
    }

    override val pagedBooks: n1_2<Int, BookChooseDTO>
        get() = bookDao.getPagedBooks()

    override fun getPin(): String? {
        return settingsConfig.pin
    }

    /**
     * Runs only for a logged-in user. If the current book has a deleted value other than 0, the
     * current id moves to some valid book from the DAO. When there is none, a book with the
     * default name is created and used.
     */
    override suspend fun refreshCurrentBook(defaultBookName: String) {
        if (!sharedPreferencesHelper.isUserLoggedIn) return

        val currentBook = getBookNonLive(sharedPreferencesHelper.bookIdNonLive)
        if (currentBook.deleted != 0) {
            var bookId: String? = bookDao.getValidBook()
            if (bookId == null) {
                bookId = addBook(defaultBookName)
            }
            sharedPreferencesHelper.setBookId(bookId!!)
        }
    }

    override fun removePin() {
        settingsConfig.removePin()
    }

    /**
     * Images go first so that new cloud ids are marked dirty and sent by the push. Push comes
     * before pull because pull skips dirty rows. A failed push or pull returns false and skips the
     * later steps.
     */
    override suspend fun sync(): Boolean {
        syncImage()
        if (!pushEntries()) return false
        if (!pullEntries()) return false
        refreshCurrentBook(defaultBookName)
        return true
    }

    override fun setPin(pinCode: String) {
        settingsConfig.setPin(pinCode)
    }

    /**
     * Each page starts from the local serverSeq, which is read again on every pass, so inserted
     * rows move the cursor forward. The loop stops when the page's total equals its returned
     * count.
     */
    private suspend fun pullEntries(): Boolean {
        var bookList: List<Book>
        do {
            val serverSequence = bookDao.serverSeq()
            val outcome = apiCall {
                bookApi.pullBooks(serverSequence, 100)
            }

            if (outcome is Outcome.Success) {
                // Put all items in order of serverSeq
                bookList = outcome.data.items.sortedBy { it.serverSeq }

                for (bookEntity in bookList) {
                    val localEntity = bookDao.getOneSync(bookEntity.bookId)

                    // Insert a new book that has been pulled from server
                    if (localEntity == null) {
                        bookEntity.dirty = 0 // make sure it is not marked as dirty
                        bookDao.insertBook(bookEntity)
                    } else if (localEntity.dirty == 0) {

                        // transfer image related info to pulled entity
                        if (localEntity.businessImageUploadPending != 0) {
                            // Keeps the local image and its upload-pending flag, so a pending
                            // upload is not lost to the server's older value.
                            bookEntity.businessImage = localEntity.businessImage
                            bookEntity.businessImageUploadPending =
                                localEntity.businessImageUploadPending
                        }

                        // only books without unpushed local changes take the server copy
                        bookEntity.dirty = 0
                        bookDao.updateBook(bookEntity)
                    }
                }

                // if returned result is less than total then continue pulling
                // more data, otherwise break out of do while loop
            } else {
                // Rows from earlier pages stay saved, and the next sync resumes from the stored
                // sequence.
                return false
            }
        } while (outcome.data.total != outcome.data.returned)

        return true
    }

    /**
     * Loops on the count of dirty rows taken at the start, taking it down by each batch's size. An
     * empty batch ends the loop with success, so a count that is too high cannot keep the loop
     * running.
     */
    private suspend fun pushEntries(): Boolean {
        var dirtyEntities: List<Book>

        var bookEntitiesCount = bookDao.dirtyEntriesCount()
        while (bookEntitiesCount > 0) {
            dirtyEntities = bookDao.dirtyEntries()

            if (dirtyEntities.isEmpty()) {
                // return true here so that current sync is considered as success
                return true
            }

            var maxUpdatedAt: Long = 0

            dirtyEntities.forEach { bookEntity ->
                if (bookEntity.businessImageUploadPending != 0) {
                    // This clears the image only on the in-memory copy sent to the server, so a
                    // value that is still waiting to upload is not pushed as the business image.
                    bookEntity.businessImage = null
                }

                // Tracks the newest updatedAt in the batch. For updatedAt values 100, 250 and 180,
                // maxUpdatedAt becomes 250, and that value goes to setNonDirty.
                if (bookEntity.updatedAt > maxUpdatedAt) {
                    maxUpdatedAt = bookEntity.updatedAt
                }
            }

            val outcome = apiCall { bookApi.pushBooks(BooksRequest(dirtyEntities)) }

            //Success
            if (outcome is Outcome.Success) {
                bookDao.setNonDirty(maxUpdatedAt)
                bookEntitiesCount -= dirtyEntities.size
            } else {
                return false
            }
        }

        return true
    }

    /**
     * Uploads the image of each book whose image sync is pending and stores the returned cloud id.
     * Only a changed id clears the pending flag and marks the row dirty. Books with a null image
     * are skipped but are still written back unchanged.
     */
    private fun syncImage() {
        //if there are books on which image sync is pending
        if (bookDao.booksWithoutImageSyncCount() > 0) {
            val books = bookDao.booksWithoutImageSync()
            if (books.isNotEmpty()) {
                for (book in books) {
                    val businessImage1 = book.businessImage ?: continue
                    val cloudImageId: String? = saveImageRemote.saveImage(businessImage1)
                    if (book.businessImage != cloudImageId) {
                        book.businessImage = cloudImageId
                        book.businessImageUploadPending = 0
                        book.dirty = 1
                    }
                }
                bookDao.updateEntries(books)
            }
        }
    }

    /**
     * Replaces propertiesMeta with a JSON object that is rebuilt from scratch. Only the
     * BusinessCategorySuffix key is filled, as {"timestamp": t, "value": "..."}. Other keys, and a
     * null suffix, add nothing, so the result can be "{}".
     */
    private fun Book.updateBookPropertiesMeta() {
        val keyVals = JsonObject() //meta values to be inserted as map
        for (key in BookPropertiesMetaKey.map.keys) {
            when (key) {
                BookPropertiesMetaKey.BusinessCategorySuffix.keyName -> {
                    val value: Any = bookPropertiesMetaEntity?.businessCategorySuffix ?: continue

                    //object for core values that come with a timestamp
                    val valueTimeStampInnerObj = JsonObject()
                    val timeStampVal: Long? = bookPropertiesMetaEntity?.businessCategorySuffixTimeStamp
                    valueTimeStampInnerObj.addProperty("timestamp", timeStampVal)
                    valueTimeStampInnerObj.addProperty("value", value.toString())
                    keyVals.add(key, valueTimeStampInnerObj)
                }
            }
        }

        propertiesMeta = keyVals.toString()
    }

    /**
     * Title-cases each word and lowercases the rest of it, keeping the whitespace as it is. For
     * example, "  hELLO  wORLD" becomes "  Hello  World", and "mcDonald" becomes "Mcdonald".
     */
    private fun String.toTitleCase(): String {
        val builder = StringBuilder(this)
        var capitalizeNext = true

        val length = builder.length
        for (i in 0 until length) {
            val ch = builder[i]
            if (capitalizeNext) {
                if (!Character.isWhitespace(ch)) {
                    builder[i] = Character.toTitleCase(ch)
                    capitalizeNext = false
                }
            } else if (Character.isWhitespace(ch)) {
                capitalizeNext = true
            } else {
                builder[i] = Character.toLowerCase(ch)
            }
        }

        return builder.toString()
    }

    /**
     * This is read from a string resource once, when the repository is built. sync() uses it as
     * the name for any replacement book that refreshCurrentBook creates.
     */
    override var defaultBookName = context.getString(R.string.my_business)
}
