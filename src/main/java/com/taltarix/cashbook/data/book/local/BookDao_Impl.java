/*
 * Reads and writes rows of the books table through one RoomDatabase, turning each row into a Book
 * object and each Book back into bound statement arguments. The constructor prepares three
 * reusable statements: an insert-or-replace adapter, an update adapter keyed on book_id, and a
 * shared statement that clears the dirty flag. The write methods run these inside explicit
 * transactions. Every read method that returns Book objects acquires a pooled query, binds its
 * argument, opens a cursor and copies all 31 columns, with the language column passed through one
 * shared Converters instance.
 */
package com.taltarix.cashbook.data.book.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.cashbook.data.Converters;
import com.taltarix.cashbook.data.models.db.book.Book;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Blocking methods check assertNotSuspendingTransaction and then work on the calling thread.
 * Methods that take a Continuation instead wrap their work in a Callable and give it to
 * CoroutinesRoom.execute, which runs it on a database executor and resumes the coroutine with the
 * result. getBooks and getBook return LiveData whose query is rerun by the invalidation tracker,
 * and getPagedBooks returns a PagingSource. All of them depend on the column names and the column
 * order written in the SQL strings below.
 */
public final class BookDao_Impl implements BookDao {
  /**
   * Every statement and query in this class is compiled against this database, and every
   * transaction is begun and ended on it. It is passed to each adapter and shared statement built
   * in the constructor, so they all use the same database and the same invalidation tracker that
   * the LiveData and paging reads observe.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its bind logic. insertBook uses it for one row and
   * insertEntries uses it for a list. Changing the column list in its SQL means changing the bind
   * positions by the same amount, because positions are matched by number, not by name.
   */
  public final EntityInsertionAdapter<Book> __insertionAdapter;

  /**
   * A single instance used both ways. Writes call fromLanguage to store an integer in the language
   * column, and reads call toLanguage on that integer. Any value written by one must be accepted
   * by the other, or a row written here cannot be read back into a Book.
   */
  public final Converters __converters = new Converters();

