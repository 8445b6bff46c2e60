package com.taltarix.cashbook.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.PaymentMode
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class TransactionRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    private fun entry(amount: Double, mode: PaymentMode, date: String) = Transaction().apply {
        this.amount = amount
        this.mode = mode.value
        this.date = date
        notes = Notes("", listOf())
    }

    @Test
    fun entriesAddedEditedAndDeletedShowInTheCurrentBooksDailySummaries() = runBlocking {
        val workManager: WorkManager = testWorkManager(context)
        val helper = SharedPreferencesHelperImpl(context.getSharedPreferences("entries", Context.MODE_PRIVATE))
        helper.saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" }, User("u1", "9876543210", "+91", false), "b1")
        val apiClient = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
        val entries = TransactionRepositoryImpl(
            database.transactionDao(), apiClient, helper, SyncWorkManager(workManager, helper),
            SaveImageRemote(context, apiClient, helper), context
        )

        entries.addEntry(entry(500.0, PaymentMode.CASH, "2024-03-01"))
        val tea = entries.addEntry(entry(-40.0, PaymentMode.CASH, "2024-03-02"))
        val rent = entries.addEntry(entry(-300.0, PaymentMode.ONLINE, "2024-03-02"))
        entries.updateEntry(entries.getNonLiveEntry(tea).apply { amount = -60.0 })
        entries.updateEntry(rent, 1)

        val stored = entries.getNonLiveEntry(tea)
        assertEquals("b1", stored.bookId)
        assertEquals("u1", stored.createdByUser)
        assertEquals(1, stored.dirty)

        // newest day first; cash in hand carries the earlier days' cash
        val days = entries.getAllDailySummaryNonLive("2024-03-01", "2024-03-03")
        assertEquals(listOf("2024-03-03", "2024-03-02", "2024-03-01"), days.map { it.date })
        assertEquals(listOf(0, 1, 1), days.map { it.numberOfEntries })
        assertEquals(-60.0, days[1].totalCashOut, 0.0)
        assertEquals(0.0, days[1].totalOnlineOut, 0.0)
        assertEquals(listOf(440.0, 440.0, 500.0), days.map { it.cashInHand })
        assertEquals(2, entries.getEntriesCount())
        assertEquals(2, workManager.getWorkInfosForUniqueWork("CashRegister").get().size)
    }
}
