package com.taltarix.cashbook.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import com.taltarix.cashbook.data.migration.MIGRATION_1_2
import com.taltarix.cashbook.data.migration.MIGRATION_2_3
import com.taltarix.cashbook.data.migration.MIGRATION_3_4
import com.taltarix.cashbook.data.migration.MIGRATION_4_5
import com.taltarix.cashbook.data.migration.Migration_5_6
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashbookDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private var database: CashbookDatabase? = null

    /** Opened as ApplicationModule.provideDatabase opens it (main-thread queries allowed for the test). */
    private fun open(): CashbookDatabase =
        Room.databaseBuilder(context, CashbookDatabase::class.java, "Cashbook.db")
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .addMigrations(Migration_5_6)
            .allowMainThreadQueries()
            .build()
            .also { database = it }

    @After
    fun close() {
        database?.close()
    }

    private fun entry(id: String, bookId: String, amount: Double, mode: String?, date: String) = Transaction().apply {
        this.id = id
        this.bookId = bookId
        this.amount = amount
        this.mode = mode
        this.date = date
        notes = Notes("note $id", listOf("file://$id.jpg"))
        updatedAt = 1000L
    }

    private fun summaries(db: CashbookDatabase, bookId: String) = db.transactionDao().getRawListNonLive(
        SimpleSQLiteQuery("SELECT * FROM TransactionDailyEntity WHERE bookId = ? ORDER BY date", arrayOf(bookId))
    )

    @Test
    fun freshDatabaseIsVersion6AndKeepsBookEntriesAndDailySummaries() = runBlocking {
        val db = open()
        assertEquals(6, db.openHelper.writableDatabase.version)

        db.bookDao().insertBook(Book().apply { bookId = "b1"; ownerId = "u1"; businessName = "Shop"; language = Language.HINDI })
        val dao = db.transactionDao()
        dao.insertEntry(entry("t1", "b1", 100.0, "CASH", "2024-01-01"))
        dao.insertEntry(entry("t2", "b1", -40.0, null, "2024-01-01"))
        dao.insertEntry(entry("t3", "b1", 50.0, "ONLINE", "2024-01-01"))
        dao.insertEntry(entry("t4", "b1", 10.0, "CASH", "2024-01-02"))

        // edit: t3 becomes an online cash-out
        val edited = dao.getNonLiveEntry("t3").apply { amount = -30.0 }
        dao.updateEntry(edited)
        // soft delete: t4 stays stored but leaves the summaries
        dao.updateEntry("t4", 1, 2000L)

        val book = db.bookDao().getOneSync("b1")!!
        assertEquals("Shop", book.businessName)
        assertEquals(Language.HINDI, book.language)

        val back = dao.getNonLiveEntry("t1")
        assertEquals(listOf("file://t1.jpg"), back.notes.attachments)
        assertEquals(1, dao.getNonLiveEntry("t4").let { if (it.deleted) 1 else 0 })

        val days = summaries(db, "b1")
        assertEquals(listOf("2024-01-01"), days.map { it.date })
        val day = days.single()
        assertEquals(3, day.numberOfEntries)
        assertEquals(30.0, day.dailyBalance, 0.0)
        assertEquals(100.0, day.totalCashIn, 0.0)
        assertEquals(-40.0, day.totalCashOut, 0.0)
        assertEquals(0.0, day.totalOnlineIn, 0.0)
        assertEquals(-30.0, day.totalOnlineOut, 0.0)
        assertEquals(60.0, day.totalCash, 0.0)

        // the soft delete marked t4 dirty for the next push
        assertEquals(listOf("t1", "t2", "t3", "t4"), dao.dirtyEntries().map { it.id }.sorted())
        assertEquals(4, dao.setNonDirty(2000L))
        assertEquals(0, dao.noOfDirtyEntries())
    }

    @Test
    fun version1DatabaseMigratesTo6AndKeepsItsRows() {
        val file = context.getDatabasePath("Cashbook.db")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `books` (`created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `alt_book_id` TEXT, `owner_id` TEXT NOT NULL, `business_name` TEXT, `business_owner_name` TEXT, `business_tag_line` TEXT, `business_phone` TEXT, `business_address` TEXT, `business_email` TEXT, `business_image` TEXT, `business_image_upload_pending` INTEGER NOT NULL, `enable_sms_alerts` INTEGER NOT NULL, `language` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `book_type` INTEGER, `book_name` TEXT, `enable_txn_detail_sharing` INTEGER, `business_category_id` INTEGER, `business_category_text` TEXT, `designation` TEXT, `gst_number` TEXT, `shop_or_office` TEXT, `properties` TEXT, PRIMARY KEY(`book_id`))")
            v1.execSQL("CREATE TABLE `transaction_entries` (`created_at` INTEGER NOT NULL, `created_by_user` TEXT, `created_by_device` TEXT, `updated_at` INTEGER NOT NULL, `updated_by_user` TEXT, `updated_by_device` TEXT, `dirty` INTEGER NOT NULL, `server_seq` INTEGER NOT NULL, `id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `attachments_upload_pending` INTEGER NOT NULL, `mode` TEXT, `deleted` INTEGER NOT NULL, `description` TEXT, `attachments` TEXT, PRIMARY KEY(`id`))")
            // The daily-summary view is no migration's work, so a version 1 file already has it.
            v1.execSQL("CREATE VIEW `TransactionDailyEntity` AS SELECT book_id AS bookId, date AS date, COUNT(*) AS numberOfEntries, SUM(amount) AS dailyBalance, COALESCE(SUM(CASE WHEN amount > 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashIn, COALESCE(SUM(CASE WHEN amount < 0 AND ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCashOut, COALESCE(SUM(CASE WHEN amount > 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineIn, COALESCE(SUM(CASE WHEN amount < 0 AND mode = 'ONLINE' THEN amount END), 0) AS totalOnlineOut, COALESCE(SUM(CASE WHEN ( mode = 'CASH' OR mode is NULL ) THEN amount END), 0) AS totalCash, COALESCE(0, 0) AS cashInHand FROM transaction_entries WHERE deleted = 0 GROUP BY date, book_id")
            v1.execSQL("INSERT INTO books (created_at, updated_at, dirty, server_seq, book_id, owner_id, business_name, business_image_upload_pending, enable_sms_alerts, language, deleted) VALUES (1, 1, 0, 7, 'b1', 'u1', 'Old shop', 0, 1, 1, 0)")
            v1.execSQL("INSERT INTO transaction_entries (created_at, updated_at, dirty, server_seq, id, book_id, amount, date, attachments_upload_pending, mode, deleted, description, attachments) VALUES (1, 1, 0, 3, 't1', 'b1', 25.5, '2023-05-01', 0, 'CASH', 0, 'tea', '[]')")
            v1.version = 1
        }

        val db = open()
        assertEquals(6, db.openHelper.writableDatabase.version)
        assertEquals("Old shop", db.bookDao().getOneSync("b1")!!.businessName)
        val entry = db.transactionDao().isCashRegisterEntryExist("b1", "t1")!!
        assertEquals(25.5, entry.amount, 0.0)
        assertEquals("tea", entry.notes.description)
        assertNull(entry.smsHash)
        assertEquals(25.5, summaries(db, "b1").single().dailyBalance, 0.0)
        assertEquals(0, db.abDao().getAllExperiments().size)
    }
}