  /**
   * Holds the UPDATE statement that rewrites every column of the row whose book_id matches.
   * updateBook and updateEntries both go through it. Its bind method fills 32 positions: the 31
   * column values, then the key used in the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  /**
   * A reusable compiled statement for setNonDirty. It is acquired, bound and released on every
   * call, so its single placeholder must be bound again each time before it runs.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetNonDirty;

  /**
   * Builds the three statement holders and does nothing else. Their SQL strings are returned by
   * createQuery and compiled only when a statement is first acquired, so creating this object does
   * not run anything against the database.
   */
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two pieces: createQuery gives the SQL, and bind fills one
    // Book into that SQL. The adapter itself handles acquiring, executing and releasing the
    // statement for each insert.
    this.__insertionAdapter = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row conflicts with an existing row on a primary-key
        // or unique constraint, the old row is removed and this one is written. A repeated insert
        // of the same Book therefore overwrites every column instead of failing. The 31
        // placeholders are filled by bind in exactly the order of this column list.
        return "INSERT OR REPLACE INTO `books` (`created_at`,`created_by_user`,`created_by_device`,`updated_at`,`updated_by_user`,`updated_by_device`,`dirty`,`server_seq`,`book_id`,`alt_book_id`,`owner_id`,`business_name`,`business_owner_name`,`business_tag_line`,`business_phone`,`business_address`,`business_email`,`business_image`,`business_image_upload_pending`,`enable_sms_alerts`,`language`,`deleted`,`book_type`,`book_name`,`enable_txn_detail_sharing`,`business_category_id`,`business_category_text`,`designation`,`gst_number`,`shop_or_office`,`properties`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // The first eight values (created and updated stamps, dirty and serverSeq) are read as
        // public fields of Book. The rest come through getters. Both sets must stay in step with
        // the SELECT readers further down, which fill the same fields and setters.
        if (value.createdAt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.createdAt);
        }
        if (value.createdByUser == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.createdByUser);
        }
        if (value.createdByDevice == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createdByDevice);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.updatedAt);
        }
        if (value.updatedByUser == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updatedByUser);
        }
        if (value.updatedByDevice == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updatedByDevice);
        }
        // dirty is stored as a number. Other methods in this class compare it to exactly 1
        // (dirtyEntries, noOfDirtyEntries, setNonDirty), so a Book written with dirty = 1 is
        // picked up by those methods.
        if (value.dirty == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.dirty);
        }
        // serverSeq goes into server_seq. serverSeq() later reads MAX(server_seq) across all rows,
        // so the largest value written here is what that method reports.
        if (value.serverSeq == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.serverSeq);
        }
        // book_id sits at position 9 here. The update adapter binds the same getter twice, once in
        // its SET list and once as its WHERE key.
        if (value.getBookId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookId());
        }
        if (value.getAltBookId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAltBookId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOwnerId());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessName());
        }
        if (value.getBusinessOwnerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessOwnerName());
        }
        if (value.getBusinessTagLine() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessTagLine());
        }
        if (value.getBusinessPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBusinessPhone());
        }
        if (value.getBusinessAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBusinessAddress());
        }
        if (value.getBusinessEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBusinessEmail());
        }
        if (value.getBusinessImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBusinessImage());
        }
        // Positions 19, 20 and 22 are bound straight from their getters with no null branch, so
        // these three columns always receive a number from the Book. Other methods filter on two
        // of them with "= 1": booksWithoutImageSync, noOfBooksWithoutImageSync, getAllDeletedBooks
        // and isBookExist.
        stmt.bindLong(19, value.getBusinessImageUploadPending());
        stmt.bindLong(20, value.getEnableSmsAlerts());
        // The language is never written as an object. fromLanguage turns it into the integer that
        // is stored, and every reader turns it back with toLanguage.
        stmt.bindLong(21, __converters.fromLanguage(value.getLanguage()));
        stmt.bindLong(22, value.getDeleted());
        // book_type, enable_txn_detail_sharing and business_category_id are nullable integers.
        // They take the same null branch as the text columns, so a Book can leave any of them
        // unset.
        if (value.getBookType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getBookType());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBookName());
        }
        if (value.getEnableTxnDetailSharing() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getEnableTxnDetailSharing());
        }
        if (value.getBusinessCategoryId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getBusinessCategoryId());
        }
        if (value.getBusinessCategoryText() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBusinessCategoryText());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDesignation());
        }
        if (value.getGstNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGstNumber());
        }
        if (value.getShopOrOffice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getShopOrOffice());
        }
        // The properties column is filled from getPropertiesMeta; the property name and the column
        // name differ. The readers map it back through setPropertiesMeta from the "properties"
        // column.
        if (value.getPropertiesMeta() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPropertiesMeta());
        }
      }
    };
    // Shared by updateBook and updateEntries. OR ABORT means a constraint violation cancels this
    // statement's change and throws. The callers then leave their transaction without calling
    // setTransactionSuccessful, so the whole transaction rolls back.
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // All 31 columns, book_id included, are rewritten, and the row is found through the 32nd
        // placeholder. Both the SET book_id and the WHERE book_id take getBookId, so this
        // statement never changes a row's key. It also never creates a row; an unknown book_id
        // simply matches nothing.
        return "UPDATE OR ABORT `books` SET `created_at` = ?,`created_by_user` = ?,`created_by_device` = ?,`updated_at` = ?,`updated_by_user` = ?,`updated_by_device` = ?,`dirty` = ?,`server_seq` = ?,`book_id` = ?,`alt_book_id` = ?,`owner_id` = ?,`business_name` = ?,`business_owner_name` = ?,`business_tag_line` = ?,`business_phone` = ?,`business_address` = ?,`business_email` = ?,`business_image` = ?,`business_image_upload_pending` = ?,`enable_sms_alerts` = ?,`language` = ?,`deleted` = ?,`book_type` = ?,`book_name` = ?,`enable_txn_detail_sharing` = ?,`business_category_id` = ?,`business_category_text` = ?,`designation` = ?,`gst_number` = ?,`shop_or_office` = ?,`properties` = ? WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        if (value.createdAt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.createdAt);
        }
        if (value.createdByUser == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.createdByUser);
        }
        if (value.createdByDevice == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createdByDevice);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.updatedAt);
        }
        if (value.updatedByUser == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updatedByUser);
        }
        if (value.updatedByDevice == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updatedByDevice);
        }
        if (value.dirty == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.dirty);
        }
        if (value.serverSeq == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.serverSeq);
        }
        if (value.getBookId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookId());
        }
        if (value.getAltBookId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAltBookId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOwnerId());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessName());
        }
        if (value.getBusinessOwnerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessOwnerName());
        }
        if (value.getBusinessTagLine() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessTagLine());
        }
        if (value.getBusinessPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBusinessPhone());
        }
        if (value.getBusinessAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBusinessAddress());
        }
        if (value.getBusinessEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBusinessEmail());
        }
        if (value.getBusinessImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBusinessImage());
        }
        stmt.bindLong(19, value.getBusinessImageUploadPending());
        stmt.bindLong(20, value.getEnableSmsAlerts());
        // The language passes through the same fromLanguage call as on insert, so an update stores
        // the same integer that an insert of that Book would store.
        stmt.bindLong(21, __converters.fromLanguage(value.getLanguage()));
        stmt.bindLong(22, value.getDeleted());
        if (value.getBookType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getBookType());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBookName());
        }
        if (value.getEnableTxnDetailSharing() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getEnableTxnDetailSharing());
        }
        if (value.getBusinessCategoryId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getBusinessCategoryId());
        }
        if (value.getBusinessCategoryText() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBusinessCategoryText());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDesignation());
        }
        if (value.getGstNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGstNumber());
        }
        if (value.getShopOrOffice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getShopOrOffice());
        }
        if (value.getPropertiesMeta() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPropertiesMeta());
        }
        // Position 32 is the WHERE key. If getBookId is null, NULL is bound. In SQL "book_id =
        // NULL" is never true, so such an update changes no rows and raises no error.
        if (value.getBookId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBookId());
        }
      }
    };
    // Holds the one statement setNonDirty needs. Compiling it once and acquiring it on each call
    // avoids preparing the same SQL again every time.
    this.__preparedStmtOfSetNonDirty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag only on rows already marked dirty whose updated_at is at or before the
        // cutoff. Example: with cutoff 1000, a dirty row at 900 becomes 0, a dirty row at 1100
        // stays 1, and a row with NULL updated_at stays as it is, because comparing NULL with <=
        // is not true.
        final String _query = "UPDATE books SET dirty=0 WHERE updated_at <= ? AND dirty = 1";
        return _query;
      }
    };
  }

  /**
   * Suspend-style insert of one Book. Returns the row id SQLite reports for the new row through
   * the Continuation, not directly; the Object return carries the coroutine result.
   */
  @Override
  public Object insertBook(final Book book, final Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom.execute to run the Callable as transactional work on a
    // database executor. The Callable still begins and ends its own transaction, so the insert and
    // its commit happen together.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // begin, mark successful, end in finally: this is the pattern every write in this class
        // follows. If insertAndReturnId throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the transaction back.
        __db.beginTransaction();
        try {
          // Binds the Book through the insertion adapter and executes it. Because of OR REPLACE,
          // an existing conflicting row is removed first, so the returned id is for the row now
          // present.
          long _result = __insertionAdapter.insertAndReturnId(book);
          // Must come before the return. A return inside try still runs finally, and
          // endTransaction commits only if the transaction was marked successful here.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking insert of many Books in one transaction. Either every row in the list is written or,
   * if one fails, none are. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertEntries(final List<Book> books) {
    // Guards this blocking call against being made from a coroutine context that inherited a
    // suspending transaction without holding it on this thread; Room throws there instead of
    // risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each Book in list order with the same compiled statement.
      // Because of OR REPLACE, a later Book in the list that conflicts with an earlier one on a
      // unique key overwrites it.
      __insertionAdapter.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend-style update of one Book, matched by its book_id. Nothing is returned to the coroutine
   * except Unit, so callers cannot tell from this method whether a row actually changed.
   */
  @Override
  public Object updateBook(final Book book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the Book into the update adapter and executes it. The count of changed
          // rows it returns is discarded here.
          __updateAdapterOfBook.handle(book);
          __db.setTransactionSuccessful();
          // The Callable must return a value, so Unit.INSTANCE stands in for "no result" when the
          // coroutine resumes.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking update of many Books in one transaction. Each Book is matched by its own book_id;
   * Books with unknown ids change nothing, while a constraint failure on any Book rolls back all
   * of them.
   */
  @Override
  public void updateEntries(final List<Book> books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per Book with the same compiled statement. Its total
      // of changed rows is not kept.
      __updateAdapterOfBook.handleMultiple(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the dirty flag on dirty rows with updated_at at or before updatedTill and returns how
   * many rows changed. Example: three dirty rows at 500, 800 and 1200 with updatedTill = 800
   * return 2.
   */
  @Override
  public int setNonDirty(final long updatedTill) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be released after use, which the finally block
    // does, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNonDirty.acquire();
    int _argIndex = 1;
    // The single placeholder is the cutoff. It is bound before the transaction starts, since
    // binding does not touch stored data.
    _stmt.bindLong(_argIndex, updatedTill);
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the UPDATE and reports the number of rows it changed; that number
      // becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even when the update throws, so the shared
      // statement is always handed back for the next caller.
      __preparedStmtOfSetNonDirty.release(_stmt);
    }
  }

  /**
   * Returns at most 100 dirty rows, oldest updated_at first. SQLite orders NULL before any number
   * in ascending order, so dirty rows without updated_at come first. Callers wanting every dirty
   * row have to call again after those rows stop being dirty.
   */
  @Override
  public List<Book> dirtyEntries() {
    // The query has no arguments, so it is acquired with 0 bind slots. RoomSQLiteQuery.acquire
    // takes an instance from a shared pool, which is why release in finally is required.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE dirty = 1 ORDER BY updated_at ASC LIMIT 100", 0);
    // Blocking read, so it carries the same guard as the blocking writes against being called from
    // a coroutine context that inherited a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. No cancellation signal is passed, so once started the
    // query runs until it has produced its cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. getColumnIndexOrThrow
      // fails at once if the table lacks a column, instead of reading from a wrong position.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      // Sized to the row count up front, at most 100 here because of the LIMIT, so the list does
      // not grow while rows are added.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one. An empty
      // result therefore skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Book _item;
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        // dirty is kept as an Integer, so a NULL column stays null in the Book instead of becoming
        // 0. Such a row would not be selected here, since the WHERE clause needs dirty = 1.
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        // The Book is created with no arguments and then filled: the eight audit fields by direct
        // assignment, everything after through setters. The values are read into locals first so
        // each null check happens before the Book is touched.
        _item = new Book();
        _item.createdAt = _tmpCreatedAt;
        _item.createdByUser = _tmpCreatedByUser;
        _item.createdByDevice = _tmpCreatedByDevice;
        _item.updatedAt = _tmpUpdatedAt;
        _item.updatedByUser = _tmpUpdatedByUser;
        _item.updatedByDevice = _tmpUpdatedByDevice;
        _item.dirty = _tmpDirty;
        _item.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _item.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _item.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _item.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _item.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _item.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _item.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        // business_image_upload_pending, enable_sms_alerts, language and deleted are read with
        // getInt and no isNull check, matching the insert side, which always binds a number for
        // them.
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        // The stored integer is turned back into the Book's language by the same Converters
        // instance that produced it on write.
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _item.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _item.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _item.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _item.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _item.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _item.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _item.setPropertiesMeta(_tmpPropertiesMeta);
        // Each Book is a new object, so changing one in the returned list does not affect other
        // reads or the stored row until it is written back.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is returned on every path, including when a
      // missing column or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of all books that are not marked deleted. The query runs in the background
   * when the LiveData becomes active and runs again whenever the books table is changed through
   * this database.
   */
  @Override
  public LiveData<List<Book>> getBooks() {
    // deleted = 0 OR deleted IS NULL treats a missing deleted value as not deleted. Example: rows
    // with deleted 0, NULL and 1 yield the first two.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE deleted = 0 OR deleted IS NULL", 0);
    // createLiveData watches the table named "books". Every insert, update or setNonDirty call on
    // that table marks it changed, and the Callable below is run again to produce a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<List<Book>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Book> call() throws Exception {
        // No assertNotSuspendingTransaction here, since the tracker, not a caller, decides when
        // this runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
          final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
          final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
          final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
          final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
          final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
          final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
          final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
          final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
          final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
          final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
          final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          // The list is rebuilt in full on every run; observers receive a new list, not an edited
          // old one.
          final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Book _item;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedByUser;
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _tmpCreatedByUser = null;
            } else {
              _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            final String _tmpCreatedByDevice;
            if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
              _tmpCreatedByDevice = null;
            } else {
              _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedByUser;
            if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
              _tmpUpdatedByUser = null;
            } else {
              _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
            }
            final String _tmpUpdatedByDevice;
            if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
              _tmpUpdatedByDevice = null;
            } else {
              _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
            }
            final Integer _tmpDirty;
            if (_cursor.isNull(_cursorIndexOfDirty)) {
              _tmpDirty = null;
            } else {
              _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
            }
            final Long _tmpServerSeq;
            if (_cursor.isNull(_cursorIndexOfServerSeq)) {
              _tmpServerSeq = null;
            } else {
              _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
            }
            _item = new Book();
            _item.createdAt = _tmpCreatedAt;
            _item.createdByUser = _tmpCreatedByUser;
            _item.createdByDevice = _tmpCreatedByDevice;
            _item.updatedAt = _tmpUpdatedAt;
            _item.updatedByUser = _tmpUpdatedByUser;
            _item.updatedByDevice = _tmpUpdatedByDevice;
            _item.dirty = _tmpDirty;
            _item.serverSeq = _tmpServerSeq;
            final String _tmpBookId;
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            _item.setBookId(_tmpBookId);
            final String _tmpAltBookId;
            if (_cursor.isNull(_cursorIndexOfAltBookId)) {
              _tmpAltBookId = null;
            } else {
              _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
            }
            _item.setAltBookId(_tmpAltBookId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            _item.setBusinessName(_tmpBusinessName);
            final String _tmpBusinessOwnerName;
            if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
              _tmpBusinessOwnerName = null;
            } else {
              _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
            }
            _item.setBusinessOwnerName(_tmpBusinessOwnerName);
            final String _tmpBusinessTagLine;
            if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
              _tmpBusinessTagLine = null;
            } else {
              _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
            }
            _item.setBusinessTagLine(_tmpBusinessTagLine);
            final String _tmpBusinessPhone;
            if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
              _tmpBusinessPhone = null;
            } else {
              _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
            }
            _item.setBusinessPhone(_tmpBusinessPhone);
            final String _tmpBusinessAddress;
            if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
              _tmpBusinessAddress = null;
            } else {
              _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
            }
            _item.setBusinessAddress(_tmpBusinessAddress);
            final String _tmpBusinessEmail;
            if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
              _tmpBusinessEmail = null;
            } else {
              _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
            }
            _item.setBusinessEmail(_tmpBusinessEmail);
            final String _tmpBusinessImage;
            if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
              _tmpBusinessImage = null;
            } else {
              _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
            }
            _item.setBusinessImage(_tmpBusinessImage);
            final int _tmpBusinessImageUploadPending;
            _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
            _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
            final int _tmpEnableSmsAlerts;
            _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
            _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLanguage);
            _item.setLanguage(__converters.toLanguage(_tmp));
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final Integer _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
            }
            _item.setBookType(_tmpBookType);
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _item.setBookName(_tmpBookName);
            final Integer _tmpEnableTxnDetailSharing;
            if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
              _tmpEnableTxnDetailSharing = null;
            } else {
              _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
            }
            _item.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
            final Integer _tmpBusinessCategoryId;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
              _tmpBusinessCategoryId = null;
            } else {
              _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
            }
            _item.setBusinessCategoryId(_tmpBusinessCategoryId);
            final String _tmpBusinessCategoryText;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
              _tmpBusinessCategoryText = null;
            } else {
              _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
            }
            _item.setBusinessCategoryText(_tmpBusinessCategoryText);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpGstNumber;
            if (_cursor.isNull(_cursorIndexOfGstNumber)) {
              _tmpGstNumber = null;
            } else {
              _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
            }
            _item.setGstNumber(_tmpGstNumber);
            final String _tmpShopOrOffice;
            if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
              _tmpShopOrOffice = null;
            } else {
              _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
            }
            _item.setShopOrOffice(_tmpShopOrOffice);
            final String _tmpPropertiesMeta;
            if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
              _tmpPropertiesMeta = null;
            } else {
              _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
            }
            _item.setPropertiesMeta(_tmpPropertiesMeta);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays alive for the next rerun and is
          // released in finalize.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns every book whose business image is still waiting to upload, deleted or not, with no
   * limit and no ordering.
   */
  @Override
  public List<Book> booksWithoutImageSync() {
    // Only rows with exactly 1 match; a 0 in business_image_upload_pending leaves the row out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE business_image_upload_pending = 1", 0);
    __db.assertNotSuspendingTransaction();
    // Runs at once on the calling thread and returns a fixed list. Later changes to the table are
    // not reflected in it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      // Every column is copied, not only the image fields, so callers receive Books that can be
      // written back in full through the update adapter.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item;
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        // The same field-then-setter order as the other readers; keeping it identical across
        // methods keeps every reader consistent with the insert and update column order.
        _item = new Book();
        _item.createdAt = _tmpCreatedAt;
        _item.createdByUser = _tmpCreatedByUser;
        _item.createdByDevice = _tmpCreatedByDevice;
        _item.updatedAt = _tmpUpdatedAt;
        _item.updatedByUser = _tmpUpdatedByUser;
        _item.updatedByDevice = _tmpUpdatedByDevice;
        _item.dirty = _tmpDirty;
        _item.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _item.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _item.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _item.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _item.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _item.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _item.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        // The language column is converted the same way here as everywhere else, so Books read for
        // image upload carry the same language value as Books from any other query.
        _item.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _item.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _item.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _item.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _item.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _item.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _item.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _item.setPropertiesMeta(_tmpPropertiesMeta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the query to the pool even if mapping a row throws.
      _statement.release();
    }
  }

  /**
   * Looks up one book by alt_book_id and returns it, or null when no row matches. It does not
   * filter on deleted, so a deleted book is returned too.
   */
  @Override
  public Book getBookByAltId(final String altId) {
    // One bind slot for the alt id. Since alt_book_id is matched with plain "=", a null argument
    // cannot match any row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE alt_book_id=?", 1);
    int _argIndex = 1;
    // A null altId is bound as NULL rather than passed to bindString. The query then compares
    // alt_book_id = NULL, which is never true, so the method returns null.
    if (altId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, altId);
    }
    // The guard runs after binding but before the query, since only the query touches the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      // Declared final without a value so each branch below assigns it exactly once, either a
      // filled Book or null.
      final Book _result;
      // Only the first row is read. If several rows share the same alt_book_id, the one SQLite
      // returns first is used and the others are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        _result = new Book();
        _result.createdAt = _tmpCreatedAt;
        _result.createdByUser = _tmpCreatedByUser;
        _result.createdByDevice = _tmpCreatedByDevice;
        _result.updatedAt = _tmpUpdatedAt;
        _result.updatedByUser = _tmpUpdatedByUser;
        _result.updatedByDevice = _tmpUpdatedByDevice;
        _result.dirty = _tmpDirty;
        _result.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _result.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _result.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _result.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _result.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _result.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _result.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _result.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _result.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _result.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _result.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        _result.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _result.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _result.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _result.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _result.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _result.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _result.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _result.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _result.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _result.setPropertiesMeta(_tmpPropertiesMeta);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned whether a Book was found or not.
      _statement.release();
    }
  }

  /**
   * Returns the book with this book_id only if it is marked deleted (deleted = 1); otherwise it
   * returns null. A book that exists with deleted 0 or NULL also gives null.
   */
  @Override
  public Book isBookExist(final String bookId) {
    // Both conditions must hold. Example: a row with the given id and deleted = 1 is returned; the
    // same row with deleted = 0 is not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE book_id = ? AND deleted = 1", 1);
    int _argIndex = 1;
    // A null bookId is bound as NULL, which matches no row, so the result is null.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final Book _result;
      // As with the other single-row lookups, only the first matching row is mapped.
      if(_cursor.moveToFirst()) {
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        _result = new Book();
        _result.createdAt = _tmpCreatedAt;
        _result.createdByUser = _tmpCreatedByUser;
        _result.createdByDevice = _tmpCreatedByDevice;
        _result.updatedAt = _tmpUpdatedAt;
        _result.updatedByUser = _tmpUpdatedByUser;
        _result.updatedByDevice = _tmpUpdatedByDevice;
        _result.dirty = _tmpDirty;
        _result.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _result.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _result.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _result.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _result.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _result.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _result.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _result.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _result.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _result.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _result.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        _result.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _result.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _result.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _result.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _result.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _result.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _result.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _result.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _result.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _result.setPropertiesMeta(_tmpPropertiesMeta);
      } else {
        // null covers both "no row with this id" and "a row exists but is not marked deleted".
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every book marked deleted, in no particular order and with no limit.
   */
  @Override
  public List<Book> getAllDeletedBooks() {
    // Rows with deleted NULL are not included, so this list and getNonLiveBooks together cover
    // exactly the rows whose deleted value is 0, 1 or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE deleted = 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      // Sized to the cursor's row count, so large deleted sets are gathered in one allocation.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item;
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        _item = new Book();
        _item.createdAt = _tmpCreatedAt;
        _item.createdByUser = _tmpCreatedByUser;
        _item.createdByDevice = _tmpCreatedByDevice;
        _item.updatedAt = _tmpUpdatedAt;
        _item.updatedByUser = _tmpUpdatedByUser;
        _item.updatedByDevice = _tmpUpdatedByDevice;
        _item.dirty = _tmpDirty;
        _item.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _item.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _item.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _item.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _item.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _item.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _item.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        // deleted is read through getInt into a primitive, matching how it is always bound on
        // write.
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _item.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _item.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _item.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _item.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _item.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _item.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _item.setPropertiesMeta(_tmpPropertiesMeta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are released on every path, as in the other blocking
      // reads.
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding the book with this id, or null while no such row exists. It reruns
   * on every change to the books table and does not filter on deleted.
   */
  @Override
  public LiveData<Book> getBook(final String bookId) {
    // One bind slot for the id. It is bound once, here, and every later rerun uses that same
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE book_id = ?", 1);
    int _argIndex = 1;
    // A null bookId binds NULL, so every run of the query finds no row and the LiveData holds
    // null.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // Watches the whole books table, so changes to any book, not only this one, make the query run
    // again and emit a fresh Book object.
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<Book>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Book call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
          final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
          final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
          final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
          final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
          final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
          final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
          final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
          final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
          final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
          final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
          final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          final Book _result;
          // The first matching row becomes the emitted value. If none matches, the branch below
          // emits null, for instance after the row is removed.
          if(_cursor.moveToFirst()) {
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedByUser;
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _tmpCreatedByUser = null;
            } else {
              _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            final String _tmpCreatedByDevice;
            if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
              _tmpCreatedByDevice = null;
            } else {
              _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedByUser;
            if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
              _tmpUpdatedByUser = null;
            } else {
              _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
            }
            final String _tmpUpdatedByDevice;
            if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
              _tmpUpdatedByDevice = null;
            } else {
              _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
            }
            final Integer _tmpDirty;
            if (_cursor.isNull(_cursorIndexOfDirty)) {
              _tmpDirty = null;
            } else {
              _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
            }
            final Long _tmpServerSeq;
            if (_cursor.isNull(_cursorIndexOfServerSeq)) {
              _tmpServerSeq = null;
            } else {
              _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
            }
            _result = new Book();
            _result.createdAt = _tmpCreatedAt;
            _result.createdByUser = _tmpCreatedByUser;
            _result.createdByDevice = _tmpCreatedByDevice;
            _result.updatedAt = _tmpUpdatedAt;
            _result.updatedByUser = _tmpUpdatedByUser;
            _result.updatedByDevice = _tmpUpdatedByDevice;
            _result.dirty = _tmpDirty;
            _result.serverSeq = _tmpServerSeq;
            final String _tmpBookId;
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            _result.setBookId(_tmpBookId);
            final String _tmpAltBookId;
            if (_cursor.isNull(_cursorIndexOfAltBookId)) {
              _tmpAltBookId = null;
            } else {
              _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
            }
            _result.setAltBookId(_tmpAltBookId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            _result.setBusinessName(_tmpBusinessName);
            final String _tmpBusinessOwnerName;
            if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
              _tmpBusinessOwnerName = null;
            } else {
              _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
            }
            _result.setBusinessOwnerName(_tmpBusinessOwnerName);
            final String _tmpBusinessTagLine;
            if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
              _tmpBusinessTagLine = null;
            } else {
              _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
            }
            _result.setBusinessTagLine(_tmpBusinessTagLine);
            final String _tmpBusinessPhone;
            if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
              _tmpBusinessPhone = null;
            } else {
              _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
            }
            _result.setBusinessPhone(_tmpBusinessPhone);
            final String _tmpBusinessAddress;
            if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
              _tmpBusinessAddress = null;
            } else {
              _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
            }
            _result.setBusinessAddress(_tmpBusinessAddress);
            final String _tmpBusinessEmail;
            if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
              _tmpBusinessEmail = null;
            } else {
              _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
            }
            _result.setBusinessEmail(_tmpBusinessEmail);
            final String _tmpBusinessImage;
            if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
              _tmpBusinessImage = null;
            } else {
              _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
            }
            _result.setBusinessImage(_tmpBusinessImage);
            final int _tmpBusinessImageUploadPending;
            _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
            _result.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
            final int _tmpEnableSmsAlerts;
            _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
            _result.setEnableSmsAlerts(_tmpEnableSmsAlerts);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLanguage);
            _result.setLanguage(__converters.toLanguage(_tmp));
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _result.setDeleted(_tmpDeleted);
            final Integer _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
            }
            _result.setBookType(_tmpBookType);
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _result.setBookName(_tmpBookName);
            final Integer _tmpEnableTxnDetailSharing;
            if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
              _tmpEnableTxnDetailSharing = null;
            } else {
              _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
            }
            _result.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
            final Integer _tmpBusinessCategoryId;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
              _tmpBusinessCategoryId = null;
            } else {
              _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
            }
            _result.setBusinessCategoryId(_tmpBusinessCategoryId);
            final String _tmpBusinessCategoryText;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
              _tmpBusinessCategoryText = null;
            } else {
              _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
            }
            _result.setBusinessCategoryText(_tmpBusinessCategoryText);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _result.setDesignation(_tmpDesignation);
            final String _tmpGstNumber;
            if (_cursor.isNull(_cursorIndexOfGstNumber)) {
              _tmpGstNumber = null;
            } else {
              _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
            }
            _result.setGstNumber(_tmpGstNumber);
            final String _tmpShopOrOffice;
            if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
              _tmpShopOrOffice = null;
            } else {
              _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
            }
            _result.setShopOrOffice(_tmpShopOrOffice);
            final String _tmpPropertiesMeta;
            if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
              _tmpPropertiesMeta = null;
            } else {
              _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
            }
            _result.setPropertiesMeta(_tmpPropertiesMeta);
          } else {
            // Observers receive null when the row is missing, so they must handle an absent book.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query is kept for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Suspend-style lookup of one book by id, returning it once through the Continuation, or null if
   * no row matches. Unlike getBook it does not keep watching the table.
   */
  @Override
  public Object getNonLiveBook(final String bookId, final Continuation<? super Book> $completion) {
    // Acquired and bound before the coroutine work starts. It is released inside the Callable's
    // finally, since it is used exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE book_id = ?", 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // The signal is given to CoroutinesRoom.execute, which can cancel it when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means no transaction is requested for this read. The Callable runs on a
    // database executor and its result resumes the coroutine.
    return CoroutinesRoom.execute(__db, false,_cancellationSignal, new Callable<Book>() {
      @Override
      public Book call() throws Exception {
        // The query runs inside the Callable, so it runs on the executor's thread, not on the
        // thread that called this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
          final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
          final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
          final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
          final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
          final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
          final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
          final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
          final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
          final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
          final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
          final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
          final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
          final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          final Book _result;
          // Only the first row is mapped, matching getBook, which uses the same SQL.
          if(_cursor.moveToFirst()) {
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final String _tmpCreatedByUser;
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _tmpCreatedByUser = null;
            } else {
              _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            final String _tmpCreatedByDevice;
            if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
              _tmpCreatedByDevice = null;
            } else {
              _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUpdatedByUser;
            if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
              _tmpUpdatedByUser = null;
            } else {
              _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
            }
            final String _tmpUpdatedByDevice;
            if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
              _tmpUpdatedByDevice = null;
            } else {
              _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
            }
            final Integer _tmpDirty;
            if (_cursor.isNull(_cursorIndexOfDirty)) {
              _tmpDirty = null;
            } else {
              _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
            }
            final Long _tmpServerSeq;
            if (_cursor.isNull(_cursorIndexOfServerSeq)) {
              _tmpServerSeq = null;
            } else {
              _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
            }
            _result = new Book();
            _result.createdAt = _tmpCreatedAt;
            _result.createdByUser = _tmpCreatedByUser;
            _result.createdByDevice = _tmpCreatedByDevice;
            _result.updatedAt = _tmpUpdatedAt;
            _result.updatedByUser = _tmpUpdatedByUser;
            _result.updatedByDevice = _tmpUpdatedByDevice;
            _result.dirty = _tmpDirty;
            _result.serverSeq = _tmpServerSeq;
            final String _tmpBookId;
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            _result.setBookId(_tmpBookId);
            final String _tmpAltBookId;
            if (_cursor.isNull(_cursorIndexOfAltBookId)) {
              _tmpAltBookId = null;
            } else {
              _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
            }
            _result.setAltBookId(_tmpAltBookId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            _result.setBusinessName(_tmpBusinessName);
            final String _tmpBusinessOwnerName;
            if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
              _tmpBusinessOwnerName = null;
            } else {
              _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
            }
            _result.setBusinessOwnerName(_tmpBusinessOwnerName);
            final String _tmpBusinessTagLine;
            if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
              _tmpBusinessTagLine = null;
            } else {
              _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
            }
            _result.setBusinessTagLine(_tmpBusinessTagLine);
            final String _tmpBusinessPhone;
            if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
              _tmpBusinessPhone = null;
            } else {
              _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
            }
            _result.setBusinessPhone(_tmpBusinessPhone);
            final String _tmpBusinessAddress;
            if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
              _tmpBusinessAddress = null;
            } else {
              _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
            }
            _result.setBusinessAddress(_tmpBusinessAddress);
            final String _tmpBusinessEmail;
            if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
              _tmpBusinessEmail = null;
            } else {
              _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
            }
            _result.setBusinessEmail(_tmpBusinessEmail);
            final String _tmpBusinessImage;
            if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
              _tmpBusinessImage = null;
            } else {
              _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
            }
            _result.setBusinessImage(_tmpBusinessImage);
            final int _tmpBusinessImageUploadPending;
            _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
            _result.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
            final int _tmpEnableSmsAlerts;
            _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
            _result.setEnableSmsAlerts(_tmpEnableSmsAlerts);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLanguage);
            _result.setLanguage(__converters.toLanguage(_tmp));
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _result.setDeleted(_tmpDeleted);
            final Integer _tmpBookType;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmpBookType = null;
            } else {
              _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
            }
            _result.setBookType(_tmpBookType);
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _result.setBookName(_tmpBookName);
            final Integer _tmpEnableTxnDetailSharing;
            if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
              _tmpEnableTxnDetailSharing = null;
            } else {
              _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
            }
            _result.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
            final Integer _tmpBusinessCategoryId;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
              _tmpBusinessCategoryId = null;
            } else {
              _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
            }
            _result.setBusinessCategoryId(_tmpBusinessCategoryId);
            final String _tmpBusinessCategoryText;
            if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
              _tmpBusinessCategoryText = null;
            } else {
              _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
            }
            _result.setBusinessCategoryText(_tmpBusinessCategoryText);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _result.setDesignation(_tmpDesignation);
            final String _tmpGstNumber;
            if (_cursor.isNull(_cursorIndexOfGstNumber)) {
              _tmpGstNumber = null;
            } else {
              _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
            }
            _result.setGstNumber(_tmpGstNumber);
            final String _tmpShopOrOffice;
            if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
              _tmpShopOrOffice = null;
            } else {
              _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
            }
            _result.setShopOrOffice(_tmpShopOrOffice);
            final String _tmpPropertiesMeta;
            if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
              _tmpPropertiesMeta = null;
            } else {
              _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
            }
            _result.setPropertiesMeta(_tmpPropertiesMeta);
          } else {
            // A missing row resumes the coroutine with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData versions, this query runs only once, so it can go back to the pool
          // right after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking form of getNonLiveBook: the same SQL and mapping, but run on the calling thread and
   * returned directly.
   */
  @Override
  public Book getOneSync(final String bookId) {
    // One bind slot for the id; a null id binds NULL and produces a null result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE book_id = ?", 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // Blocking read, so the suspending-transaction guard applies before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final Book _result;
      // Only the first row is mapped; the result is null when no row matches.
      if(_cursor.moveToFirst()) {
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        _result = new Book();
        _result.createdAt = _tmpCreatedAt;
        _result.createdByUser = _tmpCreatedByUser;
        _result.createdByDevice = _tmpCreatedByDevice;
        _result.updatedAt = _tmpUpdatedAt;
        _result.updatedByUser = _tmpUpdatedByUser;
        _result.updatedByDevice = _tmpUpdatedByDevice;
        _result.dirty = _tmpDirty;
        _result.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _result.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _result.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _result.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _result.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _result.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _result.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _result.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _result.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _result.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _result.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        _result.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _result.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _result.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _result.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _result.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _result.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _result.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _result.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _result.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _result.setPropertiesMeta(_tmpPropertiesMeta);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query and the cursor are released on every path.
      _statement.release();
    }
  }

  /**
   * Blocking, one-time form of getBooks: the same filter, run on the calling thread and returned
   * as a plain list that does not update later.
   */
  @Override
  public List<Book> getNonLiveBooks() {
    // The same condition as getBooks and getPagedBooks, so the three agree on which books count as
    // not deleted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE deleted = 0 OR deleted IS NULL", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      // An empty table, or a table where every row has deleted = 1, gives an empty list.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item;
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        _item = new Book();
        _item.createdAt = _tmpCreatedAt;
        _item.createdByUser = _tmpCreatedByUser;
        _item.createdByDevice = _tmpCreatedByDevice;
        _item.updatedAt = _tmpUpdatedAt;
        _item.updatedByUser = _tmpUpdatedByUser;
        _item.updatedByDevice = _tmpUpdatedByDevice;
        _item.dirty = _tmpDirty;
        _item.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _item.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _item.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _item.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _item.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _item.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _item.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        // Languages come back through toLanguage as in every other reader.
        _item.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _item.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _item.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _item.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _item.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _item.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _item.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _item.setPropertiesMeta(_tmpPropertiesMeta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released on every path, as in the other blocking reads.
      _statement.release();
    }
  }

  /**
   * Returns a PagingSource over the books that are not marked deleted. Rows are loaded one page at
   * a time instead of all at once.
   */
  @Override
  public PagingSource<Integer, Book> getPagedBooks() {
    // The base query has no ORDER BY. Pages are cut from the order SQLite returns rows in for this
    // query, with paging LIMIT and OFFSET applied on top of it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE deleted = 0 OR deleted IS NULL", 0);
    // A DataSource.Factory is built and then turned into a PagingSource factory whose invoke gives
    // one PagingSource. The query object is shared by the data sources this factory creates.
    return new DataSource.Factory<Integer, Book>() {
      @Override
      public LimitOffsetDataSource<Book> create() {
        // LimitOffsetDataSource runs the base query with LIMIT and OFFSET for each page and
        // watches the books table, so a change there invalidates the source. The first false says
        // the page queries do not run in a transaction.
        return new LimitOffsetDataSource<Book>(__db, _statement, false, false, new String[]{"books"}) {
          @Override
          public List<Book> convertRows(Cursor cursor) {
            // Column positions are looked up again for every page. The page cursor comes from a
            // separate query, so positions found for one page are not reused.
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(cursor, "created_by_user");
            final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(cursor, "created_by_device");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(cursor, "updated_by_user");
            final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(cursor, "updated_by_device");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(cursor, "dirty");
            final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(cursor, "server_seq");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
            final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(cursor, "alt_book_id");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "owner_id");
            final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(cursor, "business_name");
            final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "business_owner_name");
            final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(cursor, "business_tag_line");
            final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(cursor, "business_phone");
            final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(cursor, "business_address");
            final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(cursor, "business_email");
            final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(cursor, "business_image");
            final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(cursor, "business_image_upload_pending");
            final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(cursor, "enable_sms_alerts");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(cursor, "book_type");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(cursor, "book_name");
            final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(cursor, "enable_txn_detail_sharing");
            final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "business_category_id");
            final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(cursor, "business_category_text");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(cursor, "gst_number");
            final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(cursor, "shop_or_office");
            final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
            // Sized to the rows in this page, not the whole table.
            final List<Book> _result = new ArrayList<Book>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext reads every row of the page
            // exactly once.
            while(cursor.moveToNext()) {
              final Book _item;
              final Long _tmpCreatedAt;
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final String _tmpCreatedByUser;
              if (cursor.isNull(_cursorIndexOfCreatedByUser)) {
                _tmpCreatedByUser = null;
              } else {
                _tmpCreatedByUser = cursor.getString(_cursorIndexOfCreatedByUser);
              }
              final String _tmpCreatedByDevice;
              if (cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                _tmpCreatedByDevice = null;
              } else {
                _tmpCreatedByDevice = cursor.getString(_cursorIndexOfCreatedByDevice);
              }
              final Long _tmpUpdatedAt;
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final String _tmpUpdatedByUser;
              if (cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                _tmpUpdatedByUser = null;
              } else {
                _tmpUpdatedByUser = cursor.getString(_cursorIndexOfUpdatedByUser);
              }
              final String _tmpUpdatedByDevice;
              if (cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                _tmpUpdatedByDevice = null;
              } else {
                _tmpUpdatedByDevice = cursor.getString(_cursorIndexOfUpdatedByDevice);
              }
              final Integer _tmpDirty;
              if (cursor.isNull(_cursorIndexOfDirty)) {
                _tmpDirty = null;
              } else {
                _tmpDirty = cursor.getInt(_cursorIndexOfDirty);
              }
              final Long _tmpServerSeq;
              if (cursor.isNull(_cursorIndexOfServerSeq)) {
                _tmpServerSeq = null;
              } else {
                _tmpServerSeq = cursor.getLong(_cursorIndexOfServerSeq);
              }
              _item = new Book();
              _item.createdAt = _tmpCreatedAt;
              _item.createdByUser = _tmpCreatedByUser;
              _item.createdByDevice = _tmpCreatedByDevice;
              _item.updatedAt = _tmpUpdatedAt;
              _item.updatedByUser = _tmpUpdatedByUser;
              _item.updatedByDevice = _tmpUpdatedByDevice;
              _item.dirty = _tmpDirty;
              _item.serverSeq = _tmpServerSeq;
              final String _tmpBookId;
              if (cursor.isNull(_cursorIndexOfBookId)) {
                _tmpBookId = null;
              } else {
                _tmpBookId = cursor.getString(_cursorIndexOfBookId);
              }
              _item.setBookId(_tmpBookId);
              final String _tmpAltBookId;
              if (cursor.isNull(_cursorIndexOfAltBookId)) {
                _tmpAltBookId = null;
              } else {
                _tmpAltBookId = cursor.getString(_cursorIndexOfAltBookId);
              }
              _item.setAltBookId(_tmpAltBookId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpBusinessName;
              if (cursor.isNull(_cursorIndexOfBusinessName)) {
                _tmpBusinessName = null;
              } else {
                _tmpBusinessName = cursor.getString(_cursorIndexOfBusinessName);
              }
              _item.setBusinessName(_tmpBusinessName);
              final String _tmpBusinessOwnerName;
              if (cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
                _tmpBusinessOwnerName = null;
              } else {
                _tmpBusinessOwnerName = cursor.getString(_cursorIndexOfBusinessOwnerName);
              }
              _item.setBusinessOwnerName(_tmpBusinessOwnerName);
              final String _tmpBusinessTagLine;
              if (cursor.isNull(_cursorIndexOfBusinessTagLine)) {
                _tmpBusinessTagLine = null;
              } else {
                _tmpBusinessTagLine = cursor.getString(_cursorIndexOfBusinessTagLine);
              }
              _item.setBusinessTagLine(_tmpBusinessTagLine);
              final String _tmpBusinessPhone;
              if (cursor.isNull(_cursorIndexOfBusinessPhone)) {
                _tmpBusinessPhone = null;
              } else {
                _tmpBusinessPhone = cursor.getString(_cursorIndexOfBusinessPhone);
              }
              _item.setBusinessPhone(_tmpBusinessPhone);
              final String _tmpBusinessAddress;
              if (cursor.isNull(_cursorIndexOfBusinessAddress)) {
                _tmpBusinessAddress = null;
              } else {
                _tmpBusinessAddress = cursor.getString(_cursorIndexOfBusinessAddress);
              }
              _item.setBusinessAddress(_tmpBusinessAddress);
              final String _tmpBusinessEmail;
              if (cursor.isNull(_cursorIndexOfBusinessEmail)) {
                _tmpBusinessEmail = null;
              } else {
                _tmpBusinessEmail = cursor.getString(_cursorIndexOfBusinessEmail);
              }
              _item.setBusinessEmail(_tmpBusinessEmail);
              final String _tmpBusinessImage;
              if (cursor.isNull(_cursorIndexOfBusinessImage)) {
                _tmpBusinessImage = null;
              } else {
                _tmpBusinessImage = cursor.getString(_cursorIndexOfBusinessImage);
              }
              _item.setBusinessImage(_tmpBusinessImage);
              final int _tmpBusinessImageUploadPending;
              _tmpBusinessImageUploadPending = cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
              _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
              final int _tmpEnableSmsAlerts;
              _tmpEnableSmsAlerts = cursor.getInt(_cursorIndexOfEnableSmsAlerts);
              _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfLanguage);
              // The language converter used here is the class-level instance, shared with every
              // other reader and writer.
              _item.setLanguage(__converters.toLanguage(_tmp));
              final int _tmpDeleted;
              _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted);
              _item.setDeleted(_tmpDeleted);
              final Integer _tmpBookType;
              if (cursor.isNull(_cursorIndexOfBookType)) {
                _tmpBookType = null;
              } else {
                _tmpBookType = cursor.getInt(_cursorIndexOfBookType);
              }
              _item.setBookType(_tmpBookType);
              final String _tmpBookName;
              if (cursor.isNull(_cursorIndexOfBookName)) {
                _tmpBookName = null;
              } else {
                _tmpBookName = cursor.getString(_cursorIndexOfBookName);
              }
              _item.setBookName(_tmpBookName);
              final Integer _tmpEnableTxnDetailSharing;
              if (cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
                _tmpEnableTxnDetailSharing = null;
              } else {
                _tmpEnableTxnDetailSharing = cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
              }
              _item.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
              final Integer _tmpBusinessCategoryId;
              if (cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
                _tmpBusinessCategoryId = null;
              } else {
                _tmpBusinessCategoryId = cursor.getInt(_cursorIndexOfBusinessCategoryId);
              }
              _item.setBusinessCategoryId(_tmpBusinessCategoryId);
              final String _tmpBusinessCategoryText;
              if (cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
                _tmpBusinessCategoryText = null;
              } else {
                _tmpBusinessCategoryText = cursor.getString(_cursorIndexOfBusinessCategoryText);
              }
              _item.setBusinessCategoryText(_tmpBusinessCategoryText);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpGstNumber;
              if (cursor.isNull(_cursorIndexOfGstNumber)) {
                _tmpGstNumber = null;
              } else {
                _tmpGstNumber = cursor.getString(_cursorIndexOfGstNumber);
              }
              _item.setGstNumber(_tmpGstNumber);
              final String _tmpShopOrOffice;
              if (cursor.isNull(_cursorIndexOfShopOrOffice)) {
                _tmpShopOrOffice = null;
              } else {
                _tmpShopOrOffice = cursor.getString(_cursorIndexOfShopOrOffice);
              }
              _item.setShopOrOffice(_tmpShopOrOffice);
              final String _tmpPropertiesMeta;
              if (cursor.isNull(_cursorIndexOfPropertiesMeta)) {
                _tmpPropertiesMeta = null;
              } else {
                _tmpPropertiesMeta = cursor.getString(_cursorIndexOfPropertiesMeta);
              }
              _item.setPropertiesMeta(_tmpPropertiesMeta);
              _result.add(_item);
            }
            // The list becomes one loaded page. Its size can be smaller than the requested page at
            // the end of the table.
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Returns the books whose owner_id equals userId and whose deleted is exactly 0.
   */
  @Override
  public List<Book> getBooksByUser(final String userId) {
    // Unlike getBooks, this filter has no "OR deleted IS NULL", so a row with NULL deleted is left
    // out here even though getBooks would return it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM books WHERE owner_id = ? AND deleted = 0", 1);
    int _argIndex = 1;
    // A null userId binds NULL, so "owner_id = NULL" matches nothing and the list is empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
      final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
      final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfAltBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "alt_book_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
      final int _cursorIndexOfBusinessOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_owner_name");
      final int _cursorIndexOfBusinessTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "business_tag_line");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "business_phone");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "business_email");
      final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image");
      final int _cursorIndexOfBusinessImageUploadPending = CursorUtil.getColumnIndexOrThrow(_cursor, "business_image_upload_pending");
      final int _cursorIndexOfEnableSmsAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_sms_alerts");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfEnableTxnDetailSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_txn_detail_sharing");
      final int _cursorIndexOfBusinessCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_id");
      final int _cursorIndexOfBusinessCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "business_category_text");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
      final int _cursorIndexOfShopOrOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_or_office");
      final int _cursorIndexOfPropertiesMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      // Sized to the matching rows; an owner with no books gives an empty list.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item;
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final String _tmpCreatedByUser;
        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
          _tmpCreatedByUser = null;
        } else {
          _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
        }
        final String _tmpCreatedByDevice;
        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
          _tmpCreatedByDevice = null;
        } else {
          _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedByUser;
        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
          _tmpUpdatedByUser = null;
        } else {
          _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
        }
        final String _tmpUpdatedByDevice;
        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
          _tmpUpdatedByDevice = null;
        } else {
          _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
        }
        final Integer _tmpDirty;
        if (_cursor.isNull(_cursorIndexOfDirty)) {
          _tmpDirty = null;
        } else {
          _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
        }
        final Long _tmpServerSeq;
        if (_cursor.isNull(_cursorIndexOfServerSeq)) {
          _tmpServerSeq = null;
        } else {
          _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
        }
        _item = new Book();
        _item.createdAt = _tmpCreatedAt;
        _item.createdByUser = _tmpCreatedByUser;
        _item.createdByDevice = _tmpCreatedByDevice;
        _item.updatedAt = _tmpUpdatedAt;
        _item.updatedByUser = _tmpUpdatedByUser;
        _item.updatedByDevice = _tmpUpdatedByDevice;
        _item.dirty = _tmpDirty;
        _item.serverSeq = _tmpServerSeq;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _item.setBookId(_tmpBookId);
        final String _tmpAltBookId;
        if (_cursor.isNull(_cursorIndexOfAltBookId)) {
          _tmpAltBookId = null;
        } else {
          _tmpAltBookId = _cursor.getString(_cursorIndexOfAltBookId);
        }
        _item.setAltBookId(_tmpAltBookId);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessOwnerName;
        if (_cursor.isNull(_cursorIndexOfBusinessOwnerName)) {
          _tmpBusinessOwnerName = null;
        } else {
          _tmpBusinessOwnerName = _cursor.getString(_cursorIndexOfBusinessOwnerName);
        }
        _item.setBusinessOwnerName(_tmpBusinessOwnerName);
        final String _tmpBusinessTagLine;
        if (_cursor.isNull(_cursorIndexOfBusinessTagLine)) {
          _tmpBusinessTagLine = null;
        } else {
          _tmpBusinessTagLine = _cursor.getString(_cursorIndexOfBusinessTagLine);
        }
        _item.setBusinessTagLine(_tmpBusinessTagLine);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _item.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessEmail;
        if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
          _tmpBusinessEmail = null;
        } else {
          _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
        }
        _item.setBusinessEmail(_tmpBusinessEmail);
        final String _tmpBusinessImage;
        if (_cursor.isNull(_cursorIndexOfBusinessImage)) {
          _tmpBusinessImage = null;
        } else {
          _tmpBusinessImage = _cursor.getString(_cursorIndexOfBusinessImage);
        }
        _item.setBusinessImage(_tmpBusinessImage);
        final int _tmpBusinessImageUploadPending;
        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
        _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
        final int _tmpEnableSmsAlerts;
        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
        _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(__converters.toLanguage(_tmp));
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final Integer _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getInt(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.setBookName(_tmpBookName);
        final Integer _tmpEnableTxnDetailSharing;
        if (_cursor.isNull(_cursorIndexOfEnableTxnDetailSharing)) {
          _tmpEnableTxnDetailSharing = null;
        } else {
          _tmpEnableTxnDetailSharing = _cursor.getInt(_cursorIndexOfEnableTxnDetailSharing);
        }
        _item.setEnableTxnDetailSharing(_tmpEnableTxnDetailSharing);
        final Integer _tmpBusinessCategoryId;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryId)) {
          _tmpBusinessCategoryId = null;
        } else {
          _tmpBusinessCategoryId = _cursor.getInt(_cursorIndexOfBusinessCategoryId);
        }
        _item.setBusinessCategoryId(_tmpBusinessCategoryId);
        final String _tmpBusinessCategoryText;
        if (_cursor.isNull(_cursorIndexOfBusinessCategoryText)) {
          _tmpBusinessCategoryText = null;
        } else {
          _tmpBusinessCategoryText = _cursor.getString(_cursorIndexOfBusinessCategoryText);
        }
        _item.setBusinessCategoryText(_tmpBusinessCategoryText);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _item.setDesignation(_tmpDesignation);
        final String _tmpGstNumber;
        if (_cursor.isNull(_cursorIndexOfGstNumber)) {
          _tmpGstNumber = null;
        } else {
          _tmpGstNumber = _cursor.getString(_cursorIndexOfGstNumber);
        }
        _item.setGstNumber(_tmpGstNumber);
        final String _tmpShopOrOffice;
        if (_cursor.isNull(_cursorIndexOfShopOrOffice)) {
          _tmpShopOrOffice = null;
        } else {
          _tmpShopOrOffice = _cursor.getString(_cursorIndexOfShopOrOffice);
        }
        _item.setShopOrOffice(_tmpShopOrOffice);
        final String _tmpPropertiesMeta;
        if (_cursor.isNull(_cursorIndexOfPropertiesMeta)) {
          _tmpPropertiesMeta = null;
        } else {
          _tmpPropertiesMeta = _cursor.getString(_cursorIndexOfPropertiesMeta);
        }
        _item.setPropertiesMeta(_tmpPropertiesMeta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and pooled query are released on every path.
      _statement.release();
    }
  }

  /**
   * Returns the largest server_seq stored in the table. The value comes from the single row that
   * the MAX aggregate produces.
   */
  @Override
  public long serverSeq() {
    // MAX over the whole table, deleted rows included. Example: rows with server_seq 3, 9 and NULL
    // give 9, because MAX ignores NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(server_seq) FROM books", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The aggregate's value is the only column, so it is read from position 0.
        _result = _cursor.getLong(0);
      } else {
        // 0 is returned when the cursor has no first row.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the books whose business image is still waiting to upload; the same filter as
   * booksWithoutImageSync, but only the number is returned.
   */
  @Override
  public int noOfBooksWithoutImageSync() {
    // COUNT(*) counts matching rows. Example: pending values 1, 0 and 1 give 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM books WHERE business_image_upload_pending = 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count is the only column of the single result row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with dirty = 1 over the whole table, not capped at 100 like dirtyEntries. A count
   * of 250 therefore means dirtyEntries must return batches several times before it comes back
   * empty.
   */
  @Override
  public int noOfDirtyEntries() {
    // Rows with dirty NULL or 0 are not counted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM books WHERE dirty = 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from column 0 of the single result row, or 0 if there is no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend-style count of books with deleted exactly 0, delivered through the Continuation as an
   * Integer.
   */
  @Override
  public Object getBooksCount(final Continuation<? super Integer> $completion) {
    // Rows with deleted NULL are not counted here, although getBooks and getNonLiveBooks include
    // them. Example: deleted values 0, NULL and 1 give a count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from books WHERE deleted = 0", 0);
    // The signal is given to CoroutinesRoom.execute so it can be cancelled along with the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // No transaction is requested; the count query runs once on a database executor.
    return CoroutinesRoom.execute(__db, false,_cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The value is read into an Integer with an isNull check, so the coroutine result type
            // can carry null. COUNT(*) itself yields a number, 0 for no matching rows.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so it is released as soon as the count is read.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The Converters instance is created inside this class, so no converter has to be supplied from
   * outside and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
