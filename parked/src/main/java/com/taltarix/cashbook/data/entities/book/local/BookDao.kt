/*
 * Room queries over the book table come in three forms: LiveData, suspending and blocking calls.
 * Several of them serve a sync flow. Rows flagged is_book_dirty can be read back or counted,
 * setNonDirty clears the flag by an updated_at cutoff, and serverSeq reads the highest server
 * sequence stored. One query joins the entry table to give each book its count of live entries.
 */
package com.taltarix.cashbook.data.entities.book.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltarix.cashbook.data.entities.book.models.Book
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO
import y1.n1_2

@Dao
interface BookDao {

    @Query("SELECT * FROM book")
    fun getBooks(): LiveData<List<Book>>

    @Query("SELECT * FROM book WHERE alt_book_id = :altBookId")
    fun getBookByAltId(altBookId: String): Book?

    @Query("Select * from book")
    suspend fun getBooksNonLive(): List<Book>

    /**
     * Takes only the book_id of the first row SQLite yields when the table holds several books.
     */
    @Query("SELECT book_id FROM book")
    suspend fun getValidBook(): String

    @Query("Select * from book where book_id = :bookId")
    fun getBook(bookId: String): LiveData<Book>

    @Query("Select * from book where book_id = :bookId")
    suspend fun getBookNonLive(bookId: String): Book

    @Query("SELECT * from book where book_id = :bookId limit 1")
    suspend fun getBookIfPresent(bookId: String): Book

    @Query(
        """
            SELECT server_seq as serverSeq 
            FROM book 
            ORDER BY server_seq
            DESC LIMIT 1
        """
    )
    /**
     * Returns the largest server_seq over all books. For example, rows with 3, 9 and 5 give 9.
     */
    fun serverSeq(): Long

    /**
     * REPLACE removes any row that clashes on a key and writes this one in its place. The Long
     * returned is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(book: Book): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntries(books: List<Book>): Unit

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateBook(bookEntity: Book): Unit

    /**
     * Clears the dirty flag only for rows with updated_at at or before the cutoff, so a row edited
     * later stays dirty. Returns the number of rows changed.
     */
    @Query("Update book Set is_book_dirty = 0 where updated_at<= :updatedAt")
    fun setNonDirty(updatedAt: Long): Int

    @Query("Select * From book Where is_book_dirty = 1")
    fun dirtyEntries(): List<Book>

    @Query("Select * from book where book_id = :bookId limit 1")
    fun getOneSync(bookId: String): Book

    /**
     * Each book is joined to its count of entries with is_entry_deleted = 0. The left join keeps
     * books that have no entries, and coalesce turns their missing count into 0.
     */
    @Query(
        """
        SELECT b.*,  
         coalesce(entries_count,0) as entriesCount
         from book b 
         left join (SELECT count(*) as entries_count ,book_id from entry where entry.is_entry_deleted = 0 group by book_id) e
         on b.book_id = e.book_id 

    """
    )
    fun getPagedBooks(): n1_2<Int, BookChooseDTO>

    @Query("Select count(*) from book")
    suspend fun getBooksCount(): Int

    @Query("Select count(*) from book Where is_book_dirty = 1")
    fun dirtyEntriesCount(): Int

    /**
     * Counts rows that are neither image_changed nor dirty, with a positive _id and server_seq
     * equal to 0. booksWithoutImageSync below uses the same filter to return the rows themselves.
     */
    @Query("Select count(*) from book Where image_changed = 0 AND is_book_dirty = 0 And  _id > 0 And server_seq == 0 ")
    fun booksWithoutImageSyncCount(): Int

    @Query("Select * from book Where image_changed = 0 AND is_book_dirty = 0 And _id > 0 And server_seq == 0 ")
    fun booksWithoutImageSync(): List<Book>
}
