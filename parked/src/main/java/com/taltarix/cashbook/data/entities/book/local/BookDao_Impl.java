/*
 * Stores and reads Book rows in the books table through Room, with blocking, coroutine, LiveData
 * and paging access to the same data. The constructor builds three reusable write helpers once: an
 * insert-or-replace adapter, an update adapter that matches rows by book_id, and a shared UPDATE
 * that clears the dirty flag. Each read acquires a pooled RoomSQLiteQuery, binds its arguments,
 * runs it through DBUtil.query and copies each column into a new Book, so the column-to-setter
 * mapping is repeated in every full-row read and must stay in step with the insert and update
 * bindings. dirtyEntries, setNonDirty and serverSeq all work on the dirty, updated_at and
 * server_seq columns: the first fetches up to 100 dirty rows, the second clears the flag on rows
 * up to a time, and the third reads the largest server_seq stored.
 */
package com.taltarix.cashbook.data.entities.book.local;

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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.cashbook.data.entities.book.models.Book;
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO;
import com.taltarix.cashbook.data.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements BookDao against one RoomDatabase. Each instance method reads or writes through __db.
 * The insertion adapter, the update adapter and the shared statement are created once in the
 * constructor and reused for as long as this object lives, so their SQL text is fixed for the
 * instance.
 */
public final class BookDao_Impl implements BookDao {
    /**
     * Database handle behind every query and transaction. Each write pairs beginTransaction with
     * endTransaction in a finally block, so a statement that throws still ends the transaction,
     * and it rolls back because setTransactionSuccessful was never reached.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE text and the bind logic for a whole Book. insertBook passes one
     * entity through it and gets back the row id SQLite reports for the row it wrote.
     */
    private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

    /**
     * One Converters instance per DAO. Both bind methods use it to turn a Book's language into the
     * int kept in the language column, and each read that builds a full Book uses it to turn that
     * int back.
     */
    private final Converters __converters = new Converters();

    /**
     * Holds the UPDATE OR ABORT text that matches rows by book_id. updateBook sends one entity
     * through it and updateEntries sends a list, so both write paths share the same bind order and
     * conflict rule.
     */
    private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

