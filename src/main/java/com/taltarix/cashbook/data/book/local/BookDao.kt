/*
 * Room queries over the books table, which uses is_deleted as a soft-delete flag and a dirty flag
 * with server_seq for sync. Most reads skip deleted rows. Sync code fetches a batch of dirty rows
 * and then clears the flag below a sequence number. Image sync works in batches of rows that still
 * lack image_updated_at.
 */
package com.taltarix.cashbook.data.book.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.taltarix.cashbook.data.models.db.book.Book
import androidx.paging.PagingSource

@Dao
interface BookDao {
    /**
     * Returns at most 500 dirty rows, highest server_seq first, so a larger backlog needs repeated
     * calls.
     */
    @Query("SELECT * FROM books where dirty = 1 order by server_seq desc limit 500")
    fun dirtyEntries(): List<Book>

    /**
     * The comparison is strict: setNonDirty(10) clears a row with server_seq 9 but leaves 10
     * dirty. Returns the number of rows changed.
     */
    @Query("UPDATE books set dirty = 0 where server_seq < :seq")
    fun setNonDirty(seq: Long): Int

    @get:Query("SELECT * FROM books where is_deleted=true")
    val allDeletedBooks: List<Book>?

    @Query("select max(server_seq) from books")
    fun serverSeq(): Long

    @Query("SELECT * FROM books where is_deleted=false order by updated_at desc")
    fun getBooks(): LiveData<List<Book>>

    @Query("SELECT * FROM books where is_deleted=false order by updated_at desc")
    fun getPagedBooks(): PagingSource<Int, Book>

    @Query("SELECT * FROM books where is_deleted=false and user_id=:user_id")
    fun getBooksByUser(user_id: String?): List<Book>?

    @Query("SELECT count(1) FROM books where is_deleted=false")
    suspend fun getBooksCount(): Int

    @Query("SELECT * FROM books where id = :id and is_deleted=false")
    fun getBook(id: String?): LiveData<Book?>

    @Query("SELECT * FROM books where id = :id and is_deleted=false")
    fun getOneSync(id: String?): Book?

    @Query("SELECT * FROM books where is_deleted=false order by last_accessed_at desc")
    fun getNonLiveBooks(): List<Book>

    @Query("SELECT count(1) FROM books where dirty = 1")
    fun noOfDirtyEntries(): Int

    /**
     * Uses the same filter as booksWithoutImageSync but counts every match, so it can exceed the
     * 100 rows that query returns.
     */
    @Query("SELECT count(1) FROM books where image_url not null and image_url != '' and is_deleted=false and image_updated_at is null")
    fun noOfBooksWithoutImageSync(): Int

    @Query("SELECT * FROM books where image_url not null and image_url != '' and is_deleted=false and image_updated_at is null limit 100")
    fun booksWithoutImageSync(): List<Book>

    @Query("SELECT * FROM books where id = :id and is_deleted=false")
    suspend fun getNonLiveBook(id: String?): Book?

    @Insert
    suspend fun insertBook(book: Book): Long

    @Update
    suspend fun updateBook(book: Book)

    /**
     * Returns the matching row rather than a boolean; null means the book is absent or
     * soft-deleted.
     */
    @Query("SELECT * FROM books where is_deleted=false and id=:altBookId")
    fun isBookExist(altBookId: String?): Book?

    @Query("SELECT * FROM books where  id = :altBookId and is_deleted=false ")
    fun getBookByAltId(altBookId: String): Book?

    @Insert
    fun insertEntries(books: List<Book?>?)

    /**
     * Room matches each book by primary key, and books with no stored row are left unchanged.
     */
    @Update
    fun updateEntries(books: List<Book>)
}