    /**
     * Cached statement behind setNonDirty. SharedSQLiteStatement gives out a compiled statement
     * through acquire and takes it back through release, so each caller must release what it
     * acquired before another call can reuse it rather than compile a new one.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetNonDirty;

    /**
     * Only stores the database and builds the adapter objects; no SQL runs here. Each helper
     * supplies its query text through createQuery and runs it only when a DAO method uses it.
     */
    public BookDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous insertion adapter. createQuery gives the SQL, and bind fills its 31
        // placeholders from one Book every time an insert runs.
        this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                // The column list and the placeholder list must keep the order used by the bind
                // indices below: index 1 is book_id, 13 is language, 23 is properties, 30 is dirty
                // and 31 is server_seq. OR REPLACE means a row whose key already exists is deleted
                // and the new one is written in its place, so inserting a book that is already
                // stored overwrites all of its columns instead of failing.
                return "INSERT OR REPLACE INTO `books` (`book_id`,`alt_book_id`,`owner_id`,`business_name`,`business_owner_name`,`business_tag_line`,`business_phone`,`business_address`,`business_email`,`business_image`,`business_image_upload_pending`,`enable_sms_alerts`,`language`,`deleted`,`book_type`,`book_name`,`enable_txn_detail_sharing`,`business_category_id`,`business_category_text`,`designation`,`gst_number`,`shop_or_office`,`properties`,`created_at`,`created_by_user`,`created_by_device`,`updated_at`,`updated_by_user`,`updated_by_device`,`dirty`,`server_seq`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind indices are 1-based and follow the column order of the INSERT text. Adding or
            // renaming a column means changing that text, this method, the update adapter's bind
            // and every cursor mapping together, or values land in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, Book value) {
                // String fields bind SQL NULL when unset, because bindString does not accept a
                // null value. The same test-then-bind shape repeats for each nullable text column
                // down to updated_by_device.
                if (value.getBookId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBookId());
                }
                if (value.getAltBookId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAltBookId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOwnerId());
                }
                if (value.getBusinessName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBusinessName());
                }
                if (value.getBusinessOwnerName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBusinessOwnerName());
                }
                if (value.getBusinessTagLine() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBusinessTagLine());
                }
                if (value.getBusinessPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBusinessPhone());
                }
                if (value.getBusinessAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBusinessAddress());
                }
                if (value.getBusinessEmail() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBusinessEmail());
                }
                // business_image is stored as text and may be NULL; whether an upload is still
                // owed is kept apart in business_image_upload_pending at index 11.
                if (value.getBusinessImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBusinessImage());
                }
                // The upload-pending and sms-alert values are bound as integers with no null test,
                // so every insert writes a number into these columns, never NULL.
                stmt.bindLong(11, value.getBusinessImageUploadPending());
                stmt.bindLong(12, value.getEnableSmsAlerts());
                // Language has no direct SQL type; fromLanguage turns it into an int that goes
                // into column 13, and toLanguage reverses the step on every full read.
                final int _tmp = __converters.fromLanguage(value.getLanguage());
                stmt.bindLong(13, _tmp);
                // deleted is written as an integer with no null test, so rows inserted here never
                // carry a NULL deleted value, even though several read filters also accept NULL.
                stmt.bindLong(14, value.getDeleted());
                // bookType is a nullable Integer, unlike the plain integer fields above, so NULL
                // is written when it is unset and the readers can tell an absent value apart from
                // 0.
                if (value.getBookType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getBookType());
                }
                if (value.getBookName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBookName());
                }
                // enable_txn_detail_sharing and business_category_id follow the same
                // nullable-Integer rule as book_type: a null value is stored as NULL and read back
                // as null.
                if (value.getEnableTxnDetailSharing() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getEnableTxnDetailSharing());
                }
                if (value.getBusinessCategoryId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getBusinessCategoryId());
                }
                if (value.getBusinessCategoryText() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBusinessCategoryText());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDesignation());
                }
                if (value.getGstNumber() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getGstNumber());
                }
                if (value.getShopOrOffice() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getShopOrOffice());
                }
                // The Book field is propertiesMeta but the column is named properties; every
                // cursor reader looks up the name "properties", so a rename has to change both the
                // SQL and the lookups.
                if (value.getPropertiesMeta() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getPropertiesMeta());
                }
                // created_at and updated_at are bound as longs without a null test. updated_at is
                // the value setNonDirty compares with its cutoff and the value dirtyEntries orders
                // by.
                stmt.bindLong(24, value.getCreatedAt());
                if (value.getCreatedByUser() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCreatedByUser());
                }
                if (value.getCreatedByDevice() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCreatedByDevice());
                }
                // updated_at is written exactly as the Book holds it; nothing in this adapter
                // stamps a time, so callers set it before inserting if ordering by change time
                // matters.
                stmt.bindLong(27, value.getUpdatedAt());
                if (value.getUpdatedByUser() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getUpdatedByUser());
                }
                if (value.getUpdatedByDevice() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getUpdatedByDevice());
                }
                // dirty at 30 and server_seq at 31 close the row; dirtyEntries, dirtyEntriesCount,
                // setNonDirty and serverSeq read or change exactly these two columns.
                stmt.bindLong(30, value.getDirty());
                stmt.bindLong(31, value.getServerSeq());
            }
        };
        // Anonymous update adapter. handle and handleMultiple bind each Book with this method and
        // run the UPDATE once per entity.
        this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its own
                // changes; the exception then leaves the caller's transaction without
                // setTransactionSuccessful, so the whole transaction rolls back. The SET list has
                // 31 placeholders in the insert's order, plus a 32nd for the WHERE key.
                return "UPDATE OR ABORT `books` SET `book_id` = ?,`alt_book_id` = ?,`owner_id` = ?,`business_name` = ?,`business_owner_name` = ?,`business_tag_line` = ?,`business_phone` = ?,`business_address` = ?,`business_email` = ?,`business_image` = ?,`business_image_upload_pending` = ?,`enable_sms_alerts` = ?,`language` = ?,`deleted` = ?,`book_type` = ?,`book_name` = ?,`enable_txn_detail_sharing` = ?,`business_category_id` = ?,`business_category_text` = ?,`designation` = ?,`gst_number` = ?,`shop_or_office` = ?,`properties` = ?,`created_at` = ?,`created_by_user` = ?,`created_by_device` = ?,`updated_at` = ?,`updated_by_user` = ?,`updated_by_device` = ?,`dirty` = ?,`server_seq` = ? WHERE `book_id` = ?";
            }

            // Indices 1 to 31 are bound exactly as in the insertion adapter, so the two bind
            // methods must be edited together; only the trailing WHERE argument is new here.
            @Override
            public void bind(SupportSQLiteStatement stmt, Book value) {
                if (value.getBookId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBookId());
                }
                if (value.getAltBookId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAltBookId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOwnerId());
                }
                if (value.getBusinessName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBusinessName());
                }
                if (value.getBusinessOwnerName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBusinessOwnerName());
                }
                if (value.getBusinessTagLine() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBusinessTagLine());
                }
                if (value.getBusinessPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBusinessPhone());
                }
                if (value.getBusinessAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBusinessAddress());
                }
                if (value.getBusinessEmail() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBusinessEmail());
                }
                if (value.getBusinessImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBusinessImage());
                }
                stmt.bindLong(11, value.getBusinessImageUploadPending());
                stmt.bindLong(12, value.getEnableSmsAlerts());
                // Same Language-to-int step as the insert, so both write paths store the same
                // number for one Language value.
                final int _tmp = __converters.fromLanguage(value.getLanguage());
                stmt.bindLong(13, _tmp);
                stmt.bindLong(14, value.getDeleted());
                if (value.getBookType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getBookType());
                }
                if (value.getBookName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBookName());
                }
                if (value.getEnableTxnDetailSharing() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getEnableTxnDetailSharing());
                }
                if (value.getBusinessCategoryId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getBusinessCategoryId());
                }
                if (value.getBusinessCategoryText() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBusinessCategoryText());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDesignation());
                }
                if (value.getGstNumber() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getGstNumber());
                }
                if (value.getShopOrOffice() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getShopOrOffice());
                }
                if (value.getPropertiesMeta() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getPropertiesMeta());
                }
                stmt.bindLong(24, value.getCreatedAt());
                if (value.getCreatedByUser() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCreatedByUser());
                }
                if (value.getCreatedByDevice() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCreatedByDevice());
                }
                stmt.bindLong(27, value.getUpdatedAt());
                if (value.getUpdatedByUser() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getUpdatedByUser());
                }
                if (value.getUpdatedByDevice() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getUpdatedByDevice());
                }
                // dirty is written from the Book as it stands; this adapter neither sets nor
                // clears the flag, so whether an update marks a row dirty depends on what the
                // caller put in the entity.
                stmt.bindLong(30, value.getDirty());
                stmt.bindLong(31, value.getServerSeq());
                // Index 32 feeds WHERE book_id = ?, and it is the same bookId that index 1 writes
                // into the SET, so this adapter can never move a row to a new key. Example: a Book
                // with id "b1" changes only the row whose book_id is "b1"; a null bookId binds
                // NULL, which equals nothing in SQL, so no row changes.
                if (value.getBookId() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getBookId());
                }
            }
        };
        // Shared statement for setNonDirty, created once so repeated calls reuse one compiled
        // UPDATE.
        this.__preparedStmtOfSetNonDirty = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the flag only on rows that are both dirty and not newer than the cutoff.
                // Example: dirty rows with updated_at 100 and 200 and a cutoff of 150 leave only
                // the 200 row dirty, so a row edited after the cutoff still shows up in the next
                // dirtyEntries call.
                final String _query = "UPDATE books SET dirty=0 WHERE updated_at <= ? AND dirty = 1";
                return _query;
            }
        };
    }

    /**
     * Returns no classes, so no type converter has to be supplied through the database builder;
     * this DAO creates its own Converters instance in its field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Blocking call that clears dirty on rows up to updatedAt and returns how many rows changed.
     * It runs on the caller's thread and wraps the one UPDATE in its own transaction.
     */
    @Override
    public int setNonDirty(long updatedAt) {
        // Throws if the current thread is inside a suspending Room transaction, so this blocking
        // method is only used from plain threads or from blocking transactions.
        __db.assertNotSuspendingTransaction();
        // Takes the cached statement; the finally block gives it back through release so later
        // calls reuse it instead of compiling another one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetNonDirty.acquire();
        int _argIndex = 1;
        // The only placeholder is the updated_at cutoff, bound as a long at index 1; the literal 1
        // in the SQL for dirty is part of the text, not an argument.
        _stmt.bindLong(_argIndex, updatedAt);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE changed; 0 means no dirty
            // row had updated_at at or before the cutoff.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an UPDATE that threw
            // is rolled back. The statement is released after that, so it goes back to the shared
            // holder even when the update fails.
            __db.endTransaction();
            __preparedStmtOfSetNonDirty.release(_stmt);
        }
    }

    /**
     * Blocking batch update: every Book in the list is written inside one transaction, so either
     * all of them commit or, if any update throws, none do.
     */
    @Override
    public void updateEntries(List<Book> bookEntities) {
        // Same guard as setNonDirty: this method blocks, so it must not run inside a suspending
        // Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the UPDATE once per element in list order. An empty
            // list runs nothing and commits an empty transaction, and a Book whose book_id is not
            // stored changes no row without raising an error.
            __updateAdapterOfBook.handleMultiple(bookEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending insert: the Continuation parameter and the Object return are how a Kotlin suspend
     * function appears from Java. It resumes with the row id SQLite reports for the row written.
     */
    @Override
    public Object insertBook(final Book bookEntity, Continuation<? super Long> p1) {
        // true asks CoroutinesRoom to run the Callable as a write in Room's transaction context
        // rather than on the calling thread, and the result is delivered through the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId binds the Book through the insertion adapter, runs the
                    // INSERT OR REPLACE and returns the row id SQLite reports for the row just
                    // written.
                    final Long _result = __insertionAdapterOfBook.insertAndReturnId(bookEntity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // The transaction ends even if the insert throws; without
                    // setTransactionSuccessful it rolls back and the exception reaches the
                    // awaiting coroutine.
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Suspending single update through the UPDATE OR ABORT adapter. It resumes with Unit and does
     * not report how many rows matched, so a missing book_id goes unnoticed by the caller.
     */
    @Override
    public Object updateBook(final Book bookEntity, Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the UPDATE for this one Book; if no stored row has its book_id,
                    // the table is left as it was.
                    __updateAdapterOfBook.handle(bookEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Observable lookup by book_id. The returned LiveData re-runs the query whenever Room sees the
     * books table change and emits the mapped Book, or null when no row matches.
     */
    @Override
    public LiveData<com.taltarix.cashbook.data.entities.book.models.Book> getBook(String bookId) {
        // There is no deleted filter, so a row is returned whatever its deleted value; getBooks is
        // where rows with a nonzero deleted are left out.
        final String _sql = "SELECT * FROM books WHERE book_id = ?";
        // Pooled query sized for one argument. It is reused on every LiveData refresh and only
        // released in finalize below, so it must not be released inside call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and book_id = NULL is never true, so the LiveData then emits
        // null.
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        // Only the books table is observed, so changes elsewhere do not trigger a refresh. The
        // false flag runs each refresh outside a transaction, and the Callable is invoked once per
        // refresh.
        return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<com.taltarix.cashbook.data.entities.book.models.Book>() {
            @Override
            public com.taltarix.cashbook.data.entities.book.models.Book call() throws Exception {
                // Runs the bound query with no cursor copy and no cancellation signal; the cursor
                // is closed in the finally block after mapping.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run; getColumnIndexOrThrow
                    // raises when a name is absent, so a schema missing a column fails here rather
                    // than reading the wrong data.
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
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
                    final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
                    final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
                    // Holds at most one Book; it stays null when the cursor is empty, so an
                    // unknown id is reported as null rather than as an exception.
                    final com.taltarix.cashbook.data.entities.book.models.Book _result;
                    // Only the first row is mapped. book_id is the key the update adapter matches
                    // on, so at most one row is expected.
                    if (_cursor.moveToFirst()) {
                        _result = new com.taltarix.cashbook.data.entities.book.models.Book();
                        final String _tmpBookId;
                        // Each nullable text column is checked with isNull before getString, the
                        // read-side mirror of the bindNull branches in the adapters.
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
                        // Integer columns with plain int setters are read straight through getInt,
                        // with no isNull test.
                        _tmpBusinessImageUploadPending = _cursor.getInt(_cursorIndexOfBusinessImageUploadPending);
                        _result.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
                        final int _tmpEnableSmsAlerts;
                        _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
                        _result.setEnableSmsAlerts(_tmpEnableSmsAlerts);
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        // toLanguage turns the stored int back into the Book's language type, the
                        // inverse of fromLanguage in the bind methods.
                        _result.setLanguage(__converters.toLanguage(_tmpLanguage));
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        _result.setDeleted(_tmpDeleted);
                        final Integer _tmpBookType;
                        // Nullable Integer columns keep NULL as null instead of turning it into 0,
                        // matching how bookType was bound.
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
                        final long _tmpCreatedAt;
                        // created_at and updated_at come back as longs, the same width they were
                        // bound with.
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmpCreatedByUser;
                        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                            _tmpCreatedByUser = null;
                        } else {
                            _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                        }
                        _result.setCreatedByUser(_tmpCreatedByUser);
                        final String _tmpCreatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                            _tmpCreatedByDevice = null;
                        } else {
                            _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                        }
                        _result.setCreatedByDevice(_tmpCreatedByDevice);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpUpdatedByUser;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                            _tmpUpdatedByUser = null;
                        } else {
                            _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                        }
                        _result.setUpdatedByUser(_tmpUpdatedByUser);
                        final String _tmpUpdatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                            _tmpUpdatedByDevice = null;
                        } else {
                            _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                        }
                        _result.setUpdatedByDevice(_tmpUpdatedByDevice);
                        final int _tmpDirty;
                        _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                        _result.setDirty(_tmpDirty);
                        final long _tmpServerSeq;
                        _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                        _result.setServerSeq(_tmpServerSeq);
                    } else {
                        // No row for this id: observers receive null and must handle a missing
                        // book.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement stays acquired for
                    // the next refresh.
                    _cursor.close();
                }
            }

            // finalize releases the pooled statement when the Callable is garbage-collected, since
            // one statement serves every refresh and cannot be released after a single run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Paged list of books whose deleted is 0 or NULL, each row giving business name, id, image,
     * the count of non-deleted transaction entries and the last-viewed time, most recently viewed
     * first.
     */
    @Override
    public PagingSource<Integer, BookChooseDTO> getPagedBooks() {
        // The LEFT JOINs keep books that have no entries or no book_properties row;
        // COUNT(t.book_id) skips the NULL that an unmatched join gives, so such a book counts 0.
        // Example: book A with three non-deleted entries yields three joined rows grouped into one
        // with entries_count 3, while book B with no entries yields one row with entries_count 0.
        // SQLite sorts NULL below every value, so DESC puts books without last_viewed_at at the
        // end.
        final String _sql = "SELECT b.business_name, b.book_id, b.updated_at,b.business_image, COUNT(t.book_id) AS entries_count, bp.last_viewed_at\n                    FROM books AS b LEFT JOIN transaction_entries AS t ON b.book_id = t.book_id LEFT JOIN book_properties as bp on bp.book_id = b.book_id\n                    WHERE (b.deleted = 0 OR b.deleted IS NULL) AND (t.deleted = 0 OR t.deleted IS NULL) \n                    GROUP BY b.book_id ORDER BY bp.last_viewed_at DESC";
        // No argument is bound; the data source wraps this query with its own LIMIT and OFFSET for
        // each page it loads.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A DataSource.Factory is built, turned into a PagingSource factory through
        // asPagingSourceFactory and invoked once, so this method returns a single PagingSource;
        // each create call makes a new LimitOffsetDataSource over the same statement.
        return new DataSource.Factory<Integer, BookChooseDTO>() {
            @Override
            public LimitOffsetDataSource<BookChooseDTO> create() {
                // The three table names make the source invalidate when books, transaction_entries
                // or book_properties change, so the pager reloads; editing one table without
                // listing it here would leave pages stale.
                return new LimitOffsetDataSource<BookChooseDTO>(__db ,_statement, false, false, new String[]{"books","transaction_entries","book_properties"}) {
                    // Turns the rows of one page into BookChooseDTO objects; the cursor is
                    // supplied by the data source for that page's LIMIT and OFFSET.
                    @Override
                    public List<BookChooseDTO> convertRows(Cursor cursor) {
                        // Indices are found by the names in the SELECT; entries_count must match
                        // the AS alias and last_viewed_at the book_properties column, or the
                        // lookup throws.
                        final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(cursor, "business_name");
                        final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "book_id");
                        final int _cursorIndexOfBusinessImage = CursorUtil.getColumnIndexOrThrow(cursor, "business_image");
                        final int _cursorIndexOfEntriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "entries_count");
                        final int _cursorIndexOfLastViewedAt = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_at");
                        // Pre-sized to the page's row count, so one page needs a single
                        // allocation.
                        final List<BookChooseDTO> _res = new ArrayList<BookChooseDTO>(cursor.getCount());
                        // The cursor starts before its first row, so each pass through the loop
                        // maps one grouped book.
                        while (cursor.moveToNext()) {
                            final BookChooseDTO _item;
                            final String _tmpBusinessName;
                            if (cursor.isNull(_cursorIndexOfBusinessName)) {
                                _tmpBusinessName = null;
                            } else {
                                _tmpBusinessName = cursor.getString(_cursorIndexOfBusinessName);
                            }
                            final String _tmpBookId;
                            if (cursor.isNull(_cursorIndexOfBookId)) {
                                _tmpBookId = null;
                            } else {
                                _tmpBookId = cursor.getString(_cursorIndexOfBookId);
                            }
                            final String _tmpBusinessImage;
                            if (cursor.isNull(_cursorIndexOfBusinessImage)) {
                                _tmpBusinessImage = null;
                            } else {
                                _tmpBusinessImage = cursor.getString(_cursorIndexOfBusinessImage);
                            }
                            final int _tmpEntries_count;
                            // entries_count is an aggregate and is read as an int with no null
                            // test; COUNT never returns NULL, so a book with no entries reads 0.
                            _tmpEntries_count = cursor.getInt(_cursorIndexOfEntriesCount);
                            final long _tmpLastViewedAt;
                            // last_viewed_at comes from the optional book_properties join and is
                            // read with getLong, without an isNull test.
                            _tmpLastViewedAt = cursor.getLong(_cursorIndexOfLastViewedAt);
                            // Arguments follow the DTO constructor's order (id, name, last viewed,
                            // count, image), not the SELECT order, so reordering either side must
                            // be checked against the other.
                            _item = new BookChooseDTO(_tmpBookId,_tmpBusinessName,_tmpLastViewedAt,_tmpEntries_count,_tmpBusinessImage);
                            _res.add(_item);
                        }
                        return _res;
                    }
                };
            }
        }.asPagingSourceFactory().invoke();
    }

    /**
     * Observable list of books whose deleted is 0 or NULL; the whole list is re-queried and
     * re-emitted whenever the books table changes.
     */
    @Override
    public LiveData<List<com.taltarix.cashbook.data.entities.book.models.Book>> getBooks() {
        // deleted IS NULL is included so rows with no deleted value still appear; a row with any
        // nonzero deleted is left out.
        final String _sql = "SELECT * FROM books WHERE deleted = 0 OR deleted IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same LiveData wiring as getBook: only changes to books trigger a refresh, and the
        // statement lives until finalize.
        return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<List<com.taltarix.cashbook.data.entities.book.models.Book>>() {
            @Override
            public List<com.taltarix.cashbook.data.entities.book.models.Book> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
                    final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
                    final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
                    // Sized from the cursor's row count; an empty result gives an empty list,
                    // never null.
                    final List<com.taltarix.cashbook.data.entities.book.models.Book> _result = new ArrayList<com.taltarix.cashbook.data.entities.book.models.Book>(_cursor.getCount());
                    // Every row becomes a new Book; the mapping below is the same as getBook's but
                    // repeats per row.
                    while(_cursor.moveToNext()) {
                        final com.taltarix.cashbook.data.entities.book.models.Book _item;
                        _item = new com.taltarix.cashbook.data.entities.book.models.Book();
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
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        // The stored language int is converted per row through the shared
                        // Converters instance.
                        _item.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final String _tmpCreatedByUser;
                        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                            _tmpCreatedByUser = null;
                        } else {
                            _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                        }
                        _item.setCreatedByUser(_tmpCreatedByUser);
                        final String _tmpCreatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                            _tmpCreatedByDevice = null;
                        } else {
                            _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                        }
                        _item.setCreatedByDevice(_tmpCreatedByDevice);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpUpdatedByUser;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                            _tmpUpdatedByUser = null;
                        } else {
                            _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                        }
                        _item.setUpdatedByUser(_tmpUpdatedByUser);
                        final String _tmpUpdatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                            _tmpUpdatedByDevice = null;
                        } else {
                            _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                        }
                        _item.setUpdatedByDevice(_tmpUpdatedByDevice);
                        final int _tmpDirty;
                        _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                        _item.setDirty(_tmpDirty);
                        final long _tmpServerSeq;
                        _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                        _item.setServerSeq(_tmpServerSeq);
                        // Rows stay in the order SQLite returns them, as the query has no ORDER
                        // BY.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on finalize rather than in the Callable's finally, because the same
            // statement is reused for every emission.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot suspending form of getBooks: the same filter and mapping, but the list is returned
     * once instead of being observed.
     */
    @Override
    public Object getBooksNonLive(Continuation<? super List<com.taltarix.cashbook.data.entities.book.models.Book>> p1) {
        // Same filter text as getBooks, so the observed list and the one-shot list agree on which
        // rows count as not deleted.
        final String _sql = "SELECT * FROM books WHERE deleted = 0 OR deleted IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Created per call and handed to CoroutinesRoom.execute, which ties it to cancellation of
        // the calling coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false marks a plain read outside Room's transaction context; the Callable runs once and
        // its result resumes the continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<com.taltarix.cashbook.data.entities.book.models.Book>>() {
            @Override
            public List<com.taltarix.cashbook.data.entities.book.models.Book> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
                    final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
                    final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
                    // Empty when no row passes the filter; the coroutine then resumes with an
                    // empty list.
                    final List<com.taltarix.cashbook.data.entities.book.models.Book> _result = new ArrayList<com.taltarix.cashbook.data.entities.book.models.Book>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final com.taltarix.cashbook.data.entities.book.models.Book _item;
                        _item = new com.taltarix.cashbook.data.entities.book.models.Book();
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
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        // Each row's stored language int passes through toLanguage before
                        // setLanguage, as in the other full-row readers.
                        _item.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final String _tmpCreatedByUser;
                        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                            _tmpCreatedByUser = null;
                        } else {
                            _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                        }
                        _item.setCreatedByUser(_tmpCreatedByUser);
                        final String _tmpCreatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                            _tmpCreatedByDevice = null;
                        } else {
                            _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                        }
                        _item.setCreatedByDevice(_tmpCreatedByDevice);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpUpdatedByUser;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                            _tmpUpdatedByUser = null;
                        } else {
                            _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                        }
                        _item.setUpdatedByUser(_tmpUpdatedByUser);
                        final String _tmpUpdatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                            _tmpUpdatedByDevice = null;
                        } else {
                            _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                        }
                        _item.setUpdatedByDevice(_tmpUpdatedByDevice);
                        final int _tmpDirty;
                        _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                        _item.setDirty(_tmpDirty);
                        final long _tmpServerSeq;
                        _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                        _item.setServerSeq(_tmpServerSeq);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run, unlike the LiveData readers, because
                    // this Callable executes only once.
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Suspending count of books whose deleted column equals 0; resumes with an Integer that may be
     * null.
     */
    @Override
    public Object getBooksCount(Continuation<? super Integer> p1) {
        // Only deleted = 0 is counted: a NULL deleted fails this comparison, so such rows are not
        // counted here, whereas getBooks and getBooksNonLive list them.
        final String _sql = "SELECT COUNT(*) from books WHERE deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) without GROUP BY produces one row, and its first column holds the
                    // total.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The isNull guard keeps the result null if column 0 is NULL; otherwise
                        // the count is boxed into an Integer.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        // An empty cursor resumes the coroutine with null rather than 0.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released after the one run, whether the read succeeded or
                    // threw.
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Blocking lookup by book_id on the calling thread; returns the mapped Book or null.
     */
    @Override
    public Book getOneSync(String bookId) {
        final String _sql = "SELECT * FROM books WHERE book_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bookId binds NULL, matches no row and so returns null.
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        // Checked after binding but before any query runs, so misuse inside a suspending
        // transaction fails without touching the database.
        __db.assertNotSuspendingTransaction();
        // Runs on the caller's thread; Room rejects this call on the main thread unless the
        // database allows main-thread queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
            final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
            final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
            final Book _result;
            // Only the first matching row is mapped into a new Book; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Book();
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
                final int _tmpLanguage;
                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                // toLanguage restores the Book's language from the stored int.
                _result.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result.setCreatedAt(_tmpCreatedAt);
                final String _tmpCreatedByUser;
                if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                    _tmpCreatedByUser = null;
                } else {
                    _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                }
                _result.setCreatedByUser(_tmpCreatedByUser);
                final String _tmpCreatedByDevice;
                if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                    _tmpCreatedByDevice = null;
                } else {
                    _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                }
                _result.setCreatedByDevice(_tmpCreatedByDevice);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpUpdatedByUser;
                if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                    _tmpUpdatedByUser = null;
                } else {
                    _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                }
                _result.setUpdatedByUser(_tmpUpdatedByUser);
                final String _tmpUpdatedByDevice;
                if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                    _tmpUpdatedByDevice = null;
                } else {
                    _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                }
                _result.setUpdatedByDevice(_tmpUpdatedByDevice);
                final int _tmpDirty;
                _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                _result.setDirty(_tmpDirty);
                final long _tmpServerSeq;
                _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                _result.setServerSeq(_tmpServerSeq);
            } else {
                // No matching row gives null, which callers must check before using the Book.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Cursor and statement are both released in finally, so a mapping failure does not
            // keep the pooled query.
            _statement.release();
        }
    }

    /**
     * Suspending lookup by book_id that resumes once with the Book or null; the query and mapping
     * match getOneSync.
     */
    @Override
    public Object getBookNonLive(String bookId, Continuation<? super Book> p1) {
        final String _sql = "SELECT * FROM books WHERE book_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // NULL is bound for a null id; SQL equality with NULL is never true, so the coroutine
        // resumes with null.
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        // Per-call signal handed to CoroutinesRoom so cancelling the coroutine can reach this
        // read.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Plain read (false) executed once, with the result delivered to the continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Book>() {
            @Override
            public Book call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
                    final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
                    final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
                    final Book _result;
                    // moveToFirst fails on an empty cursor, which leads to the null branch below.
                    if (_cursor.moveToFirst()) {
                        _result = new Book();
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
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        _result.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmpCreatedByUser;
                        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                            _tmpCreatedByUser = null;
                        } else {
                            _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                        }
                        _result.setCreatedByUser(_tmpCreatedByUser);
                        final String _tmpCreatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                            _tmpCreatedByDevice = null;
                        } else {
                            _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                        }
                        _result.setCreatedByDevice(_tmpCreatedByDevice);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpUpdatedByUser;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                            _tmpUpdatedByUser = null;
                        } else {
                            _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                        }
                        _result.setUpdatedByUser(_tmpUpdatedByUser);
                        final String _tmpUpdatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                            _tmpUpdatedByDevice = null;
                        } else {
                            _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                        }
                        _result.setUpdatedByDevice(_tmpUpdatedByDevice);
                        final int _tmpDirty;
                        _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                        _result.setDirty(_tmpDirty);
                        final long _tmpServerSeq;
                        _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                        _result.setServerSeq(_tmpServerSeq);
                    } else {
                        // No stored book has this id, so the coroutine resumes with null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single execution, even when mapping throws.
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Same query, mapping and null result as getBookNonLive; resumes with null when no row has
     * this book_id.
     */
    @Override
    public Object getBookIfPresent(String bookId, Continuation<? super Book> p1) {
        final String _sql = "SELECT * FROM books WHERE book_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs once as a plain read; the cancellation signal is created per call just as in
        // getBookNonLive.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Book>() {
            @Override
            public Book call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
                    final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
                    final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
                    final Book _result;
                    // Maps only the first row; a missing book leaves the result null instead of
                    // throwing.
                    if (_cursor.moveToFirst()) {
                        _result = new Book();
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
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        _result.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmpCreatedByUser;
                        if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                            _tmpCreatedByUser = null;
                        } else {
                            _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                        }
                        _result.setCreatedByUser(_tmpCreatedByUser);
                        final String _tmpCreatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                            _tmpCreatedByDevice = null;
                        } else {
                            _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                        }
                        _result.setCreatedByDevice(_tmpCreatedByDevice);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpUpdatedByUser;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                            _tmpUpdatedByUser = null;
                        } else {
                            _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                        }
                        _result.setUpdatedByUser(_tmpUpdatedByUser);
                        final String _tmpUpdatedByDevice;
                        if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                            _tmpUpdatedByDevice = null;
                        } else {
                            _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                        }
                        _result.setUpdatedByDevice(_tmpUpdatedByDevice);
                        final int _tmpDirty;
                        _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                        _result.setDirty(_tmpDirty);
                        final long _tmpServerSeq;
                        _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                        _result.setServerSeq(_tmpServerSeq);
                    } else {
                        // The null result is how this method reports that the book is absent.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Cursor closed and statement released after the one run.
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Blocking lookup by alt_book_id rather than book_id; returns the first matching Book or null.
     */
    @Override
    public Book getBookByAltId(String altBookId) {
        // alt_book_id is matched by plain equality with no ORDER BY, so if several rows share one
        // value, which comes first is up to SQLite.
        final String _sql = "SELECT * FROM books WHERE alt_book_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null altBookId binds NULL, which never equals a stored value, so the method returns
        // null.
        if (altBookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, altBookId);
        }
        // Blocking read, so it is guarded against use inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
            final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
            final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
            final Book _result;
            // Only the first row with this alt_book_id is mapped.
            if (_cursor.moveToFirst()) {
                _result = new Book();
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
                final int _tmpLanguage;
                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                _result.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result.setCreatedAt(_tmpCreatedAt);
                final String _tmpCreatedByUser;
                if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                    _tmpCreatedByUser = null;
                } else {
                    _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                }
                _result.setCreatedByUser(_tmpCreatedByUser);
                final String _tmpCreatedByDevice;
                if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                    _tmpCreatedByDevice = null;
                } else {
                    _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                }
                _result.setCreatedByDevice(_tmpCreatedByDevice);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpUpdatedByUser;
                if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                    _tmpUpdatedByUser = null;
                } else {
                    _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                }
                _result.setUpdatedByUser(_tmpUpdatedByUser);
                final String _tmpUpdatedByDevice;
                if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                    _tmpUpdatedByDevice = null;
                } else {
                    _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                }
                _result.setUpdatedByDevice(_tmpUpdatedByDevice);
                final int _tmpDirty;
                _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                _result.setDirty(_tmpDirty);
                final long _tmpServerSeq;
                _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                _result.setServerSeq(_tmpServerSeq);
            } else {
                // No row has this alt_book_id, so null is returned.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Statement released in finally along with the cursor.
            _statement.release();
        }
    }

    /**
     * Blocking list of every book whose business_image_upload_pending equals 1, with no deleted
     * filter, so rows with any deleted value are included.
     */
    @Override
    public List<Book> booksWithoutImageSync() {
        // Matches the value 1 only; any other value, including NULL, is left out.
        final String _sql = "SELECT * FROM books WHERE business_image_upload_pending = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking read, guarded against use inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
            final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
            final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
            // Sized from the cursor; an empty list means no book has an upload pending.
            final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
            // Each row is mapped into its own Book with the full column set.
            while(_cursor.moveToNext()) {
                final Book _item;
                _item = new Book();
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
                // The upload-pending value is read back, so every returned Book carries 1 here.
                _item.setBusinessImageUploadPending(_tmpBusinessImageUploadPending);
                final int _tmpEnableSmsAlerts;
                _tmpEnableSmsAlerts = _cursor.getInt(_cursorIndexOfEnableSmsAlerts);
                _item.setEnableSmsAlerts(_tmpEnableSmsAlerts);
                final int _tmpLanguage;
                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                _item.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmpCreatedByUser;
                if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                    _tmpCreatedByUser = null;
                } else {
                    _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                }
                _item.setCreatedByUser(_tmpCreatedByUser);
                final String _tmpCreatedByDevice;
                if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                    _tmpCreatedByDevice = null;
                } else {
                    _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                }
                _item.setCreatedByDevice(_tmpCreatedByDevice);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpUpdatedByUser;
                if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                    _tmpUpdatedByUser = null;
                } else {
                    _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                }
                _item.setUpdatedByUser(_tmpUpdatedByUser);
                final String _tmpUpdatedByDevice;
                if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                    _tmpUpdatedByDevice = null;
                } else {
                    _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                }
                _item.setUpdatedByDevice(_tmpUpdatedByDevice);
                final int _tmpDirty;
                _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                _item.setDirty(_tmpDirty);
                final long _tmpServerSeq;
                _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                _item.setServerSeq(_tmpServerSeq);
                _result.add(_item);
            }
            // Rows keep SQLite's order, since the query has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking count over the same condition as booksWithoutImageSync, returned as a plain int.
     */
    @Override
    public int booksWithoutImageSyncCount() {
        // Must keep the same WHERE as booksWithoutImageSync so the count matches the list.
        final String _sql = "SELECT COUNT(*) FROM books WHERE business_image_upload_pending = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row, whose column 0 holds the total.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // An empty cursor gives 0 here, unlike getBooksCount, which gives null.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking fetch of up to 100 dirty books, oldest updated_at first.
     */
    @Override
    public List<Book> dirtyEntries() {
        // Oldest changes come first and LIMIT 100 caps one batch. Example: with 250 dirty rows the
        // first call returns the 100 with the smallest updated_at; once those are cleared through
        // setNonDirty, the next call returns the following 100, and a third returns the last 50.
        final String _sql = "SELECT * FROM books WHERE dirty = 1 ORDER BY updated_at ASC LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking read, so it is guarded against use inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_user");
            final int _cursorIndexOfCreatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_device");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUpdatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_user");
            final int _cursorIndexOfUpdatedByDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by_device");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfServerSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "server_seq");
            // Sized from the cursor, so it never holds more than 100 entries.
            final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Book _item;
                _item = new Book();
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
                final int _tmpLanguage;
                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                _item.setLanguage(__converters.toLanguage(_tmpLanguage));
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
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmpCreatedByUser;
                if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
                    _tmpCreatedByUser = null;
                } else {
                    _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
                }
                _item.setCreatedByUser(_tmpCreatedByUser);
                final String _tmpCreatedByDevice;
                if (_cursor.isNull(_cursorIndexOfCreatedByDevice)) {
                    _tmpCreatedByDevice = null;
                } else {
                    _tmpCreatedByDevice = _cursor.getString(_cursorIndexOfCreatedByDevice);
                }
                _item.setCreatedByDevice(_tmpCreatedByDevice);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _item.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpUpdatedByUser;
                if (_cursor.isNull(_cursorIndexOfUpdatedByUser)) {
                    _tmpUpdatedByUser = null;
                } else {
                    _tmpUpdatedByUser = _cursor.getString(_cursorIndexOfUpdatedByUser);
                }
                _item.setUpdatedByUser(_tmpUpdatedByUser);
                final String _tmpUpdatedByDevice;
                if (_cursor.isNull(_cursorIndexOfUpdatedByDevice)) {
                    _tmpUpdatedByDevice = null;
                } else {
                    _tmpUpdatedByDevice = _cursor.getString(_cursorIndexOfUpdatedByDevice);
                }
                _item.setUpdatedByDevice(_tmpUpdatedByDevice);
                final int _tmpDirty;
                _tmpDirty = _cursor.getInt(_cursorIndexOfDirty);
                // dirty is read back into the Book, so every returned item carries 1 here.
                _item.setDirty(_tmpDirty);
                final long _tmpServerSeq;
                _tmpServerSeq = _cursor.getLong(_cursorIndexOfServerSeq);
                _item.setServerSeq(_tmpServerSeq);
                _result.add(_item);
            }
            // Returned in ascending updated_at order, so the last item holds the largest
            // updated_at in the batch.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking total of all dirty books, without the 100-row cap of dirtyEntries.
     */
    @Override
    public int dirtyEntriesCount() {
        // Same dirty = 1 condition as dirtyEntries, but with no LIMIT, so it can exceed 100.
        final String _sql = "SELECT COUNT(*) FROM books WHERE dirty = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The single aggregate row's column 0 holds the count.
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
     * Suspending pick of one book id: among books whose deleted is 0 or NULL, the one with the
     * most non-deleted transaction entries, or null when none qualifies.
     */
    @Override
    public Object getValidBook(Continuation<? super String> p1) {
        // Joined rows are grouped per book and ordered by entry count, largest first, and only the
        // first row is read. Example: book A with 5 entries and book B with 2 gives A; a single
        // book with no entries still qualifies through the LEFT JOIN with a count of 0. When
        // counts tie, the order is up to SQLite.
        final String _sql = "SELECT b.book_id FROM books AS b LEFT JOIN transaction_entries AS t ON b.book_id = t.book_id WHERE (b.deleted = 0 OR b.deleted IS NULL) AND (t.deleted = 0 OR t.deleted IS NULL) GROUP BY b.book_id ORDER BY COUNT(t.book_id) DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    // Only the first row is read, so the book with the highest entry count is the
                    // result.
                    if (_cursor.moveToFirst()) {
                        // A NULL book_id in the first row gives null, the same as no row at all.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        // No qualifying book, so the coroutine resumes with null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Blocking read of the largest server_seq in books, taken across every row whatever its
     * deleted or dirty value.
     */
    @Override
    public long serverSeq() {
        // MAX over the whole table, with no WHERE clause.
        final String _sql = "SELECT MAX(server_seq) FROM books";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // The aggregate's single value is read with getLong, without an isNull test.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // Falls back to 0 if the cursor has no row.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
